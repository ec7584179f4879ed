package com.dortefen.certify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.dortefen.xxzl.common.kolkie.PermissionApply;
import com.dortefen.xxzl.common.utils.BusinessPermissionApply;

/**
 * 认证SDK入口：先 init/config，再 startCertify；结果以请求码 {@link #REQUEST_CODE} 返回，
 * resultCode 为 {@link ErrorCode} 的 code，data 中 {@link #CERTIFY_KEY} 为对应的 {@link CertifyItem}
 */
public class CertifyApp {
    public static final int REQUEST_CODE = 23000;
    public static final String CERTIFY_KEY = "CERTIFY_KEY";

    static final String EXTRA_REFER = "refer";
    static final String EXTRA_URL = "url";
    static final String EXTRA_BUNDLE = "bundle";

    private static final CertifyApp INSTANCE = new CertifyApp();

    /** 认证服务地址的设置项，认证页、识别上传与资源下载都发往该地址 */
    public static final String SERVER_SETTING = "certify.server.url";

    public String PPU = "";
    public String mABIS = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    private String source = "";
    private String appId = "";
    private String uid = "";
    private int progressBarColor = Color.parseColor("#FF552E");

    public static CertifyApp getInstance() {
        return INSTANCE;
    }

    /**
     * @param source 业务来源
     */
    public void init(String source) {
        this.source = source == null ? "" : source;
    }

    public void config(String appId, String uid, String ppu) {
        this.appId = appId == null ? "" : appId;
        this.uid = uid == null ? "" : uid;
        this.PPU = ppu == null ? "" : ppu;
    }

    public String getPPU() {
        return PPU;
    }

    public String getAppId() {
        return appId;
    }

    public String getUid() {
        return uid;
    }

    public String getSource() {
        return source;
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    public void setProgressBarColor(int progressBarColor) {
        this.progressBarColor = progressBarColor;
    }

    /**
     * 把地址的协议与主机换成设置的认证服务地址，路径与参数不变
     */
    public static String serverUrl(String url) {
        android.net.Uri server = android.net.Uri.parse(System.getProperty(SERVER_SETTING, "http://127.0.0.1:8740"));
        android.net.Uri uri = android.net.Uri.parse(url);
        return uri.buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build().toString();
    }

    /**
     * 由业务方接管SDK内的权限申请
     */
    public static void setPermissionApply(PermissionApply permissionApply) {
        BusinessPermissionApply.setPermissionApply(permissionApply);
    }

    /**
     * @param refer  认证类型
     * @param url    认证页地址
     * @param bundle 传给认证页的参数
     */
    public static void startCertify(Activity activity, String refer, String url, Bundle bundle) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, CertifyWebActivity.class);
        intent.putExtra(EXTRA_REFER, refer);
        intent.putExtra(EXTRA_URL, url);
        if (bundle != null) {
            intent.putExtra(EXTRA_BUNDLE, bundle);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
