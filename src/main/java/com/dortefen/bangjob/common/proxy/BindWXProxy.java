/*
 * Sends the user's WeChat openid and unionid, with the user's uid, to a binding endpoint. It
 * reports the result through the proxy callback as a ProxyEntity whose action is BIND_WX_SUCCESS
 * or BIND_WX_ERROR. The request is asynchronous, so the result arrives later on the response path
 * or the failure path.
 */
package com.dortefen.bangjob.common.proxy;

import android.os.Handler;

import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.user.UserHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class BindWXProxy extends RetrofitProxy {
    public static final String BIND_WX_SUCCESS = "BIND_WX_SUCCESS";
    public static final String BIND_WX_ERROR = "BIND_WX_ERROR";

    public BindWXProxy(Handler handler) {
        super(handler);
    }

    public void bindWXOAuth(String openid, String unionid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openid);
        params.put("unionid", unionid);
        params.put("uid", UserHelper.getUid());
        final ProxyEntity entity = new ProxyEntity();
        // Preset to the error action, so every path that does not prove success reports an error,
        // network failure included.
        entity.setAction(BIND_WX_ERROR);
        mFreedomApi.jobProxy("https://wx-bind.example/wxbinding",
                params).enqueue(new OkHttpResponse("bindWXOAuth") {
            @Override
            public void onResponseSuccess(String result, JSONObject resultJson) throws Exception {
                if (resultJson.optInt("resultcode") == 0) {
                    JSONObject resultObject = resultJson.getJSONObject("result");
                    // Success needs both resultcode 0 and isbindsuccess 1, and a missing flag
                    // reads as -1, which stays an error. If result is absent, getJSONObject throws
                    // before the callback line is reached.
                    if (resultObject.optInt("isbindsuccess", -1) == 1) {
                        entity.setAction(BIND_WX_SUCCESS);
                    }
                }
                callback(entity);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback(entity);
            }
        });
    }
}
