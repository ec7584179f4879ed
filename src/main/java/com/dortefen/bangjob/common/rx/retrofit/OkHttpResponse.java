/*
 * Retrofit callback base that reads the body as text, logs it, parses it as a JSON object and
 * passes both to `onResponseSuccess`. Any exception in that path goes to `onResponseError`, which
 * forwards to `onFailure` with a null call. This includes a missing body, unreadable text, invalid
 * JSON, or an exception thrown by the subclass. `onFailure` does nothing unless overridden.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OkHttpResponse implements Callback<ResponseBody> {

    /**
     * The tag constructor leaves this null when given an empty tag.
     */
    private String TAG;

    public OkHttpResponse(){
        TAG = "OkHttpResponse";
    }

    public OkHttpResponse(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            TAG = tag;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Retrofit's `body()` is null for unsuccessful statuses, so those end in
            // `onResponseError` through the resulting exception. `string()` consumes the body, so
            // it can be read only once.
            String result = response.body().string();
            Log.d(TAG, result);
            JSONObject rootJson = new JSONObject(result);
            onResponseSuccess(result, rootJson);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Get OkHttp ResponseBody Has Error~!");
            onResponseError(e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // handle execution failures like no internet connectivity
    }

    /**
     * Passes a null call, so overrides of `onFailure` must accept a null first argument.
     */
    public void onResponseError(Throwable t) {
        onFailure(null, t);
    }

    public abstract void onResponseSuccess(String result, JSONObject object) throws Exception;
}
