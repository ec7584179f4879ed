package com.dortefen.client.share;

import android.app.Application;

import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 各分享平台的应用标识（与登录所用的应用标识相同）
 */
public class ShareConfiguration {
    private static final ShareConfiguration INSTANCE = new ShareConfiguration();

    private final String qqAppKey = "YOUR_QQ_APP_ID";
    private final String wxAppKey = "YOUR_WX_APP_ID";
    private final String wxAppSecret = "YOUR_WX_APP_SECRET";
    private final String wxAppPublishKey = "YOUR_WX_PUBLIC_APP_ID";
    private final String wxAppPublishSecret = "YOUR_WX_PUBLIC_APP_SECRET";

    public static ShareConfiguration getInstance() {
        return INSTANCE;
    }

    public String getQQAppKey() {
        return qqAppKey;
    }

    /**
     * 分享来源显示的应用名，取本应用的名称
     */
    public String getQQAppName() {
        Application app = ServiceProvider.getApplication();
        return app == null ? "" : String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    public String getWXAppKey() {
        return wxAppKey;
    }

    public String getWXAppSecret() {
        return wxAppSecret;
    }

    public String getWXAppPublishKey() {
        return wxAppPublishKey;
    }

    public String getWXAppPublishSecret() {
        return wxAppPublishSecret;
    }
}
