/*
 * OkHttp network interceptor that turns selected HTTP exchanges into saved traffic records.
 * intercept reads the current activity info from DataSaveManager, lets the call proceed, and drops
 * any response whose send time matches the last one accepted. The remaining responses pass through
 * isNeedUpload, and printResponse logs them and fills a DaoSaveData that goes to
 * DataSaveManager.saveData. The only mutable state is a static send timestamp shared by every
 * instance and guarded by the class lock.
 */
package com.dortefen.apmsdk.monitor.yhook;

import android.text.TextUtils;

import com.dortefen.apmsdk.OkHttpUtils;
import com.dortefen.apmsdk.net.DataSaveManager;
import com.dortefen.apmsdk.net.model.ActivityInfo;
import com.dortefen.apmsdk.net.model.DaoSaveData;
import com.dortefen.apmsdk.util.LogUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 自定义 okhttp 拦截器
 */
public class LoggerInterceptor implements Interceptor {
    /**
     * Send time of the last accepted response. It is static so all interceptor instances and
     * threads share one value for spotting duplicates, and it starts at 0.
     */
    private static long time = 0;

    /**
     * Activity info is read before proceed, so the record names the activity that was current when
     * the request began, not when the response came back.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        /**
         * 这个chain里面包含了request和response，所以你要什么都可以从这里拿
         */
        Request request = chain.request();
        //当前activity信息
        ActivityInfo activityInfo = DataSaveManager.newInstance().getActivityInfo();
        Response response = chain.proceed(request);
        boolean isNew;
        // Responses with equal sentRequestAtMillis count as one exchange. If the stored time is
        // 5000 and another response also reports 5000, that response is only logged, not saved.
        // Checking and setting under the class lock stops two concurrent calls from both seeing
        // the old value and both recording.
        synchronized (LoggerInterceptor.class) {
            isNew = time != response.sentRequestAtMillis();
            if (isNew) {
                time = response.sentRequestAtMillis();
            } else {
                LogUtils.i("TAG", "oldTime=" + time + ", new time :" + response.sentRequestAtMillis());
            }
        }
        // Only new exchanges that pass the upload filter are recorded; the response is returned
        // unchanged in every case.
        if (isNew && isNeedUpload(response)) {
            printResponse(response, activityInfo);
        }
        return response;
    }

    /**
     * Logs the request line, headers and body. Form bodies are rebuilt as name=value pairs, each
     * followed by '&'. Other non-multipart body types log only their class name.
     */
    private void printRequest(Request request) {

        if (request == null) {
            LogUtils.i("TAG", "request is null");
        } else {
            LogUtils.i("TAG", "request start:-------------------------------------------------------------------------------------------------- ");
            LogUtils.i("TAG", "request: " + request.toString());
            LogUtils.i("TAG", "request header: " + request.headers().toString());

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                LogUtils.i("TAG", "contentType: " + requestBody.contentType());
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < formBody.size(); i++) {
                        stringBuilder.append(formBody.encodedName(i));
                        stringBuilder.append("=");
                        stringBuilder.append(formBody.encodedValue(i));
                        stringBuilder.append("&");
                    }
                    LogUtils.i("TAG", "requestBody: " + stringBuilder.toString());
                } else if (requestBody instanceof MultipartBody) {
                    MultipartBody multipartBody = (MultipartBody) requestBody;
                    multipartBody.boundary();
                } else {
                    LogUtils.i("TAG", "name: " + requestBody.getClass().getName());
                }
            }
            LogUtils.i("TAG", "request end:-------------------------------------------------------------------------------------------------- ");
        }
    }

    /**
     * Logs headers, status and timing, then copies request and response details into a
     * DaoSaveData. When activityInfo is null, only a log line is written and nothing is saved.
     */
    private void printResponse(Response response, ActivityInfo activityInfo) {
        LogUtils.i("Response", response.headers().toString());
        LogUtils.i("TAG", "response: " + response.toString() + ",send=" + response.sentRequestAtMillis() + ",receive=" + response.receivedResponseAtMillis());
        if (response.body() != null) {
            LogUtils.i("Response", "body:" + response.body().contentLength());
        }

        DaoSaveData dataInfo = new DaoSaveData();
        if (activityInfo == null) {
            LogUtils.i("Response", "activity info is null");
        } else {
            dataInfo.onActivityStartTime = activityInfo.onActivityStartTime;
            dataInfo.onActivityStopTime = activityInfo.onActivityStopTime;
            dataInfo.className = activityInfo.className;
            dataInfo.code = response.code();
            dataInfo.url = response.request().url().toString();
            dataInfo.methord = response.request().method();
            dataInfo.reqContentType = response.request().header("Content-Type");
            dataInfo.reqContentLength = response.request().header("Content-Length");
            // For a form body this stores the encoded pairs and for a multipart body its boundary.
            // Any other body gives an empty string.
            dataInfo.requestBody = getRequestBody(response.request().body());
            dataInfo.resContentType = response.header("Content-Type");
            dataInfo.resContentLength = response.header("Content-Length");
            dataInfo.sendTime = response.sentRequestAtMillis();
            dataInfo.receiveTime = response.receivedResponseAtMillis();
            // type is 1 when isImageRes matches, otherwise 0.
            dataInfo.type = isImageRes(response) ? 1 : 0;
            DataSaveManager.newInstance().saveData(dataInfo);
        }
    }

    /**
     * 是否需要上传流量网络到服务器
     *
     * @param response
     * @return
     */
    private boolean isNeedUpload(Response response) {
        // Requests whose tag's string equals OkHttpUtils.UPLOAD_TAG are never recorded. HTTPS
        // responses with codes 200–399 are recorded only if they look like images. Everything else
        // stays true, including plain HTTP and other HTTPS codes. For example, HTTPS 404 gives
        // true and an HTTPS 200 JSON response gives false.
        boolean result = true;
        int code = response.code();
        if (response.request().tag() != null
                && TextUtils.equals(OkHttpUtils.UPLOAD_TAG
                , response.request().tag().toString())) {
            result = false;
        } else if (response.request().url().isHttps()) {
            if (code >= 200 && code < 400) {
                result = isImageRes(response);
            }
        }
        return result;
    }

    /**
     * A response counts as an image when its content-type contains "image", or when the URL
     * contains .jpg, .png, .webp or .gif anywhere, query string included (e.g. /api?f=a.gif).
     * OkHttp header lookup ignores case, so the lowercase name works. A missing header becomes
     * empty, leaving only the URL test.
     */
    private boolean isImageRes(Response response) {
        boolean result = false;
        String url = response.request().url().toString();
        String resContentType = response.header("content-type");
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(resContentType)) {
                resContentType = "";
            }
            if (resContentType.contains("image")
                    || url.contains(".jpg") || url.contains(".png")
                    || url.contains(".webp") || url.contains(".gif")) {
                result = true;
            }
        }
        return result;
    }

    private String getRequestBody(RequestBody requestBody) {
        StringBuilder stringBuilder = new StringBuilder();
        if (requestBody != null) {
            LogUtils.i("TAG", "contentType: " + requestBody.contentType());
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    stringBuilder.append(formBody.encodedName(i));
                    stringBuilder.append("=");
                    stringBuilder.append(formBody.encodedValue(i));
                    stringBuilder.append("&");
                }
            } else if (requestBody instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) requestBody;
                stringBuilder.append(multipartBody.boundary());
            } else {
                LogUtils.i("TAG", "name: " + requestBody.getClass().getName());
            }
        }
        return stringBuilder.toString();
    }
}
