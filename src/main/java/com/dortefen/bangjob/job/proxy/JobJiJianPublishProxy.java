/*
 * Fetches the salary-level list from the server and hands it to the caller as an ArrayList of
 * JobSalaryVo through the inherited callback. loadMoneyListData builds one ProxyEntity tagged with
 * JI_JIAN_PUBLISH_MONEY_LIST_ACTION and enqueues the call. Whichever response branch runs fills
 * that entity and posts it once.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobSalaryVo;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 信息发布时的直接吧工资列表相关逻辑数据请求代理类
 * 
 */
public class JobJiJianPublishProxy extends RetrofitProxy {

	/**
	 * Tag the receiving handler compares to tell this proxy's results apart from other actions.
	 */
	public static final String JI_JIAN_PUBLISH_MONEY_LIST_ACTION = "ji_jian_publish_money_list_action";

	public JobJiJianPublishProxy(Handler proxyCallbackHandler, Context context) {
		super(proxyCallbackHandler,context);
	}

	/**
	 * 获取信息发布工资列表
	 */
	public void loadMoneyListData() {

		final ProxyEntity entity = new ProxyEntity();
		entity.setAction(JI_JIAN_PUBLISH_MONEY_LIST_ACTION);
		Call<ResponseBody> call = mBangbangApi.getSalaryLevel();
		call.enqueue(new OkHttpResponse("loadMoneyListData") {
			@Override
			public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

				// There are two levels of status: respCode at the top, then resultcode inside
				// respData. Only when both are 0 is the list built; every other outcome is
				// reported with error code 800001.
				if (jsonObject.getInt("respCode") == 0) {
					// respData arrives as a string that holds JSON, so it is read with getString
					// and then parsed a second time.
					JSONObject respData = new JSONObject(jsonObject.getString("respData"));
					ArrayList<JobSalaryVo> list = new ArrayList<JobSalaryVo>();
					// This is read before the resultcode check, so the array must exist in both
					// outcomes or getJSONArray throws.
					JSONArray resultDataArray = respData.getJSONArray("result");
					if (respData.getInt("resultcode") == 0) {
						for (int i = 0; i < resultDataArray.length(); i++) {
							JobSalaryVo vo = new JobSalaryVo();
							vo.setSalaryStr(resultDataArray.getJSONObject(i).getString("salstring"));
							vo.setSalaryId(resultDataArray.getJSONObject(i).getString("salid"));
							list.add(vo);
						}
						// The success path sets no error code and leaves the entity's default in
						// place.
						entity.setData(list);
						callback(entity);
					} else {
						entity.setErrorCode(800001);
						entity.setData(respData.getString("msg"));
						Logger.e(JobJiJianPublishProxy.this.getTag(),"getResumeList response result error!");
						callback(entity);
					}
				} else {
					entity.setErrorCode(800001);
					Logger.e(JobJiJianPublishProxy.this.getTag(), "getResumeList response error!");
					entity.setData(ResultCode.getError(800001));
					callback(entity);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				entity.setErrorCode(800001);
				Logger.e(JobJiJianPublishProxy.this.getTag(), "getResumeList error!");
				entity.setData(ResultCode.getError(800001));
				callback(entity);
			}
		});
	}

	@Override
	public void destroy() {
		super.destroy();
	}
}
