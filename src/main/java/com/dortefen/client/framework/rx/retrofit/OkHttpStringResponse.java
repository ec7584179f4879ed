/*
 * Base Retrofit callback that reads the body as a string, logs it and passes it unparsed to
 * onResponseSuccess. A missing body, a read failure or an exception from onResponseSuccess goes to
 * onResponseError, which by default forwards to the empty onFailure with a null Call.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OkHttpStringResponse implements Callback<ResponseBody> {
    private String tag;
    public OkHttpStringResponse()
    {
        tag = "OkHttpResponse";
    }

    /**
     * An empty or null tag leaves the field null instead of using the default.
     */
    public OkHttpStringResponse(String tag)
    {
        if (!TextUtils.isEmpty(tag))
        {
            this.tag = tag;
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String responseString = "";
        try {
            // A non-2xx response has a null body here, so HTTP errors also end in onResponseError.
            responseString = response.body().string();
            LogProxy.d(tag, responseString);
            onResponseSuccess(responseString);
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.d(tag, "Get OkHttpStringResponse ResponseBody Has Error~!");
            onResponseError(e);
        }
    }

    public abstract void onResponseSuccess(String responseString) throws Exception;

    /**
     * Subclasses overriding onFailure must handle a null call.
     */
    public void onResponseError(final Throwable throwable) {
        onFailure(null, throwable);
    }
}
