/*
 * Holds the SDK's feature switches, the dump-size setting and the upload endpoints, and chooses
 * which endpoint set each URL getter returns. Every URL getter checks the static isTestSdk flag
 * first and returns the test set when it is true. Otherwise the getter calls isSelectAjkAcceptor,
 * which looks up the device IP on that call, and returns the backup set when the IP starts with a
 * fixed prefix or the production set when it does not. The flags are plain fields written by
 * setters and read by getters, with no validation except for the dump size.
 */
package com.dortefen.apmsdk;

import android.app.Application;
import android.text.TextUtils;

import com.dortefen.apmsdk.util.PackageUtils;

public final class WAPMConfig {
    /**
     * Package-private SDK version string, a compile-time constant.
     */
    static final String WAPM_VERSION = "1.7.0";
    public static String separator = "-";
    /**
     * When true, every URL getter returns the test endpoint and never looks up the device IP; when
     * false, each getter picks backup or production by IP.
     */
    private static boolean isTestSdk = false;


    //预上线 测试环境

     static String TEST_WUBA_BASE_URL = "http://203.0.113.10:8686/apmNetwork";
     static String TEST_WUBA_GC_URL = "http://203.0.113.10:8686/gctest";
     static String TEST_WUBA_HEAP_URL = "http://203.0.113.10:8686/dumptest";
     static String TEST_WUBA_ADB_CONN_URL = "http://203.0.113.10:8686/adbconnect";

     static String TEST_ACTIVITY_LOAD_HOST_URL = "http://203.0.113.10:8686/apmActivityLoadTime";
     static String TEST_FRAGMENT_LOAD_HOST_URL = "http://203.0.113.10:8686/apmFragmentLoadTime";
     static String TEST_VIEW_BUILD_LOAD_HOST_URL = "http://203.0.113.10:8686/apmViewBuildLoadTime";
     static String TEST_VIEW_DRAW_LOAD_HOST_URL = "http://203.0.113.10:8686/apmViewDrawLoadTime";

     static String TEST_UPLOAD_DUMP_IMAGE_URL = "http://203.0.113.10:8686/apmMemoryPicture";
     static String TEST_UPLOAD_BLOCK_INFO = "http://203.0.113.10:8686/apmBlockInfo";

    //线上 生产环境
     static String WUBA_BASE_URL = "http://apm-prod.example/apmNetwork";
     static String WUBA_GC_URL = "http://apm-prod.example/gctest";
     static String WUBA_HEAP_URL = "http://apm-prod.example/dumptest";
     static String WUBA_ADB_CONN_URL = "http://apm-prod.example/adbconnect";

     static String ACTIVITY_LOAD_HOST_URL = "http://apm-prod.example/apmActivityLoadTime";
     static String FRAGMENT_LOAD_HOST_URL = "http://apm-prod.example/apmFragmentLoadTime";
     static String VIEW_BUILD_LOAD_HOST_URL = "http://apm-prod.example/apmViewBuildLoadTime";
     static String VIEW_DRAW_LOAD_HOST_URL = "http://apm-prod.example/apmViewDrawLoadTime";

     static String UPLOAD_DUMP_IMAGE_URL = "http://apm-prod.example/apmMemoryPicture";
     static String UPLOAD_BLOCK_INFO = "http://apm-prod.example/apmBlockInfo";


    //备用上报地址
     static String  AJK_BASE_URL = "http://apm-backup.example:8686/apmNetwork";
     static String AJK_GC_URL = "http://apm-backup.example:8686/gctest";
     static String AJK_HEAP_URL = "http://apm-backup.example:8686/dumptest";
     static String AJK_ADB_CONN_URL = "http://apm-backup.example:8686/adbconnect";

     static String AJK_ACTIVITY_LOAD_HOST_URL = "http://apm-backup.example:8686/apmActivityLoadTime";
     static String AJK_FRAGMENT_LOAD_HOST_URL = "http://apm-backup.example:8686/apmFragmentLoadTime";
     static String AJK_VIEW_BUILD_LOAD_HOST_URL = "http://apm-backup.example:8686/apmViewBuildLoadTime";
     static String AJK_VIEW_DRAW_LOAD_HOST_URL = "http://apm-backup.example:8686/apmViewDrawLoadTime";

     static String AJK_UPLOAD_DUMP_IMAGE_URL = "http://apm-backup.example:8686/apmMemoryPicture";
     static String AJK_UPLOAD_BLOCK_INFO = "http://apm-backup.example:8686/apmBlockInfo";


    /**
     * Passed to PackageUtils.getIPAddress on each URL lookup, so endpoint selection depends on
     * this reference being set by the constructor.
     */
    private Application application;
    private String buildTime;

    private boolean isUploadPacket;    //是否上传packet

    private boolean isOpenGcService;//是否上传GC地址

    private boolean isOpenDumpHeapService;//是否上传dump Heap数据

    private boolean isOpenBlockCanary;//是否开启卡顿检测

    private boolean isNeedDisplayBlockInfo;//卡顿监控是否显示卡顿位置及信息

    /**
     * This is the only flag that starts true; every other feature switch starts false until its
     * setter is called.
     */
    private boolean isNeedLeakCanary = true;//是否开启内存泄漏检测

    private boolean isNeedDisplayLeakInfo;//内存泄漏监控是否显示泄漏位置及信息

    private boolean isNeedPageLoadTime;// 是否需要页面加载时间


    /**
     * Starts at 100 and changes only through setDumpImgSize, which rejects values of 100 or less.
     */
    private int mSize = 100;  // 上传dump文件大小 默认 100

    /**
     * Stores both arguments as given; buildTime is kept as an opaque string and is only returned
     * by getBuildTime.
     */
    public WAPMConfig(Application application, String buildTime) {
        this.application = application;
        this.buildTime = buildTime;
    }

