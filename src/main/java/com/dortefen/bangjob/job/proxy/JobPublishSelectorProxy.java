package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.job.utils.JobHttpUtils.IJobHttpCallback;
import com.dortefen.bangjob.job.utils.JobHttpUtils.JobHttpResultVO;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 发布页面代理
 *
 */
public class JobPublishSelectorProxy extends RetrofitProxy {

    public JobPublishSelectorProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        this.mContext = context;
    }

    public void jzPostCallback() {
        Call<ResponseBody> call = mZpbbApi.jzPostCallback(user.getUid());
        call.enqueue(new OkHttpResponse("jzPostCallback") {

            IJobHttpCallback callback = new IJobHttpCallback() {
                @Override
                public void onResult(JobHttpResultVO resultVO) {
                }
            };

            @Override
            public void onResponseSuccess(String result, JSONObject jsonObject) throws Exception {

            }

        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
