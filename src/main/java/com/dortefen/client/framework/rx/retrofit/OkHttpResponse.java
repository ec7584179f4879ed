/*
 * Base Retrofit callback that reads the body as a string, logs it under the tag and parses it as a
 * JSONObject, then passes both to onResponseSuccess. Any exception goes to onResponseError, which
 * by default calls the empty onFailure with a null Call. This covers a null body, invalid JSON,
 * and exceptions thrown by onResponseSuccess itself.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OkHttpResponse implements Callback<ResponseBody> {
    private String tag;
    public OkHttpResponse()
    {
        tag = "OkHttpResponse";
    }

    /**
     * An empty or null tag leaves the field null, unlike the no-argument constructor, which sets a
     * default.
     */
    public OkHttpResponse(String tag)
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
            // Retrofit gives a null body for non-2xx responses, so an HTTP error arrives in the
            // catch block as a NullPointerException. string() consumes the body, so it can be read
            // only once.
            responseString = response.body().string();
            LogProxy.d(tag, responseString);
            JSONObject jsonObject = new JSONObject(responseString);
            onResponseSuccess(responseString, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.d(tag, "Get OkHttp ResponseBody Has Error~!");
            onResponseError(e);
        }
    }

    public abstract void onResponseSuccess(String responseString, JSONObject jsonObject) throws Exception;

    /**
     * Overrides of onFailure must accept a null call, because this path never has one.
     */
    public void onResponseError(final Throwable throwable) {
        onFailure(null, throwable);
    }
}
