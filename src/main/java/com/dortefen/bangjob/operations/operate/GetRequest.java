/*
 * Performs one HTTP GET for operation configuration on whatever thread runs it and hands the
 * outcome back on the main thread. The constructor creates a Handler on the context's main looper.
 * run builds the URL from the parameter map, adds identity and device headers taken from
 * OperationManager and AndroidUtil, and reads the body when the status is 200. It then posts
 * either the body string as SUCCESS or the exception as FAILED, and the Handler passes these to
 * onResponse or onFailed on the ProxyResponse.
 */
package com.dortefen.bangjob.operations.operate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.permission.LogProxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 获取广告位配置
 */
public class GetRequest implements java.lang.Runnable {

    public Handler mHandler;

    Context mContext;

    public static final int SUCCESS = 0;

    public static final int FAILED = -1;
    private final String TAG = "OperationsData";

    String urlstr = "";

    Map<String, String> params;

    ProxyResponse mProxyResponse;

    public GetRequest(Context context, String url, Map<String, String> params, ProxyResponse mProxyResponse) {
        this.urlstr = url;
        this.params = params;
        this.mProxyResponse = mProxyResponse;
        this.mContext = context;
        // The Handler is bound to the main looper, so ProxyResponse callbacks run on the UI thread
        // even though run() executes elsewhere.
        mHandler = new Handler(mContext.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case FAILED:
                        LogProxy.d(TAG, "[Operation GetRequest] === FAILED");
                        // No null check is needed here because run() posts FAILED only when
                        // mProxyResponse is non-null.
                        mProxyResponse.onFailed((Exception) msg.obj);
                        break;
                    case SUCCESS:
                        LogProxy.d(TAG, "[Operation GetRequest] === SUCCESS");
                        if (mProxyResponse != null) mProxyResponse.onResponse(((String) msg.obj));
                        break;
                }
            }
        };
    }

    private String buildUrl(String url, Map<String, String> uriParams) {
        if (uriParams == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        int i = 0;
        for (Map.Entry<String, String> entry : uriParams.entrySet()) {
            if (i == 0)
                sb.append("?");
            else
                sb.append("&");
            sb.append(entry.getKey()).append("=").append(entry.getValue());
            i++;
        }
        return sb.toString();
    }

    /**
     * 为此次请求设置header
     */
    private void setHeader(Context context, HttpURLConnection conn) {
        //设置Header头部信息
        OperationManager om = OperationManager.getInstance();
        String key, value;
        String cookie = om.getCookie();
        // Without a cookie the request is identified by the device ID under zp-uuid. With a
        // cookie, the Cookie header is sent and the VIP flag goes under isvip instead, so exactly
        // one of the two headers is set.
        if (TextUtils.isEmpty(cookie)) {
            key = "zp-uuid";
            value = om.getDeviceId();
        } else {
            //设置cookie并设置isVip
            conn.setRequestProperty("Cookie", cookie);
            key = "isvip";
            value = om.IsVip();
        }
        //设置是否vip或者uuid
        conn.setRequestProperty(key, value);
        //设置操作系统版本信息
        conn.setRequestProperty("zp-osversion", AndroidUtil.getSystemVersion(context));
        //设置渠道标识
        conn.setRequestProperty("zp-channelid", om.getChannel());
        //设置app的版本信息
        conn.setRequestProperty("zp-version", AndroidUtil.getVersionName(context));
        //设置rom的版本信息
        conn.setRequestProperty("zp-ROM", AndroidUtil.getRom());
        //设置网络状态
        conn.setRequestProperty("zp-netstatus", AndroidUtil.getNetypeString(context));
        //设置此次请求的token信息
        conn.setRequestProperty("zp-token", om.getDeviceId());
        //设置source参数
        String source = om.getSource();
        // An empty or null source falls back to "13".
        conn.setRequestProperty("zp-source", TextUtils.isEmpty(source) ? "13" : source);
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(buildUrl(urlstr, params));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            setHeader(mContext, connection);
            int responseCode = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes, is turned into an exception so
            // it takes the same FAILED path as network errors.
            if (responseCode == 200) {
                String line;
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                StringBuilder builder = new StringBuilder();

                // readLine strips line terminators, so a multi-line body is joined into one line:
                // "<a>\n<b>" becomes "<a><b>".
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();
                String responseStr = builder.toString();
                Message msg = Message.obtain();
                msg.what = SUCCESS;
                msg.obj = responseStr;
                mHandler.sendMessage(msg);
                LogProxy.e(TAG, "[Operation GetRequest  SUCCEES ]" + responseStr);
                return;
            } else {
                LogProxy.e(TAG, "[Operation GetRequest] === 拉取失败");
                throw new Exception("拉取失败");
            }
        } catch (Exception e) {
            LogProxy.e(TAG, "[Operation GetRequest] === exception");
            e.printStackTrace();
            if (null != mProxyResponse) {
                Message msg = Message.obtain();
                msg.what = FAILED;
                msg.obj = e;
                mHandler.sendMessage(msg);
            }
        } finally {
            if (connection != null) {
                // Runs on success, on failure and after the early return, releasing the connection
                // in each case.
                connection.disconnect();
            }
        }
    }
}
