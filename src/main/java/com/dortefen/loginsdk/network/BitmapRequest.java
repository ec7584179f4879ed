package com.dortefen.loginsdk.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.task.callback.ICallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 异步下载图片；失败时回调 null，取消后不再回调
 */
public final class BitmapRequest {
    private static final String TAG = "BitmapRequest";

    private BitmapRequest() {
    }

    public static Call fetchBitmap(String url, final ICallback<Bitmap> callback) {
        Call call;
        try {
            call = PassportRequest.CLIENT.newCall(new Request.Builder().url(url).get().build());
        } catch (IllegalArgumentException e) {
            LOGGER.d(TAG, "bad url " + url, e);
            if (callback != null) {
                callback.call(null);
            }
            return null;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && callback != null) {
                    callback.call(null);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                Bitmap bitmap = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        bitmap = BitmapFactory.decodeStream(body.byteStream());
                    }
                } catch (Exception e) {
                    LOGGER.d(TAG, "decode failed", e);
                }
                if (!c.isCanceled() && callback != null) {
                    callback.call(bitmap);
                }
            }
        });
        return call;
    }

    public static void cancel(Call call) {
        if (call != null) {
            call.cancel();
        }
    }
}
