/*
 * Asks a fixed server endpoint, asynchronously over OkHttp, which dynamic script update applies to
 * this app, and hands the result to an IUpdateInfoCallback. getUpdateInfo(callback) builds a GET
 * request whose query parameters come from the static DimensionInfo, which all instances share and
 * which is set through setDimensionInfo. The private getUpdateInfo(String) then parses the
 * response body, picking an entry by app version name and channel. The instance context is used
 * only to read that version and channel through JSVersionUtils.
 */
package com.dortefen.job.dynamicupdate.utils.jsupdate;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.dortefen.job.dynamicupdate.model.UpdateBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfoProxy {
    private static final String ddddddata = "{\n     \"9.9.9\": {\n     \"default\": {\n     \"updateInfo\": \"XcO4lk5LFae3eWvNpPNftqJtKaM7GSNnUwAE2YzlsIgroaOLTymFiUoHgK8MWwrG/u4MLkgkhZYpnq51LbtuGEpnda3+75E01ahYHtsufcLyko3IEVb8QKa1CjZIzuRUWfr3Ma+djcAskD4yx5VozEWhc5B19cu5z9lStApaI9Q=\",\n     \"updateUrl\": \"https://static.jobs.example/zp/android/dynamic/js/9.9.9/default/update.zip\",\n     \"jsversion\": \"0.2\",\n     \"isOpened\": true\n     },\n     \"bangjob_8\": {\n     \"updateInfo\": \"WIoZ8Jd+Oi+0L0KHAnSl4DLtgyelvbBUsU6QGRH3euCHzQzhPYqtKa+y2KmiRxfW9yg8NjS5AQ7zszMG8PP2N2B1SQWe5UzVDX0Blh4oAuR7RltwPbimUL/3kUX3D0yLAD/5a9ZYN1ny6c2xOcIv0QeOGJGPV/3Swz0Wwe10lzg=\",\n     \"updateUrl\": \"http://127.0.0.1:8080/dynamicupdate/update.zip\",\n     \"jsversion\": \"6\",\n     \"isOpened\": true\n     }\n     },\n     \"3.8.2\": {\n     \"default\": {\n     \"updateInfo\": \"WIoZ8Jd+Oi+0L0KHAnSl4DLtgyelvbBUsU6QGRH3euCHzQzhPYqtKa+y2KmiRxfW9yg8NjS5AQ7zszMG8PP2N2B1SQWe5UzVDX0Blh4oAuR7RltwPbimUL/3kUX3D0yLAD/5a9ZYN1ny6c2xOcIv0QeOGJGPV/3Swz0Wwe10lzg=\",\n     \"updateUrl\": \"http://127.0.0.1:8080/dynamicupdate/update.zip\",\n     \"jsversion\": \"5\",\n     \"isOpened\": true\n     },\n     \"bangjob_9\": {\n     \"updateInfo\": \"WIoZ8Jd+Oi+0L0KHAnSl4DLtgyelvbBUsU6QGRH3euCHzQzhPYqtKa+y2KmiRxfW9yg8NjS5AQ7zszMG8PP2N2B1SQWe5UzVDX0Blh4oAuR7RltwPbimUL/3kUX3D0yLAD/5a9ZYN1ny6c2xOcIv0QeOGJGPV/3Swz0Wwe10lzg=\",\n     \"updateUrl\": \"http://127.0.0.1:8080/dynamicupdate/update.zip\",\n     \"jsversion\": \"6\",\n     \"isOpened\": true\n     }\n     }\n     }";

    private Context mContext;

    /**
     * Static, so one provider set before a request applies to every instance; when it is null the
     * request is sent with no query parameters.
     */
    private static DimensionInfo dimensionInfo;

    public static void setDimensionInfo(DimensionInfo dimensionInfo) {
        UpdateInfoProxy.dimensionInfo = dimensionInfo;
    }

    public UpdateInfoProxy(Context mContext) {
        this.mContext = mContext;
    }

    public void getUpdateInfo(final IUpdateInfoCallback callback) {
        Log.d("jsupdate_dev","getUpdateInfo");
        OkHttpClient okHttpClient = new OkHttpClient();

        Map<String, String> params = null;
        if (dimensionInfo != null) {
            params = dimensionInfo.init();
        }

        Request.Builder builder = new Request.Builder();

        HttpUrl.Builder httpUrlBuidler = HttpUrl.parse("https://web.jobs.example/zcmlog/zcmDuUpdate.jsp").newBuilder();
        setRequestParams(httpUrlBuidler, params);
        Request request = builder.get().url(httpUrlBuidler.build()).build();

        Call call = okHttpClient.newCall(request);
        // Enqueued, so the callback methods run on an OkHttp background thread rather than the
        // caller's thread; callers that touch UI must switch threads themselves.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked: any body is parsed, and a body without a
                // matching entry yields success(null) rather than failed(); a null body also gives
                // success(null).
                UpdateBean updateBean = null;

                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        // An IOException while reading the body calls failed().
                        String str = body.string();
                        updateBean = getUpdateInfo(str);
                    } catch (JsonSyntaxException | IOException e) {
                        e.printStackTrace();
                        callback.failed();
                        return;
                    }
                }
                callback.success(updateBean);
            }
        });
    }

    /**
     * Resolves the body in two levels, first by the app version name and then by the channel,
     * falling back to the "default" key under that version when the channel is absent. For
     * example, with a body {"3.8.2": {"default": {...}}}, an app at version 3.8.2 on channel "x"
     * gets the default entry's jsversion, updateInfo and updateUrl, while an app at version 3.9.0
     * gets null. Other fields in the entry are not read.
     */
    private UpdateBean getUpdateInfo(String str) {
        Log.d("JSVersionManager", "getUpdateInfo():  str=" + str);
        UpdateBean updateBean = null;
        try {
            JSONObject object = new JSONObject(str);
            String currentVersion = JSVersionUtils.getAppVersionName(mContext);
            Log.d("JSVersionManager", "getUpdateInfo():  appVersion=" + currentVersion);
            if (object.has(currentVersion)) {
                JSONObject o1 = object.getJSONObject(currentVersion);
                String channel = JSVersionUtils.getChannel(mContext);
                Log.d("JSVersionManager", "getUpdateInfo():  channel=" + channel);
                if (o1.has(channel)) {
                    JSONObject jsonObject = o1.getJSONObject(channel);

                    updateBean = new UpdateBean();
                    // getString throws JSONException when a field is missing, and the catch turns
                    // that into a null result even though the channel key matched.
                    updateBean.versionCode = jsonObject.getString("jsversion");
                    updateBean.updateInfo = jsonObject.getString("updateInfo");
                    updateBean.updateUrl = jsonObject.getString("updateUrl");

                } else if (o1.has("default")) {
                    JSONObject jsonObject = o1.getJSONObject("default");

                    updateBean = new UpdateBean();
                    updateBean.versionCode = jsonObject.getString("jsversion");
                    updateBean.updateInfo = jsonObject.getString("updateInfo");
                    updateBean.updateUrl = jsonObject.getString("updateUrl");

                }
            }
        } catch (JSONException e) {
            // Malformed JSON and a missing field both end here, so the caller sees null just as it
            // does for an unknown version or channel.
            updateBean = null;
            e.printStackTrace();
        }

        return updateBean;
    }

    /**
     * Copies each map entry into the URL as a query parameter, which OkHttp percent-encodes; if
     * adding an entry throws, the exception is logged and the loop stops, keeping the parameters
     * already added.
     */
    private void setRequestParams(HttpUrl.Builder builder, Map<String, String> params) {
        try {
            if (null != params && params.size() > 0) {
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    builder.addQueryParameter(key, value);
                }
            }
        } catch (Exception e) {
            Log.d("jsupdate_dev","setRequestParams");
            e.printStackTrace();
        }
    }


    private static String getValueEncoded(String value) throws UnsupportedEncodingException {
        if (value == null) {
            return "null";
        }

        value = value.replace("\n", "");
        // 检查如果有特殊字符就encode
        boolean needsEncode = false;
        final int size = value.length();
        for (int i = 0; i < size; i++) {
            char c = value.charAt(i);
            if (c <= 0x1F || c >= 0x7F) {
                needsEncode = true;
                break;
            }
        }
        if (needsEncode) {
            return URLEncoder.encode(value, "UTF-8");
        } else {
            return value;
        }
    }

    /**
     * Exactly one method is called per response.
     */
    interface IUpdateInfoCallback {
        /**
         * Receives the resolved entry, or null when the body was absent or held no matching or
         * valid entry.
         */
        void success(UpdateBean updateBean);

        /**
         * Called when the request fails at the transport level or when reading the body throws.
         */
        void failed();
    }
}
