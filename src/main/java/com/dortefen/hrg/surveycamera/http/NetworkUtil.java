/*
 * Sends GET and POST requests through OkHttp and unwraps a JSON reply of code, data and msg into a
 * string callback. The static get and post methods forward to whatever RequestHandler is held in
 * customHandler. That field starts as DEFAULT_HANDLER and is replaced through
 * injectRequestHandler. The default handler checks the url, builds the request, adds the shared
 * headers from NetRequest, enqueues it on NetRequest.getClient() and reports each outcome through
 * NetworkCallback. Apart from the early url checks, callbacks run later on OkHttp's worker
 * threads, so a callback that touches views has to post back to the main thread.
 */
package com.dortefen.hrg.surveycamera.http;

import android.text.TextUtils;

import com.dortefen.hrg.surveycamera.LogUtil2;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {

    public static final String TAG = "NetworkUtil";
    /**
     * Compared with the "code" field inside the reply JSON, not with the HTTP status; HTTP success
     * is checked separately by isSuccessful.
     */
    public static final int API_SUCCESS_CODE = 200;

    /**
     * Both methods parse replies in the same way, so a change to the reply format has to be made
     * in both onResponse bodies.
     */
    public static final RequestHandler DEFAULT_HANDLER = new RequestHandler() {
        @Override
        public void handleGet(String url, Map<String, String> requestParams, NetworkCallback callback) {
            // An empty or null url fails at once on the caller's thread, before any request is
            // enqueued.
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(new RuntimeException("url is empty!!!"));
                return;
            }

            // HttpUrl.parse returns null instead of throwing for a malformed or non-http(s) url,
            // and that null is turned into a failure on the caller's thread.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                callback.onFailure(new RuntimeException("url is Invalid!!!-->" + url));
                return;
            }
            HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
            if (requestParams != null && !requestParams.isEmpty()) {
                for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                    // newBuilder keeps any query already in url, and these pairs are appended
                    // after it with percent-encoding, in the map's iteration order.
                    httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder request = new Request.Builder()
                    .url(httpBuilder.build())
                    .get();
            NetRequest.addHeaders(request);
            LogUtil2.log(TAG, "请求链接" + httpBuilder);

            // enqueue returns at once; one of the two methods below runs later on an OkHttp
            // thread.
            NetRequest.getClient().newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport errors such as no connection or a timeout arrive here, with no
                    // response to inspect.
                    callback.onFailure(new Exception("网络请求异常" + e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Both an HTTP 2xx status and a body are needed before the reply is read.
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body into memory and closes it, so the body
                        // cannot be read a second time.
                        String body = response.body().string();
                        LogUtil2.log(TAG, "请求结果" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // All three keys must be present: {"code":200,"data":"x"}, which has
                            // no msg, goes to the parse-failure branch even though its code is
                            // 200.
                            int errNo = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String errMsg = jsonObject.getString("msg");
                            // {"code":200,"data":"x","msg":"ok"} gives onSuccess("x");
                            // {"code":500,"data":"","msg":"bad"} gives onFailure with a message
                            // ending in "bad".
                            if (errNo == API_SUCCESS_CODE) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure(new Exception("服务器请求异常" + errMsg));
                            }
                        } catch (JSONException e) {
                            callback.onFailure(new Exception("数据解析异常" + e.getMessage()));
                        }
                    } else {
                        // The unread body is closed so that its connection is released.
                        if (response.body() != null) {
                            response.body().close();
                        }
                        callback.onFailure(new IOException("网络异常 " + response));
                    }
                }
            });
        }

        @Override
        public void handlePost(String url, Map<String, String> requestParams, NetworkCallback callback) {
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(new RuntimeException("url is empty!!!"));
                return;
            }
            LogUtil2.log(TAG, "请求链接" + url);
            // Parameters are sent as a JSON body with every value as a JSON string, e.g.
            // {"page":"1"} and not a number.
            MediaType type = MediaType.parse("application/json;charset=utf-8");

            JSONObject jsonObject = new JSONObject();
            if (requestParams != null && !requestParams.isEmpty()) {
                for (Map.Entry<String, String> entry : requestParams.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        // The JSONException is rethrown unchecked, so it reaches the caller on its
                        // own thread instead of going through the callback.
                        throw new RuntimeException(e);
                    }
                }
            }

            RequestBody requestBody = RequestBody.create(type, String.valueOf(jsonObject));
            // Unlike in handleGet, the url is not parsed first; for a malformed url,
            // Request.Builder.url throws IllegalArgumentException on the caller's thread.
            Request.Builder request = new Request.Builder()
                    .url(url)
                    .post(requestBody);
            NetRequest.addHeaders(request);

            // The reply is handled as in handleGet, and the code, data and msg keys are required
            // in the same way.
            NetRequest.getClient().newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onFailure(new Exception("网络请求异常" + e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful() && response.body() != null) {
                        String body = response.body().string();
                        LogUtil2.log(TAG, "请求结果" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int errNo = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String errMsg = jsonObject.getString("msg");
                            if (errNo == API_SUCCESS_CODE) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailure(new Exception("服务器请求异常" + errMsg));
                            }
                        } catch (JSONException e) {
                            callback.onFailure(new Exception("数据解析异常" + e.getMessage()));
                        }
                    } else {
                        if (response.body() != null) {
                            response.body().close();
                        }
                        callback.onFailure(new IOException("网络异常 " + response));
                    }
                }
            });
        }
    };

    /**
     * volatile, so a handler injected on one thread is seen by get and post on other threads; each
     * call reads the field again, and requests already started keep their handler.
     */
    public static volatile RequestHandler customHandler = DEFAULT_HANDLER;

    public static void get(String url, Map<String, String> requestParams, NetworkCallback callback) {
        customHandler.handleGet(url, requestParams, callback);
    }


    public static void post(String url, Map<String, String> requestParams, NetworkCallback callback) {
        customHandler.handlePost(url, requestParams, callback);
    }

    /**
     * An injected implementation takes over both GET and POST and must call the callback itself.
     */
    public interface RequestHandler {
        void handleGet(String url, Map<String, String> requestParams, NetworkCallback callback);

        void handlePost(String url, Map<String, String> requestParams, NetworkCallback callback);
    }


    /**
     * DEFAULT_HANDLER calls one of these for each outcome; onSuccess receives the reply's data
     * field as a string.
     */
    public interface NetworkCallback {
        void onSuccess(String data);

        void onFailure(Exception e);
    }

    public static void injectRequestHandler(RequestHandler injectRequestHandler) {
        // Passing null makes every later get or post throw NullPointerException; passing
        // DEFAULT_HANDLER restores the built-in behaviour.
        customHandler = injectRequestHandler;
    }

}
