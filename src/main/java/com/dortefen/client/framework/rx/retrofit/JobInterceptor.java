/*
 * Adds identity, version, channel and device headers to outgoing OkHttp requests, and rewrites the
 * cache header of successful responses. intercept reads the ppu through getCookie. When one is
 * present, getRequestBuilder adds Cookie, zcm-type and isvip before setCommHearder runs; otherwise
 * getRequestBuilderWithOutPPU goes straight to setCommHearder. setCommHearder adds the shared
 * headers and calls addDeviceInfoHeader when emulatorData is set. emulatorData is instance state,
 * collected in the constructor and collected again by setCommHearder while it is still null.
 */
package com.dortefen.client.framework.rx.retrofit;

import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMUserAgent;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.rx.retrofit.encryption.EncryptItem;
import com.dortefen.client.framework.rx.retrofit.encryption.PrivacyEncryptApi;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.DeviceIdSDKHelper;
import com.dortefen.client.framework.utils.OpFromHelper;
import com.dortefen.infosecurity.collectors.EmulatorCollector;
import com.dortefen.infosecurity.data.EmulatorData;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class JobInterceptor implements Interceptor
{
    private String TAG = "JobInterceptor";
    EmulatorCollector emulatorCollector;
    /**
     * Read by addDeviceInfoHeader. If collect returns null, no h1 to h8 headers are sent, and
     * setCommHearder retries the collection on the next request.
     */
    EmulatorData emulatorData = null;

    public JobInterceptor() {
        emulatorCollector = new EmulatorCollector();
        emulatorData = emulatorCollector.collect();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String ppuValue = getCookie();
        if (!TextUtils.isEmpty(ppuValue)) {
            try {
                // If building fails, the exception is only printed and the original request is
                // sent unchanged, without any of the common headers.
                request = getRequestBuilder(request, ppuValue).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.td(TAG, "ppu's length is zero");
            //ppu为空时，也需要给header配置公共参数
            try {
                request = getRequestBuilderWithOutPPU(request).build();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Response response = chain.proceed(request);
        if (response.isSuccessful()) {
            // maxAgeSeconds is -1 when the request has no max-age directive, so the limitAge > 1
            // test below rejects it.
            int limitAge = request.cacheControl().maxAgeSeconds();//获取请求指定的缓存时间
            //请求声明了public缓存时，用请求的缓存时间替换响应的缓存头
            if (request.cacheControl().isPublic() && limitAge > 1) {
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, max-age=" + limitAge)
                        .build();
            }
        }
        return response;
    }

    /**
     * Returns null instead of an empty string when no ppu is stored. intercept checks with
     * TextUtils.isEmpty, which covers both.
     */
    public static String getCookie() {
        String ppuValue = UserHelper.getPpu();
        if (!TextUtils.isEmpty(ppuValue)) {
            return ppuValue;
        }
        return null;
    }

    private Request.Builder getRequestBuilder(Request request, String cookie) {
        Request.Builder builder;
        // "-1" is sent as isvip unless the user isWuba and JobUserInfo has a non-empty user type.
        String isVip = "-1";
        if (User.getInstance().isWuba()) {
            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
            if (jobUserInfo != null && !StringUtils.isEmpty(jobUserInfo.getUserType())) {
                isVip = jobUserInfo.getUserType();
            }
        }
        // addHeader appends rather than replaces, so a Cookie header already on the request is
        // kept and this one is sent alongside it.
        builder = request.newBuilder().addHeader("Cookie", cookie)
                .addHeader("zcm-type", "2")
                .addHeader("isvip", isVip);

        return setCommHearder(builder);
    }

    private Request.Builder getRequestBuilderWithOutPPU(Request request) {
        Request.Builder builder;
        builder = request.newBuilder();
        return setCommHearder(builder);
    }

    private Request.Builder setCommHearder(Request.Builder builder) {
        // When encryptItem is null, the xxwxtoken and xxwxtokenp headers are still added, with
        // empty strings.
        EncryptItem encryptItem = PrivacyEncryptApi.getInstance().getEncryptData();

        builder.addHeader("zp-channelid", AndroidUtil.getChannel(Docker.getGlobalContext()))
                .addHeader("zp-version", com.dortefen.client.core.utils.AndroidUtil.getVersionName(Docker.getGlobalContext()))
                .addHeader("zp-versioncode", com.dortefen.client.core.utils.AndroidUtil.getVersionCode(Docker.getGlobalContext()) + "")
                .addHeader("zp-full-version", AndroidUtil.showVersion())
                .addHeader("zp-app-version", AndroidUtil.showVersionOnlyApp())
                .addHeader("zp-source", String.valueOf(13))
                .addHeader("zp-uid-enc-v", "2")
                .addHeader("bgtype", ServiceProvider.getService(IProductFlavorConfig.class).getPackage())
                .addHeader("xxwxtoken", encryptItem != null ? encryptItem.content : "")
                .addHeader("xxwxtokenp", encryptItem != null ? encryptItem.key : "")
                .addHeader("fcly", OpFromHelper.getOpFrom())
                .addHeader("zp-lspm", OpFromHelper.getOpFrom())
                .addHeader("User-Agent", IMUserAgent.getUserAgent(Docker.getGlobalContext()))
                .addHeader("xxzlbbid", DeviceIdSDKHelper.getBbid())
                .addHeader("xxzlxxid", DeviceIdSDKHelper.getXxId());

        // zpbpubver is added only when a global visitor exists.
        if (Docker.getGlobalVisitor() != null) {
            builder.addHeader("zpbpubver", Docker.getGlobalVisitor().getNumberPublishNo());
        }

        // A request that finds emulatorData null triggers a new collection but is itself sent
        // without device headers. Only later requests get them, once the data is non-null.
        if (emulatorData != null) {
            addDeviceInfoHeader(builder);
        } else {
            emulatorData = emulatorCollector.collect();
        }

        return builder;
    }

    /**
     * Each emulator flag becomes "1" when true and "0" otherwise. The null check repeats the
     * caller's, so this package-visible method can also be called directly.
     */
    void addDeviceInfoHeader(Request.Builder builder) {

        if (emulatorData != null) {
            builder.addHeader("h1", emulatorData.hasQEmuDrivers ? "1" : "0");
            builder.addHeader("h2", emulatorData.hasQEmuProps ? "1" : "0");
            builder.addHeader("h3", emulatorData.hasQEmuPipes ? "1" : "0");

            builder.addHeader("h4", emulatorData.hasQEmuFiles ? "1" : "0");
            builder.addHeader("h5", emulatorData.hasGenyFiles ? "1" : "0");
            builder.addHeader("h6", emulatorData.hasX86Files ? "1" : "0");

            builder.addHeader("h7", emulatorData.hasNoxFiles ? "1" : "0");
            builder.addHeader("h8", emulatorData.hasAndyFiles ? "1" : "0");
        }
    }
}
