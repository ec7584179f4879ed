package com.dortefen.bangjob;

import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;

/**
 * The app's own flavor: its names, package and protocol pages. The ids of outside SDKs stay empty,
 * the SDKs here are stand-ins.
 */
public class AppFlavorConfig implements IProductFlavorConfig {

    private static final String NAME = "BangJob";
    private static final String PACKAGE = "com.dortefen.bangjob";

    private String oaid = "";

    @Override
    public String getSimpleName() {
        return NAME;
    }

    @Override
    public String getAppName() {
        return NAME;
    }

    @Override
    public String getPackage() {
        return PACKAGE;
    }

    @Override
    public String getSotName() {
        return NAME;
    }

    @Override
    public String getPackageName() {
        return PACKAGE;
    }

    @Override
    public String getAuthSdkAppid() {
        return "";
    }

    @Override
    public String getWPublicX() {
        return "";
    }

    @Override
    public String getWXiId() {
        return "";
    }

    @Override
    public String getUseProtocolPage() {
        return Config.USER_USE_PROTOCOL;
    }

    @Override
    public String getUseProtocol() {
        return "《" + NAME + "用户协议》";
    }

    @Override
    public String getPrivateProtectPage() {
        return Config.USER_PRIVACY;
    }

    @Override
    public String getPrivateProtectProtocol() {
        return "《" + NAME + "隐私政策》";
    }

    @Override
    public String getBuglyAppId() {
        return "";
    }

    @Override
    public String getSauronAppId() {
        return "";
    }

    @Override
    public String getLoginPolicyPage() {
        return Config.USER_PRIVACY;
    }

    @Override
    public String getLoginPolicy() {
        return getPrivateProtectProtocol();
    }

    @Override
    public String getOaidPemName() {
        return PACKAGE + ".cert.pem";
    }

    @Override
    public String getAuthSdkPid() {
        return "";
    }

    @Override
    public String getNetGateAppIdKey() {
        return "";
    }

    @Override
    public void setOaid(String value) {
        oaid = value == null ? "" : value;
    }
}
