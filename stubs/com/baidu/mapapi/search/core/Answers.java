// Stand-in for the Baidu map SDK (a map service): no tiles are drawn; geocoding and suggestions answer from the backend stand-in's places, other searches "no result".
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** Hands an answer to a listener on the main thread, later, as the service would. */
public final class Answers {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable answer) {
        HANDLER.post(answer);
    }

    /**
     * Asks, off the main thread, the place set the backend stand-in keeps (bangjob.backend.url: its map
     * picker's places with their cities and districts, and the company's saved addresses) at this path
     * with these key, value pairs; hands its result's dataResult (null without an answer) on later.
     */
    public static void places(Consumer<Object> answer, String path, String... params) {
        new Thread(() -> {
            Object found = null;
            try {
                StringBuilder url = new StringBuilder(System.getProperty("bangjob.backend.url", "http://127.0.0.1:8720") + path);
                for (int i = 0; i < params.length; i += 2) {
                    url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                            .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
                }
                try (InputStream in = new URL(url.toString()).openStream()) {
                    found = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result").opt("dataResult");
                }
            } catch (Exception e) {
                // no backend here: no result
            }
            Object result = found;
            post(() -> answer.accept(result));
        }).start();
    }

    /** a point of such an answer ({lat, lng}) */
    public static LatLng at(JSONObject point) {
        return new LatLng(point.optDouble("lat"), point.optDouble("lng"));
    }
}
