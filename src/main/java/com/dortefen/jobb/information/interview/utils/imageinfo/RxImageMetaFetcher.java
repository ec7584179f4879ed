/*
 * Fetches metadata for an image by sending an HTTP GET to the image URL with a fixed query suffix
 * and parsing the JSON reply into ImageMetaData with JsonUtils. fetchImageInfo wraps this blocking
 * call in an Observable that runs on the io scheduler once subscribed, chaining buildImageInfoUrl
 * and parseImageMeta, and one shared client serves every request.
 */
package com.dortefen.jobb.information.interview.utils.imageinfo;

import android.text.TextUtils;

import com.dortefen.hrg.utils.json.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxImageMetaFetcher {

    /**
     * Shared by all calls so connections are pooled. A host slower than 3 s to connect or 5 s to
     * deliver data fails the stream with a timeout.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public static Observable<ImageMetaData> fetchImageInfo(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            // A null or empty URL completes at once, emitting neither a value nor an error.
            return Observable.empty();
        }
        return Observable.fromCallable(new Callable<ImageMetaData>() {
            @Override
            public ImageMetaData call() throws Exception {
                if (TextUtils.isEmpty(imageUrl)) {
                    return null;
                }
                
                String url = buildImageInfoUrl(imageUrl);
                
                Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Accept", "application/json")
                    .build();
                
                // A non-2xx status becomes an error for subscribers, and try-with-resources closes
                // the response on every path.
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new Exception("HTTP error: " + response.code());
                    }
                    
                    return parseImageMeta(response.body().string());
                }
            }
        })
        .subscribeOn(Schedulers.io());
    }

    private static String buildImageInfoUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        
        // For example, a.jpg becomes a.jpg?wimages=/imageInfo.
        return imageUrl + "?wimages=/imageInfo";
    }

    private static ImageMetaData parseImageMeta(String json) {
        return JsonUtils.fromJson(json, ImageMetaData.class);
    }
}
