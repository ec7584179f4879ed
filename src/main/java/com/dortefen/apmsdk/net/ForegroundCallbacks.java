package com.dortefen.apmsdk.net;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.dortefen.apmsdk.monitor.GTRCollector;
import com.dortefen.apmsdk.net.model.ActivityInfo;
import com.dortefen.apmsdk.net.model.AppInfo;
import com.dortefen.apmsdk.util.PackageUtils;

/**
 * 页面生命周期监听: keeps DataSaveManager's current page (class name, shown and left times) so each
 * captured request is filed under the page it was made on, and fills in the app info once.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private static ForegroundCallbacks instance;

    public static synchronized ForegroundCallbacks init(Application app) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            GTRCollector.applicationContext = app.getApplicationContext();
            DataSaveManager manager = DataSaveManager.newInstance();
            if (manager.getAppInfo() == null) {
                AppInfo info = new AppInfo();
                info.deviceId = Build.SERIAL;
                info.model = Build.MODEL;
                info.brand = Build.BRAND;
                info.appVersion = PackageUtils.getVersionName(app);
                info.versionCode = PackageUtils.getVersionCode(app);
                info.pkgName = app.getPackageName();
                info.apiLevel = String.valueOf(Build.VERSION.SDK_INT);
                info.appStartTime = System.currentTimeMillis();
                manager.setAppInfo(info);
            }
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityInfo info = new ActivityInfo();
        info.className = activity.getClass().getName();
        info.onActivityStartTime = System.currentTimeMillis();
        DataSaveManager.newInstance().setActivityInfo(info);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityInfo info = DataSaveManager.newInstance().getActivityInfo();
        if (info != null && activity.getClass().getName().equals(info.className)) {
            info.onActivityStopTime = System.currentTimeMillis();
            DataSaveManager.newInstance().updateActivityStopTime(info.onActivityStartTime, info.onActivityStopTime);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
