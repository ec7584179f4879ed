package com.dortefen.loginsdk.external;

import android.content.Context;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ProtocolBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.thirdapi.face.IFaceVerify;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuth;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录SDK初始化入口
 */
public final class LoginSdk {

    private static LoginConfig sConfig;

    private LoginSdk() {
    }

    public static void register(Context context, LoginConfig config) {
        sConfig = config;
        com.dortefen.loginsdk.data.LoginConfig.appContext = context.getApplicationContext();
        LOGGER.level = config.logLevel;
        UserCenter.getUserInstance(context);
        LoginClient.init();
    }

    public static LoginConfig getConfig() {
        return sConfig;
    }

    public static class LoginConfig {
        int logLevel;
        String productId;
        String bizPath;
        String bizDomain;
        IWXAuth wxAuth;
        IQQAuth qqAuth;
        IFaceVerify faceVerify;
        ILoginAction loginAction;
        int logoResId;
        String appName;
        String gatewayLoginAppId;
        List<ProtocolBean> protocols = new ArrayList<>();
        boolean loginRelyOnUserInfo;
        ILoginBusiness loginBusiness;

        public LoginConfig setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public LoginConfig setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public LoginConfig setBizPath(String bizPath) {
            this.bizPath = bizPath;
            return this;
        }

        public LoginConfig setBizDomain(String bizDomain) {
            this.bizDomain = bizDomain;
            return this;
        }

        public LoginConfig injectWxAuth(IWXAuth wxAuth) {
            this.wxAuth = wxAuth;
            return this;
        }

        public LoginConfig injectQQAuth(IQQAuth qqAuth) {
            this.qqAuth = qqAuth;
            return this;
        }

        public LoginConfig injectFaceVerify(IFaceVerify faceVerify) {
            this.faceVerify = faceVerify;
            return this;
        }

        public LoginConfig setLoginActionLog(ILoginAction loginAction) {
            this.loginAction = loginAction;
            return this;
        }

        public LoginConfig setLogoResId(int logoResId) {
            this.logoResId = logoResId;
            return this;
        }

        public LoginConfig setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public LoginConfig setGatewayLoginAppId(String gatewayLoginAppId) {
            this.gatewayLoginAppId = gatewayLoginAppId;
            return this;
        }

        public LoginConfig setProtocols(List<ProtocolBean> protocols) {
            this.protocols = protocols;
            return this;
        }

        public LoginConfig setIsLoginRelyOnUserInfo(boolean rely) {
            this.loginRelyOnUserInfo = rely;
            return this;
        }

        public LoginConfig setLoginBusiness(ILoginBusiness loginBusiness) {
            this.loginBusiness = loginBusiness;
            return this;
        }

        public String getProductId() {
            return productId;
        }

        public IWXAuth getWxAuth() {
            return wxAuth;
        }

        public IQQAuth getQQAuth() {
            return qqAuth;
        }

        public IFaceVerify getFaceVerify() {
            return faceVerify;
        }

        public ILoginAction getLoginAction() {
            return loginAction;
        }

        public ILoginBusiness getLoginBusiness() {
            return loginBusiness;
        }

        public String getGatewayLoginAppId() {
            return gatewayLoginAppId;
        }

        public List<ProtocolBean> getProtocols() {
            return protocols;
        }
    }
}
