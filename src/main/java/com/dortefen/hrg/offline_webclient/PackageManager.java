package com.dortefen.hrg.offline_webclient;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dortefen.hrg.offline_webclient.core.IResContext;

/**
 * 离线包入口：web页的资源请求先经它查本地离线包，未命中（返回null）时走网络。
 * 离线包的下载、安装与资源匹配（ResourceManagerImpl2）尚未接入，此时没有已安装的包，请求都走网络。
 */
public class PackageManager {

    private static volatile PackageManager sInstance;

    private Context mContext;
    private IOfflineParam mParam = new IOfflineParam.DefaultOfflineParam();
    private boolean mLogEnable;
    private ITraceAction mTraceAction;
    private ILog mLogger;
    private long mLastUpdateTime;

    public static PackageManager getInstance() {
        if (sInstance == null) {
            synchronized (PackageManager.class) {
                if (sInstance == null) {
                    sInstance = new PackageManager();
                }
            }
        }
        return sInstance;
    }

    public WebResourceResponse getResource(IResContext resContext, WebResourceRequest request) {
        return null;
    }

    public void release(IResContext resContext) {
    }

    public void init(Context context, IOfflineParam param) {
        mContext = context.getApplicationContext();
        if (param != null) {
            mParam = param;
        }
    }

    public IOfflineParam getParam() {
        return mParam;
    }

    public void setLogEnable(boolean logEnable) {
        mLogEnable = logEnable;
    }

    public boolean isLogEnable() {
        return mLogEnable;
    }

    public void setTraceActionListener(ITraceAction traceAction) {
        mTraceAction = traceAction;
    }

    public ITraceAction getTraceAction() {
        return mTraceAction;
    }

    public void setLogger(ILog logger) {
        mLogger = logger;
    }

    public ILog getLogger() {
        return mLogger;
    }

    /**
     * 检查离线包更新，距上次不足autoUpdateMinInterval时跳过；下载安装接入前只记录检查
     */
    public void requestUpdate() {
        long now = System.currentTimeMillis();
        if (mContext == null || now - mLastUpdateTime < mParam.autoUpdateMinInterval()) {
            return;
        }
        mLastUpdateTime = now;
        if (mLogger != null) {
            mLogger.log(ILog.LEVEL_D, "requestUpdate: " + mParam.checkUpdateUrl());
        }
    }
}
