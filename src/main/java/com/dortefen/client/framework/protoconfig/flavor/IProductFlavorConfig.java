/*
 * Declares the per-flavor configuration an implementation must supply: string getters for names,
 * ids and protocol pages, plus setOaid, the only method that takes a value instead of returning
 * one.
 */
package com.dortefen.client.framework.protoconfig.flavor;

public interface IProductFlavorConfig {
    String getSimpleName();
    String getAppName();
    String getPackage();
    String getSotName();
    String getPackageName();
    String getAuthSdkAppid();
    String getWPublicX();
    String getWXiId();
    String getUseProtocolPage();
    String getUseProtocol();
    String getPrivateProtectPage();
    String getPrivateProtectProtocol();
    String getBuglyAppId();
    String getSauronAppId();
    String getLoginPolicyPage();
    String getLoginPolicy();
    String getOaidPemName();
    String getAuthSdkPid();
    String getNetGateAppIdKey();
    void setOaid(String value);
}
