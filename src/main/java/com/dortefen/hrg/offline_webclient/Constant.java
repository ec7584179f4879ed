/*
 * Shared constants for the offline package update check: endpoints, parameter names, response
 * field names, size limits in KB and app type codes.
 */
package com.dortefen.hrg.offline_webclient;

public class Constant {
    //测试地址
    public static final String CHECK_UPDATE_TEST_URL = "https://packages.example/api/test/projects";
    //线上地址
    public static final String CHECK_UPDATE_URL = "https://packages.example/api/online/projects";

    /**
     * These names match the IOfflineParam getters of the same name.
     */
    public static final String appType = "appType";
    public static final String appVersion = "appVersion";
    public static final String devId = "devId";
    public static final String platform = "platform";

    /**
     * "packages" and "cycle" match the SerializedName fields of PackageEntityModel.
     */
    public static final String RESULT_DATA_PACKAGES = "packages";
    public static final String RESULT_DATA_CYCLE = "cycle";
    public static final String RESULT_DATA = "data";

    /**
     * 磁盘最低剩余可用空间：100MB
     */
    public static final long MIN_DISK_AVAILABLE_SIZE_KB = 100 * 1024;

    /**
     * 单个包单次最大下载大小：10MB
     */
    public static final long MAX_OFFLINE_PACKAGE_SIZE_KB = 10 * 1024;

    //app类型
    public static final String WUBA_APP_TYPE = "1";
    /**
     * "1", "2" and "3" equal IOfflineParam.AppType APP_58_JOB, APP_ZCM and APP_GANJI; the "4" code
     * has no constant here.
     */
    public static final String ZCM_APP_TYPE = "2";
    public static final String GANJI_APP_TYPE = "3";

}
