/*
 * Submits a user's feedback text to a message endpoint, along with fixed category values, the app
 * version, the device's phone number and the current user id. It then reports the outcome through
 * the proxy callback under ACTION_SUBMIT_RESPONSE.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bangbang.bean.BaseCallbackEntity;
import com.bangbang.imview.IMLogicCallbackListener;
import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.http.HttpClient;
import com.dortefen.bangjob.common.utils.http.HttpResponse;

import org.apache.http.Header;

public class ResponseProxy extends BaseProxy {

	public static final String ACTION_SUBMIT_RESPONSE = "action_submit_response";
	
	public ResponseProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
		// mContext is assigned again here, and submitResponse reads it for the version name and
		// the telephony service.
		mContext = context;
	}
	
	public void submitResponse(String responseStr) {
		
		HttpClient httpClient = new HttpClient();
		RequestParams params = new RequestParams();
		
		params.put("ddlCate", 172);
		params.put("subCate", 25);
		params.put("termsource", 201);
		String version = AndroidUtil.getVersionName(mContext);
		params.put("version", version);
		params.put("txtContent", responseStr);
		params.put("hfxx", "phone");
		
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number requires phone-state permission and may return null when the SIM does not
		// expose the number; the value is sent as returned.
		String tel = tm.getLine1Number();
		params.put("txtPhone", tel);
		params.put("uid", User.getInstance().getUid());
		params.put("replyType", "phone");
		// The current time in milliseconds is sent as token, so each submission carries a
		// different value.
		params.put("token", System.currentTimeMillis());
		
		String requestUrl = "http://about.jobapp.example/leavewordsubmit/";
		
		httpClient.post(requestUrl, params, new HttpResponse() {
			
			// Both outcomes go through this listener, so a success reaches the handler as error
			// code 0 with no data, and any failure as -1 whatever the HTTP status.
			CallbackListener callbackListener = new CallbackListener();
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] data) {
				Log.d("submitResponse", "success");
				callbackListener.responseCallback(null);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] data,
					Throwable throwable) {
				Log.d("submitResponse", "failure");
				callbackListener.responseErrorCodeCallback(-1);
			}

		});
	}
	
	private class CallbackListener implements IMLogicCallbackListener {

		@Override
		public void responseCallback(BaseCallbackEntity response) {
			ProxyEntity pEntity = new ProxyEntity();
			pEntity.setAction(ACTION_SUBMIT_RESPONSE);
			pEntity.setErrorCode(0);
			callback(pEntity);
		}

		@Override
		public void responseErrorCodeCallback(int errorCode) {
			ProxyEntity pEntity = new ProxyEntity();
			pEntity.setAction(ACTION_SUBMIT_RESPONSE);
			pEntity.setErrorCode(errorCode);
			callback(pEntity);
		}

		
	}
}
