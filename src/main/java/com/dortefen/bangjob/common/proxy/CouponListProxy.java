/*
 * Posts coupon requests for the current user and reports each outcome to the proxy's callback
 * handler as a ProxyEntity tagged with an action constant. One request fetches the coupon list for
 * a posting, and the other adds a coupon by its code. Both send the same posting fields taken from
 * ReqCouponInfoVO. Each response handler parses the JSON body and treats a respCode of "0" as
 * success. Otherwise it sets error code 800001, with data holding ResultCode's message for that
 * code or, when adding, the server's errMsg.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.model.vo.CouponListItemVO;
import com.dortefen.bangjob.common.model.vo.ReqCouponInfoVO;
import com.dortefen.bangjob.common.utils.http.HttpClient;
import com.dortefen.bangjob.common.utils.http.HttpResponse;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class CouponListProxy extends BaseProxy {
	
	/**
	 * Action tags let the receiving handler tell which request a callback answers.
	 */
	public static final String LOAD_COUPON_DATA_ACTION = "load_coupon_data_action";
	public static final String ADD_COUPON_ITEM_ACTION = "add_coupon_item_action";

	public CouponListProxy (Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
	}
	
	/**
	 * On success the entity data is an ArrayList of CouponListItemVO, which is empty when respData
	 * is an empty array.
	 */
	public void loadCouponData(final ReqCouponInfoVO vo) {
		HttpClient httpClient = new HttpClient();
		User user = User.getInstance();
		String url = "http://web.jobapp.example/business/coupon/getlist";
		RequestParams params = new RequestParams();
		params.put("userId", user.getUid());
		params.put("infoId", vo.postId);
		params.put("cateId", vo.cateId);
		params.put("localId", vo.localId);
		params.put("adSource", vo.adSource);
		params.put("couponType", vo.couponType);
	
		HttpResponse httpResponse = new HttpResponse() {
			// Each call builds a new handler object, so this entity belongs to one request only.
			ProxyEntity entity = new ProxyEntity();
			
			@Override
			public void onSuccess(int responseCode, Header[] header, byte[] data) {
				// Decodes the body with the platform default charset.
				String dataStr = new String(data);

				try {
					JSONObject jsonObj = new JSONObject(dataStr);
					// A missing key or a body that is not JSON throws JSONException, which the
					// catch turns into the same 800001 error as a non-zero respCode.
					if (jsonObj.getString("respCode")
							.equals("0")) {
						JSONArray resultDataArray = jsonObj.getJSONArray("respData");
						ArrayList<CouponListItemVO> mArrayList = new ArrayList<CouponListItemVO>();
						for (int i = 0; i < resultDataArray.length(); i++) {
							// Inside the loop this local vo shadows the request parameter of the
							// same name.
							CouponListItemVO vo = new CouponListItemVO();
							vo.limit = resultDataArray.getJSONObject(i).getString("limit");
							vo.balance = resultDataArray.getJSONObject(i).getInt("balance");
							vo.couponCode = resultDataArray.getJSONObject(i).getString("couponCode");
							vo.overdueTime = resultDataArray.getJSONObject(i).getLong("overdueTime");
							vo.couponId = resultDataArray.getJSONObject(i).getString("couponId");
							vo.parValue = resultDataArray.getJSONObject(i).getInt("parValue");
							mArrayList.add(vo);
						}
						entity.setData(mArrayList);
					} else {
						entity.setErrorCode(800001);
						entity.setData(ResultCode.getError(800001));
					}

				} catch (Exception e) {
					e.printStackTrace();
					entity.setErrorCode(800001);
					entity.setData(ResultCode.getError(800001));
				}
				
				// The action is set after the try, so success and error paths both carry it into
				// the single callback.
				entity.setAction(LOAD_COUPON_DATA_ACTION);
				callback(entity);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
				// A network or HTTP failure reports the same 800001 error as a bad response, so
				// the code alone does not tell the two apart.
				entity.setAction(LOAD_COUPON_DATA_ACTION);
				entity.setErrorCode(800001);
				entity.setData(ResultCode.getError(800001));
				callback(entity);
			}
		};
		
		httpClient.post(url, params, httpResponse);
	}

	/**
	 * On success the entity data is a single CouponListItemVO, not a list.
	 */
	public void addCouponItem(final ReqCouponInfoVO vo, final String couponCode) {
		HttpClient httpClient = new HttpClient();
		User user = User.getInstance();
		String url = "http://web.jobapp.example/business/coupon/add";
		RequestParams params = new RequestParams();
		params.put("userId", user.getUid());
		params.put("infoId", vo.postId);
		params.put("cateId", vo.cateId);
		params.put("localId", vo.localId);
		params.put("adSource", vo.adSource);
		params.put("couponType", vo.couponType);
		params.put("couponCode", couponCode);
	
		HttpResponse httpResponse = new HttpResponse() {
			
			ProxyEntity entity = new ProxyEntity();
			@Override
			public void onSuccess(int responseCode, Header[] header, byte[] data) {
				String dataStr = new String(data);

				try {
					JSONObject jsonObj = new JSONObject(dataStr);
					if (jsonObj.getString("respCode")
							.equals("0")) {
						// Here respData is one object, unlike the array returned by the list
						// request.
						JSONObject resultData = jsonObj.getJSONObject("respData");
						
						CouponListItemVO vo = new CouponListItemVO();
						
						vo.limit = resultData.getString("limit");
						vo.balance = resultData.getInt("balance");
						vo.couponCode = resultData.getString("couponCode");
						vo.overdueTime = resultData.getLong("overdueTime");
						vo.couponId = resultData.getString("couponId");
						vo.parValue = resultData.getInt("parValue");
						entity.setData(vo);
					} else {
						entity.setErrorCode(800001);
						// Unlike the list request, a rejected add passes the server's errMsg text
						// through; if errMsg is absent, getString throws and the catch substitutes
						// ResultCode's message.
						entity.setData(jsonObj.getString("errMsg"));
					}

				} catch (Exception e) {
					e.printStackTrace();
					entity.setErrorCode(800001);
					entity.setData(ResultCode.getError(800001));
				}
				
				entity.setAction(ADD_COUPON_ITEM_ACTION);
				callback(entity);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] data,
					Throwable throwable) {
				entity.setAction(ADD_COUPON_ITEM_ACTION);
				entity.setErrorCode(800001);
				entity.setData(ResultCode.getError(800001));
				callback(entity);
				
			}
		};

		httpClient.post(url, params, httpResponse);
	}
	
}
