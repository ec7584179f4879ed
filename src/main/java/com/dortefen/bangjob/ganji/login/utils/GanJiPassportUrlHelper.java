package com.dortefen.bangjob.ganji.login.utils;

import com.dortefen.bangjob.common.utils.log.Logger;

public class GanJiPassportUrlHelper {
    //passport url
    private static final String passportUrl = "https://passport.example/auth_login.php";

    //page view
    private static final String view = "wap";
    //1.0
    private static final String version = "1.0";
    private static final String appid = "YOUR_APP_ID";
    private static final String type = "token";
    private static final String format = "json";
    private static final String method = "getToken";

    private static final String state = "ganji";

    /**
     * Public, unlike the other constants, and placed unencoded as the last query value.
     */
    public static final String REDIRECT_URI = "https://login.example/login/getuidsscode";

    public static String getLoginUrl() {
        // A new buffer is built on each call, so every call returns an equal string.
        StringBuffer buffer = new StringBuffer();
        buffer.append(passportUrl);
        buffer.append("?");
        buffer.append("version=");
        buffer.append(version);
        buffer.append("&");
        buffer.append("app_id=");
        buffer.append(appid);
        buffer.append("&");
        buffer.append("view=");
        buffer.append(view);
        buffer.append("&");
        buffer.append("type=");
        buffer.append(type);
        buffer.append("&");
        buffer.append("format=");
        buffer.append(format);
        buffer.append("&");
        buffer.append("method=");
        buffer.append(method);
        buffer.append("&");
        buffer.append("state=");
        buffer.append(state);
        buffer.append("&");
        buffer.append("redirect_uri=");
        buffer.append(REDIRECT_URI);
        // The whole URL is written to the debug log before it is returned.
        Logger.d("ganjoLogin", buffer.toString());
        return buffer.toString();
    }
}