    public void setUploadPacket(boolean uploadPacket) {
        isUploadPacket = uploadPacket;
    }

    public void setOpenGcService(boolean openGcService) {
        isOpenGcService = openGcService;
    }

    public void setOpenDumpHeapService(boolean openDumpHeapService) {
        isOpenDumpHeapService = openDumpHeapService;
    }


    public boolean isNeedPageLoadTime() {
        return isNeedPageLoadTime;
    }

    public void setNeedPageLoadTime(boolean needPageLoadTime) {
        isNeedPageLoadTime = needPageLoadTime;
    }

    public Application getApplication() {
        return application;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public boolean isUploadPacket() {
        return isUploadPacket;
    }

    public boolean isOpenGcService() {
        return isOpenGcService;
    }

    public boolean isOpenDumpHeapService() {
        return isOpenDumpHeapService;
    }

    public boolean isOpenBlockCanary() {
        return isOpenBlockCanary;
    }

    public void setOpenBlockCanary(boolean openBlockCanary) {
        isOpenBlockCanary = openBlockCanary;
    }

    public boolean isNeedDisplayBlockInfo() {
        return isNeedDisplayBlockInfo;
    }

    public void setNeedDisplayBlockInfo(boolean needDisplayBlockInfo) {
        isNeedDisplayBlockInfo = needDisplayBlockInfo;
    }

    public boolean isNeedLeakCanary() {
        return isNeedLeakCanary;
    }

    public void setNeedLeakCanary(boolean needLeakCanary) {
        isNeedLeakCanary = needLeakCanary;
    }

    public boolean isNeedDisplayLeakInfo() {
        return isNeedDisplayLeakInfo;
    }

    public void setNeedDisplayLeakInfo(boolean needDisplayLeakInfo) {
        isNeedDisplayLeakInfo = needDisplayLeakInfo;
    }

    /**
     * Accepts only values strictly above 100. For example, 50 or 100 leave mSize unchanged, and
     * 200 is stored. After a size of 200 is stored, a later 150 still passes the check and lowers
     * mSize to 150.
     */
    public void setDumpImgSize(int size) {
        if (size > 100) {
            mSize = size;
        }
    }

    public int getDumpImgSize() {
        return mSize;
    }

    // 根据设备IP前缀决定是否使用备用上报地址
    private boolean isSelectAjkAcceptor() {
        // The IP is fetched again on every call, so a network change between two getter calls can
        // switch endpoints mid-session.
        String deviceIp = PackageUtils.getIPAddress(application);
        // A null or empty IP falls back to the production set.
        if (TextUtils.isEmpty(deviceIp)) {
            return false;
        }
        return deviceIp.startsWith("10.249");
    }


    /*======

    域名

    ======*/


    public String getBaseUrl() {
            // The ternary order matters: the test flag short-circuits before the IP lookup, so
            // test builds never call PackageUtils. The other URL getters repeat this same
            // three-way choice.
            return isTestSdk ? TEST_WUBA_BASE_URL : (isSelectAjkAcceptor() ? AJK_BASE_URL : WUBA_BASE_URL);
    }

    public String getGcUrl() {
        return isTestSdk ? TEST_WUBA_GC_URL: (isSelectAjkAcceptor() ?  AJK_GC_URL  : WUBA_GC_URL);
    }

    public String getHeapUrl() {
        return isTestSdk ? TEST_WUBA_HEAP_URL : (isSelectAjkAcceptor() ?  AJK_HEAP_URL  : WUBA_HEAP_URL);
    }

    public String getAdbConnUrl() {
        return isTestSdk ? TEST_WUBA_ADB_CONN_URL : (isSelectAjkAcceptor() ?  AJK_ADB_CONN_URL  : WUBA_ADB_CONN_URL);
    }


    public String getActivityLoadHostUrl() {
        return isTestSdk ? TEST_ACTIVITY_LOAD_HOST_URL : (isSelectAjkAcceptor() ?  AJK_ACTIVITY_LOAD_HOST_URL  : ACTIVITY_LOAD_HOST_URL);
    }

    public String getFragmentLoadHostUrl() {
            return isTestSdk ? TEST_FRAGMENT_LOAD_HOST_URL : (isSelectAjkAcceptor() ?  AJK_FRAGMENT_LOAD_HOST_URL  : FRAGMENT_LOAD_HOST_URL);
    }

    public String getViewBuildLoadHostUrl() {
            return isTestSdk ? TEST_VIEW_BUILD_LOAD_HOST_URL : (isSelectAjkAcceptor() ?  AJK_VIEW_BUILD_LOAD_HOST_URL  : VIEW_BUILD_LOAD_HOST_URL);
    }

    public String getViewDrawLoadHostUrl() {
            return isTestSdk ? TEST_VIEW_DRAW_LOAD_HOST_URL : (isSelectAjkAcceptor() ? AJK_VIEW_DRAW_LOAD_HOST_URL : VIEW_DRAW_LOAD_HOST_URL);
    }

    public String getUploadDumpImageUrl() {
                return isTestSdk ? TEST_UPLOAD_DUMP_IMAGE_URL : (isSelectAjkAcceptor() ?AJK_UPLOAD_DUMP_IMAGE_URL  :  UPLOAD_DUMP_IMAGE_URL);
    }

    /**
     * This is the same selection as the other getters, so a caller that fetches several URLs
     * triggers one IP lookup per getter call.
     */
    public String getUploadBlockInfoUrl() {
            return isTestSdk ? TEST_UPLOAD_BLOCK_INFO : (isSelectAjkAcceptor() ?   AJK_UPLOAD_BLOCK_INFO  : UPLOAD_BLOCK_INFO);
    }

}
