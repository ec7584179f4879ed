/*
 * Sends a WeChat open id and union id to a binding endpoint and reduces the reply to one marker
 * value. The constructor fills the request parameters. exeForObservable posts them through the
 * FreedomApi proxy on the io scheduler, maps the reply with the flatMap function and delivers the
 * result on the Android main thread. The value is BIND_WX_SUCCESS only when the result code is 0
 * and isbindsuccess is 1; every other reply yields null.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 微信绑定，成功时返回 BIND_WX_SUCCESS，否则返回 null
 */
public class GetWXBindCode extends RetrofitTask<String> {

    public static final String BIND_WX_SUCCESS = "BIND_WX_SUCCESS";

    /**
     * Despite its name, this is applied through map, so each reply produces exactly one String.
     */
    private Func1<Wrapper02, String> flatMap = new Func1<Wrapper02, String>() {
        @Override
        public String call(Wrapper02 wrapper02) {
            Logger.td("GetWXBindCode", JsonUtils.toJson(wrapper02));
            if (wrapper02.resultcode == 0) {
                JSONObject result = (JSONObject) wrapper02.result;
                // A missing isbindsuccess field reads as -1, which falls through to null rather
                // than success.
                int isbindsuccess = result.optInt("isbindsuccess", -1);
                if (isbindsuccess == 1) {
                    return BIND_WX_SUCCESS;
                }
            }
            return null;
        }
    };
    private RequestParams params = new RequestParams(true);

    public GetWXBindCode(String openId, String unionId) {
        params.put("openid", openId);
        params.put("unionid", unionId);
    }

    @Override
    public Observable<String> exeForObservable() {
        return api(FreedomApi.class)
                .jobProxyForObservable("https://wx-binding.example/wxbinding", params.params())
                .subscribeOn(Schedulers.io())
                .map(flatMap)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
