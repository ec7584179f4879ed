/*
 * Fetches the hot-position list over Retrofit and turns the reply into a ProxyEntity tagged with
 * ACTION_GET_HOT_POSITIONLIST. getHotPositionList enqueues the request. The response handler
 * either parses the nested JSON into JobHotResumeVo entries or records an error code and message.
 * Every shown path, network failure included, ends by passing the entity to callback.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;
import com.dortefen.bangjob.job.model.vo.JobHotResumeVo;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class JobResumeSearchProxy extends RetrofitProxy {
    protected static final String TAG = JobResumeSearchProxy.class
            .getSimpleName();

    public static final String ACTION_GET_HOT_POSITIONLIST = "JobResumeSearchProxy.action_get_hot_positionlist";

    public JobResumeSearchProxy(Handler proxyCallbackHandler,
                           Context context) {
        super(proxyCallbackHandler, context);
    }


    public void getHotPositionList() {
        // Declared final so the anonymous response handler can fill it in after the asynchronous
        // call returns.
        final ProxyEntity mProxyEntity = new ProxyEntity();
        mProxyEntity.setAction(ACTION_GET_HOT_POSITIONLIST);
        // mBangbangApi comes from RetrofitProxy.
        Call<ResponseBody> call = mBangbangApi.getHotPositionList();
        call.enqueue(new OkHttpResponse("getHotPositionList") {
            @Override
            public void onResponseSuccess(String result, JSONObject json) throws Exception {
                ArrayList<JobHotResumeVo> mHotResumeVOs = new ArrayList<JobHotResumeVo>();//热招职位列表
                // The reply has two status levels: respCode on the outer object, then respData, a
                // JSON string that is parsed again and carries its own resultcode.
                if (json.getInt("respCode") == 0) {
                    JSONObject obj = new JSONObject(json.getString("respData"));//result
                    // The array is read before resultcode is checked, so it has to be present for
                    // parsing to reach either branch.
                    JSONArray mResumeHotData = obj.getJSONArray("result");
                    if (obj.getInt("resultcode") == 0) {
                        for (int index = 0; index < mResumeHotData.length(); index++) {
                            JSONObject mHotResumeObj = mResumeHotData.getJSONObject(index);
                            // optString does not throw on a missing field, so one incomplete entry
                            // does not stop the loop.
                            JobHotResumeVo mHotResumeVo = new JobHotResumeVo();
                            //解析Json_JobHotResumeVO_searchname
                            mHotResumeVo.setSearchname(mHotResumeObj.optString("searchname"));
                            //解析Json_JobHotResumeVO_catename
                            mHotResumeVo.setCatename(mHotResumeObj.optString("catename"));
                            mHotResumeVOs.add(mHotResumeVo);

                        }
                        // Success sets code 0 with the list, which is empty when the array is
                        // empty.
                        mProxyEntity.setErrorCode(0);
                        mProxyEntity.setData(mHotResumeVOs);
                    } else {
                        // An inner failure passes on the server's own msg text.
                        mProxyEntity.setErrorCode(800001);
                        mProxyEntity.setData(obj.getString("msg"));
                    }
                } else {
                    // An outer failure, like a network failure below, sends a fixed message from
                    // ResultCode instead.
                    mProxyEntity.setErrorCode(800001);
                    mProxyEntity.setData(ResultCode.getError(800003));
                }
                JobResumeSearchProxy.this.callback(mProxyEntity);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mProxyEntity.setErrorCode(800001);
                mProxyEntity.setData(ResultCode.getError(800003));
                JobResumeSearchProxy.this.callback(mProxyEntity);
            }
        });
    }

}
