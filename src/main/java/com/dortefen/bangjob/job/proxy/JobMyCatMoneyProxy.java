/*
 * Fetches the user's remaining coin count, a summary and the detail entries, and delivers them
 * together as one map. getLeftcatcoin presets the entity with error 800001 and enqueues the call.
 * It then posts the entity exactly once from whichever callback runs.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.job.model.vo.JobMyCatMoneyItemVo;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 查询我的剩余币数及明细
 */
public class JobMyCatMoneyProxy extends RetrofitProxy {
	public static final String JOB_GETLEFTCATCOIN = "get_leftcatcoin";

	public JobMyCatMoneyProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler, context);
	}

	/**
	 * 获取我的剩余币数及明细
	 *
	 */
	public void getLeftcatcoin() {

		// This map is posted as the entity's data on success: "leftcatcoin" holds an Integer,
		// "summary" a String, and "dataArray" an ArrayList of JobMyCatMoneyItemVo.
		final HashMap<String, Object> talentMap = new HashMap<String, Object>() ;
		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(JOB_GETLEFTCATCOIN);
		entity.setErrorCode(800001);
		Call<ResponseBody> call = mZpbbApi.getLeftcatcoin(user.getUid());
		call.enqueue(new OkHttpResponse("getLeftcatcoin") {
			@Override
			public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {
				if (jsonObject.getInt("resultcode")==0){
					ArrayList<JobMyCatMoneyItemVo> mArrayList = new ArrayList<JobMyCatMoneyItemVo>();
					JSONObject resultJsonObject = jsonObject.getJSONObject("result");
					// optInt and optString return 0 and an empty string when their keys are
					// absent, so a missing balance reads as 0.
					int leftcatcoin = resultJsonObject.optInt("leftcatcoin");
					String summary = resultJsonObject.optString("summary");
					JSONArray dataArray = resultJsonObject.optJSONArray("data");
					int len = dataArray.length() ;
					for (int i=0;i<len;i++){
						// Each array element is read as a string and parsed into a fresh
						// JSONObject before JobMyCatMoneyItemVo.parse reads it.
						JobMyCatMoneyItemVo vo = JobMyCatMoneyItemVo.parse(new JSONObject(dataArray.getString(i)));
						mArrayList.add(vo);
					}
					talentMap.put("leftcatcoin", leftcatcoin);
					talentMap.put("summary", summary);
					talentMap.put("dataArray", mArrayList);
					entity.setErrorCode(0);
					entity.setData(talentMap);

				}else {
					entity.setErrorCode(800001);
					entity.setData(jsonObject.getString("resultmsg"));
				}
				// This runs after either branch, so the success case and the non-zero resultcode
				// case share one callback call.
				callback(entity);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				entity.setErrorCode(800001);
				entity.setData(ResultCode.getError(800001));
				callback(entity);
			}
		});
	}




}
