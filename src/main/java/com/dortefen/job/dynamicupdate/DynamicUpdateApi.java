package com.dortefen.job.dynamicupdate;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortefen.job.dynamicupdate.init.OnInitSystemInfo;
import com.dortefen.job.dynamicupdate.jsengine.crash.JsCrashListener;
import com.dortefen.job.dynamicupdate.log.DynamicLog;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.utils.Logger;
import com.dortefen.job.dynamicupdate.utils.jsupdate.DimensionInfo;
import com.dortefen.job.dynamicupdate.utils.jsupdate.UpdateCheckVersionListener;
import com.dortefen.job.dynamicupdate.utils.jsupdate.UpdateInfoProxy;

import org.json.JSONObject;

/**
 * 动态更新组件对外入口
 */
public class DynamicUpdateApi {

    public static void init(Application application, String engineName, OnInitSystemInfo onInitSystemInfo,
                            JsCrashListener jsCrashListener, UpdateCheckVersionListener updateCheckVersionListener) {
        ProtocolManager.init(application, engineName, onInitSystemInfo, jsCrashListener, updateCheckVersionListener);
    }

    public static void init(Application application, OnInitSystemInfo onInitSystemInfo, JsCrashListener jsCrashListener) {
        init(application, "v8", onInitSystemInfo, jsCrashListener, null);
    }

    public static void attachApp(Application application) {
        ProtocolManager.getInstance().attachApp(application);
    }

    public static void setDULog(DynamicLog log) {
        Logger.setLog(log);
    }

    public static void setDimensionInfo(DimensionInfo dimensionInfo) {
        UpdateInfoProxy.setDimensionInfo(dimensionInfo);
    }

    public static void sendNotify(String key, String content) {
        ProtocolManager.getInstance().sendNotify(key, content);
    }

    public static void setResult(Context context, int resultCode, JSONObject jsonObject) {
        ProtocolManager.getInstance().setResult(context, resultCode, jsonObject);
    }

    public static void startActivity(Context context, String viewUrl, String jsPath, String jsClassName) {
        ProtocolManager.getInstance().startActivity(context, viewUrl, jsPath, jsClassName);
    }

    public static void startActivity(Context context, String viewUrl, String jsPath, String jsClassName, JSONObject jsonObject) {
        ProtocolManager.getInstance().startActivity(context, viewUrl, jsPath, jsClassName, jsonObject);
    }

    public static void startActivityForResult(Context context, String viewUrl, String jsPath, String jsClassName,
                                              int requestCode, JSONObject jsonObject, String launchMode) {
        ProtocolManager.getInstance().startActivityForResult(context, viewUrl, jsPath, jsClassName, requestCode, jsonObject, launchMode);
    }

    public static void replaceFragment(FragmentManager fragmentManager, int contentId, String fragmentName, String jsClassName,
                                       boolean addToBackStack, String viewUrl, String jsPath) {
        ProtocolManager.getInstance().replaceFragment(fragmentManager, contentId, fragmentName, jsClassName, addToBackStack, viewUrl, jsPath);
    }
}
