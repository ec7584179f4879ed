package com.dortefen.bangjob.job.proxy;

import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 简历列表页面代理
 *
 */
public class JobResumeListProxy extends RetrofitProxy {
    public int currentPage = 1;

    public JobResumeListProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public void resetUnReadCount(JobJobManagerListVo jobListModel) {
        Call<ResponseBody> call = mBangbangApi.resetUnReadCount(user.getUid(),
                jobListModel.getJobId());
        call.enqueue(new OkHttpResponse("resetUnReadCount") {
            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

                Logger.td(JobResumeListProxy.this.getTag(), "resetUnReadCount:", result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.te(JobResumeListProxy.this.getTag(), "resetUnReadCount error!");
            }
        });

    }

}
