package com.dortefen.bangjob.job.publish;

import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;

import okhttp3.OkHttpClient;

/**
 * RxJava2 请求与应用的 Retrofit 请求共用一个 OkHttpClient（公共头、Cookie、加密拦截器都在其中）
 */
public class OkHttpFactoryImpl implements OkHttpFactory {

    @Override
    public OkHttpClient getOkHttpClient() {
        return RetrofitApiFactory.getOkHttpClient();
    }
}
