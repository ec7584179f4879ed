/*
 * Request body for a config fetch: an app id, a device and client context, and a list of key and
 * md5 pairs.
 */
package com.dortefen.bangjob.common.login.vo;

import com.dortefen.bangjob.hotfix.util.BuildTypeUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.AndroidUtil;

import java.util.List;

public class ConfigReqBean {


    public String appid = ClientConfigRequestConfig.ConfigAppId.LOG_APP_ID;
    public Extra context = new Extra();
    public List<Config> configs;

    public static class Config {
        public String key;
        public String md5;
    }

    /**
     * All fields except token are filled when the bean is built, so Docker's global context must
     * already be set.
     */
    public static class Extra {
        public String deviceId = AndroidUtil.getDeviceId(Docker.getGlobalContext());
        public String os = "android";
        public String version = com.dortefen.client.core.utils.AndroidUtil.getVersionName(Docker.getGlobalContext());
        public int buildType = BuildTypeUtils.getCurrentBuildType();
        /**
         * Left null unless a caller sets it.
         */
        public String token;
        public String buildId = AndroidUtil.getBuildVersion();
    }
}
