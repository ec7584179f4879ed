/*
 * Holds the remote switch Config for info-security collection in one static field. fetch clears
 * the field, requests a JSON file over Retrofit, and on reply Base64-decodes the body, parses it
 * into a Config and stores it. The listener is notified on an empty body, on network failure, and
 * after parsing whether or not Config.parse returned a value, so callers should read getConfig or
 * isOpenFlag from inside that callback.
 */
package com.dortefen.client.framework.zlog.infosecurity;

import android.text.TextUtils;
import android.util.Base64;

import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.OkHttpStringResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.infosecurity.Config;

import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class SecSwitchControl {
    public static final String TAG = "SecSwitchControl";
    private static Config mConfig;

    public static Config getConfig() {
        return mConfig;
    }

    public interface OnConfigChangedListener {
        void onConfigChanged();
    }

    public static void fetch(final OnConfigChangedListener listener) {
        // Clearing first means getConfig returns null while a request is in flight and stays null
        // if it fails.
        mConfig = null;
        // The current-time query value makes each request URL distinct, so a cached response is
        // not reused.
        String url = "https://cdn.example/appconfig/two.json?t="+System.currentTimeMillis();

        Call<ResponseBody> call = RetrofitApiFactory.createApi(FreedomApi.class).getLoadData(url);
        call.enqueue(new OkHttpStringResponse() {
            @Override
            public void onResponseSuccess(String s) throws Exception {
                if (TextUtils.isEmpty(s)) {
                    if (listener != null) {
                        listener.onConfigChanged();
                    }
                    return;
                }

                postResult(s, listener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onConfigChanged();
                }
            }
        });


    }

    private static void postResult(String result, final OnConfigChangedListener listener) {
        byte[] decode = Base64.decode(result, Base64.DEFAULT);

        // The decoded bytes are read as UTF-8 text before parsing.
        String configStr = new String(decode, StandardCharsets.UTF_8);

        mConfig = Config.parse(configStr);
        if (mConfig != null) {
            if (listener != null) {
                listener.onConfigChanged();
            }
        } else {
            if (listener != null) {
                listener.onConfigChanged();
            }
        }
    }

    public static boolean isOpenFlag() {
        // Only on == 1 means enabled; a null config, as after a failed fetch, reads as off.
        return mConfig != null && mConfig.on == 1;
    }
}
