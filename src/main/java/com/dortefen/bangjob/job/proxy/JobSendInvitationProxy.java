/*
 * Sends an interview invitation built from a JobInvitationVO as an asynchronous request. When the
 * reply arrives, it forwards the returned text and card message to WubaCardUtils.sendInvitation.
 * It then reports a ProxyEntity tagged with SEND_INVITATION_ACTION through the inherited callback.
 * Server replies go through jsonResultOption and transport failures through setResult, and both
 * paths are given the same IJobHttpCallback, so all results end in one onResult method.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.im.conf.utils.WubaCardUtils;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultType;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class JobSendInvitationProxy extends RetrofitProxy {

    private Context mContext;

	/**
	 * Set as the action on each reported ProxyEntity, so receivers on the handler can tell this
	 * proxy's results apart from others.
	 */
	public static final String SEND_INVITATION_ACTION = "send_invitation_action";
	
	public JobSendInvitationProxy(Handler proxyCallbackHandler) {
		super(proxyCallbackHandler);
	}
	
	/**
	 * Unlike the one-argument constructor, this one also keeps the Context in this class's own
	 * mContext field.
	 */
	public JobSendInvitationProxy(Handler proxyCallbackHandler,
								   Context mContext) {
		super(proxyCallbackHandler,mContext);
        this.mContext = mContext;
	}

	/**
	 * A null data sends nothing and never reports back. mb and source are not part of the request;
	 * they are only handed on to the card step once the reply arrives.
	 */
	public void sendInvitation(final JobInvitationVO data, final String mb, final int source) {
		if (data != null) {
			RequestParams params = new RequestParams();
			params.put("contact", data.contact);
			params.put("address", data.address);
			params.put("uid", String.valueOf(user.getUid()));
			params.put("touid", data.toUid);
			params.put("jobname", data.jobName);
			params.put("jobid", data.jobId);
			params.put("time", data.time);
			// The positive sqId wins over localId: sqId 12 with localId 3 sends localid "12",
			// while sqId 0 with localId 3 sends "3".
			if(data.sqId > 0)
				params.put("localid", "" + data.sqId);
			else
				params.put("localid", "" + data.localId);
			params.put("latitude", data.lat);
			params.put("longitude", data.lng);
			params.put("phone", data.phone);
			Call<ResponseBody> call = mZpbbApi.getInvitationForSend(params.params());
			call.enqueue(new OkHttpResponse() {
				// A single callback instance serves both the success and failure paths, so the
				// card step and the report are written once.
				IJobHttpCallback callback = new IJobHttpCallback() {
					@Override
					public void onResult(JobHttpResultVO result) {
						Logger.d(mTag, "面试邀请结果：" + JsonUtils.makeDataToJson(result));
						try {
							// The cast throws if result is not a JSONObject, which skips the card
							// step through the catch below. Missing keys fall back to empty text,
							// an empty card and isSendCard 1.
							JSONObject jsonObj = (JSONObject) result.result;
							String textMsg = jsonObj.optString("textmsg", "");
							String cardMsgXml = jsonObj.optString("cardmsg", "");
							int isSendCard = jsonObj.optInt("isSendCard", 1);
							WubaCardUtils.sendInvitation(
									mb, source,
									textMsg, cardMsgXml, isSendCard
							);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Runs after the card step whatever it did, and reports error code 0 only
						// when result is a JSONObject.
						ProxyEntity entity = new ProxyEntity();
						entity.setAction(SEND_INVITATION_ACTION);
						entity.setErrorCode(result.result instanceof JSONObject ? 0 : -1);
						callback(entity);
					}
				};

				@Override
				public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
					// The whole reply object is passed with an empty second argument, and the
					// shared callback receives the outcome.
					jsonResultOption(jsonObject, "", callback);
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					// Transport failures are routed into the same callback as an HTTP_ERROR with
					// code -1 and the error text looked up for 800003.
					setResult(JobHttpResultType.HTTP_ERROR, -1,
							ResultCode.getError(800003), "", null, callback);
				}
			});
		}
	}
}
