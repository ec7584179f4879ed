/*
 * Asks the server whether the current user has passed real-name authentication and reports the
 * outcome through the proxy callback as a ProxyEntity tagged REALNAME_AUTHSTATE. The request runs
 * asynchronously. The entity passed back carries one of three things: the hasAuth integer, the
 * server's own error code and message, or the generic 800001 error when the network fails.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.proxy.RetrofitProxy;
import com.dortefen.bangjob.common.rx.retrofit.OkHttpResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 公司绑定代理类
 */

public class CompanyBindProxy extends RetrofitProxy {

    public static final String REALNAME_AUTHSTATE = "realname_authstate";
    public static final String BIND_COMPANY = "bind_company";
    /**
     * Values for comparing against the integer delivered as data on success.
     */
    public static final int HASAUTH_FALSE = 0;
    public static final int HASAUTH_TRUE = 1;

    public CompanyBindProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    public CompanyBindProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    /**
     * Sends the user's uid. When resultcode is 0, the data is result.hasAuth with error code 0.
     * Otherwise the data is the server's resultmsg under its own resultcode.
     */
    public void getRealNameAuthState() {
        final ProxyEntity proxyEntity = new ProxyEntity();
        proxyEntity.setAction(REALNAME_AUTHSTATE);

        Call<ResponseBody> call = mZpbbApi.realnameAuthstate(user.getUid());
        call.enqueue(new OkHttpResponse("realnameAuthstate") {
            @Override
            public void onResponseSuccess(String json, JSONObject jsonObject) throws Exception {
                String resultmsg = jsonObject.getString("resultmsg");
                int resultcode = jsonObject.getInt("resultcode");
                if (resultcode == 0) {
                    proxyEntity.setErrorCode(0);
                    JSONObject result = jsonObject.getJSONObject("result");
                    int hasAuth = result.getInt("hasAuth");
                    proxyEntity.setData(hasAuth);
                    callback(proxyEntity);
                } else {
                    proxyEntity.setErrorCode(resultcode);
                    proxyEntity.setData(resultmsg);
                    callback(proxyEntity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures map to 800001 with the matching text from ResultCode, so
                // callers can read a message from getData() in every error case.
                proxyEntity.setErrorCode(800001);
                proxyEntity.setData(ResultCode.getError(800001));
                callback(proxyEntity);
            }
        });
    }
}
