/*
 * Retrofit callback base that reads the body as text, logs it and passes it to `onResponseSuccess`
 * without parsing. A missing body, a read failure, or an exception from the subclass goes to
 * `onResponseError`, which forwards to `onFailure` with a null call. `onFailure` does nothing
 * unless overridden.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OkHttpStringResponse implements Callback<ResponseBody> {

    private String TAG;

    public OkHttpStringResponse(){
        // The default tag is shared with `OkHttpResponse`, so both classes log under the same tag.
        TAG = "OkHttpResponse";
    }

    public OkHttpStringResponse(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            TAG = tag;
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String result = response.body().string();
            Log.d(TAG, result);
            onResponseSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Get OkHttpStringResponse ResponseBody Has Error~!");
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

    public abstract void onResponseSuccess(String result) throws Exception;
}
