/*
 * An OkHttp application interceptor that adds client identity headers to every request and
 * rebuilds the factory's client after failures. intercept asks getCookie whether a cookie exists
 * for the stored uid and sscode, which happens only when UserHelper.getAuth() is non-empty. With a
 * cookie it adds Cookie, the zp-* headers and isvip; without one it adds only the zp-* headers.
 * After the call proceeds, a non-successful response or an IOException or NoSuchElementException
 * triggers factoty.initOkHttpClient(). A successful response to a public, max-age request gets its
 * Cache-Control rewritten from the request's value.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.AndroidUtil;

import java.io.IOException;
import java.util.NoSuchElementException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Wuba2GJApiInterceptor implements Interceptor {

    /**
     * A back-reference used only to rebuild the shared client on failure.
     */
    private Wuba2GJApiFactoty factoty = null;
    private String TAG = "JobInterceptor";
    private String TAGS = "JobInterceptorMonitor";

    private String mGjUid;
    private String mSscode;

    public Wuba2GJApiInterceptor(String cGjUid, String cSscode, Wuba2GJApiFactoty cFactoty) {
        mGjUid = cGjUid;
        mSscode = cSscode;
        factoty = cFactoty;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The cookie is built here only to decide which header set to use; getRequestBuilder
        // builds it again.
        boolean isContainsCookie = !TextUtils.isEmpty(getCookie(mGjUid, mSscode));
        if (isContainsCookie) {
            // If building the headers throws, the stack trace is printed and the original,
            // unmodified request is sent.
            try {
                request = getRequestBuilder(request).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // 当cookie为空时，不添加Cookie请求头
            Logger.td(TAG, "ppu's length is zero");
            try {
                request = getRequestBuilderWithOutPPU(request).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Response response = null;
        try {
            response = chain.proceed(request);
            // isSuccessful covers codes 200–299. For any other code the client is rebuilt, but
            // this response is still returned to the caller.
            if (!response.isSuccessful()) {
                factoty.initOkHttpClient();
            } else {
                int maxTime = request.cacheControl().maxAgeSeconds();
                if (request.cacheControl().isPublic() && maxTime > 1) {
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, max-age=" + maxTime)
                            .build();
                }
            }

        } catch (final IOException e) {
            // 请求失败时重置连接工厂
            factoty.initOkHttpClient();
            // The original exception becomes the cause of the new IOException, so callers still
            // see an IOException.
            throw new IOException(e);
        } catch (NoSuchElementException e) {
            factoty.initOkHttpClient();
            // Converting to IOException lets this failure reach OkHttp and Retrofit callers
            // through the normal failure path.
            throw new IOException(e);
        }
        return response;
    }

    /**
     * Returns null unless UserHelper.getAuth() is non-empty. The result looks like
     * "PPU=<sscode>;uid=<gjUid>;source=13;isvip=…;imei=…;token=<deviceId>;zp-version=<versionName>".
     * A null argument is appended as the text "null".
     */
    public static String getCookie(String gjUid, String sscode) {
        String deviceId = AndroidUtil.getDeviceId(App.getApp());
        String imei = AndroidUtil.getImei(App.getApp());
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        String isvip = "-1";
        if (jobUserInfo != null) {
            // Unlike getRequestBuilder, a null or empty user type is used as is here; "-1" is used
            // only when there is no JobUserInfo.
            isvip = jobUserInfo.getUserType();
        }
        if (!TextUtils.isEmpty(UserHelper.getAuth())) {
            StringBuilder cookie = new StringBuilder();
            cookie.append("PPU=").append(sscode);
            cookie.append(";uid=").append(gjUid);
            cookie.append(";source=").append("13");
            cookie.append(";isvip=").append(isvip);
            cookie.append(";imei=").append(imei);
            cookie.append(";token=").append(deviceId);
            cookie.append(";zp-version=").append(com.dortefen.client.core.utils.AndroidUtil.getVersionName(App.getApp()));

            return cookie.toString();
        } else {
            return null;
        }
    }

    /**
     * 获取自定义的请求头信息
     */
    private Request.Builder getRequestBuilder(Request request) {
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        String isvip = "-1";
        // Falls back to "-1" when there is no user or the user type is empty.
        if (jobUserInfo != null && !StringUtils.isEmpty(jobUserInfo.getUserType())) {
            isvip = jobUserInfo.getUserType();
        }
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        return request.newBuilder()
                .addHeader("Cookie", getCookie(mGjUid, mSscode))
                .addHeader("zp-uuid", AndroidUtil.getDeviceId(App.getApp()))
                .addHeader("zp-osversion", com.dortefen.client.core.utils.AndroidUtil.getSystemVersion())
                .addHeader("zp-channelid", AndroidUtil.getChannel(App.getApp()))
                .addHeader("zp-version", com.dortefen.client.core.utils.AndroidUtil.getVersionName(App.getApp()))
                .addHeader("zp-imei", AndroidUtil.getImei(App.getApp()))
                .addHeader("zp-ROM", com.dortefen.client.core.utils.AndroidUtil.getRom())
                .addHeader("zp-phone", com.dortefen.client.core.utils.AndroidUtil.getRom())
                .addHeader("zp-netstatus", "NONE")
                .addHeader("zp-token", AndroidUtil.getDeviceId(App.getApp()))
                .addHeader("zp-source", String.valueOf(13))
                .addHeader("zp-uid-enc-v", "2")
                .addHeader("isvip", isvip)
                .addHeader("zcm_brand", com.dortefen.client.core.utils.AndroidUtil.getDeviceBrand());
    }

    /**
     * Sends the same headers as getRequestBuilder except Cookie and isvip.
     */
    private Request.Builder getRequestBuilderWithOutPPU(Request request) {
        return request.newBuilder()
                .addHeader("zp-uuid", AndroidUtil.getDeviceId(App.getApp()))
                .addHeader("zp-osversion", com.dortefen.client.core.utils.AndroidUtil.getSystemVersion())
                .addHeader("zp-channelid", AndroidUtil.getChannel(App.getApp()))
                .addHeader("zp-version", com.dortefen.client.core.utils.AndroidUtil.getVersionName(App.getApp()))
                .addHeader("zp-imei", AndroidUtil.getImei(App.getApp()))
                .addHeader("zp-ROM", com.dortefen.client.core.utils.AndroidUtil.getRom())
                .addHeader("zp-phone", com.dortefen.client.core.utils.AndroidUtil.getRom())
                .addHeader("zp-netstatus", "NONE")
                .addHeader("zp-token", AndroidUtil.getDeviceId(App.getApp()))
                .addHeader("zp-source", String.valueOf(13))
                .addHeader("zp-uid-enc-v", "2")
                .addHeader("zcm_brand", com.dortefen.client.core.utils.AndroidUtil.getDeviceBrand());
    }
}
