/*
 * Process-wide singleton, created lazily through a holder class, that stores the reporter, Android
 * context and current config for the service and collectors. init must run before start, since
 * start passes the stored context to the service and the collectors return null while it is unset.
 */
package com.dortefen.infosecurity;

import android.content.Context;

public final class SecInfoMgr {

    private IDataReport mReport = null;
    private Context mContext;
    private Config mConfig;

    private SecInfoMgr(){}

    public void init(IDataReport report, Context context) {
        if(report == null) {
            throw new NullPointerException("the report is null!!!");
        }
        mContext = context;
        mReport = report;
    }

    IDataReport getReport() {
        return mReport;
    }

    public Context getContext() {
        return mContext;
    }

    public static SecInfoMgr getInstance() {
        return Holder.mInstance;
    }

    private static class Holder {
        private static final SecInfoMgr mInstance = new SecInfoMgr();
    }

    public Config getConfig() {
        return mConfig;
    }

    public void start(Config config) {
        mConfig = config;
        if(config != null && config.on != 0) {
            SecInfoService.startSensorCollects(mContext);
        }
    }
}
