/*
 * Hook on LayoutInflater.inflate(int, ViewGroup) that times the real inflate in wall-clock
 * milliseconds. For each call it pushes one GTRClient record made of the resource name, start time
 * and end time, joined by WAPMConfig.separator.
 */
package com.dortefen.apmsdk.monitor.yhook;

import andhook.lib.HookHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.apmsdk.WAPMConfig;
import com.dortefen.apmsdk.monitor.GTRClient;
import com.dortefen.apmsdk.monitor.GTRCollector;

/**
 * LayoutInflater.inflate 耗时统计 hook
 *
 */

public class ViewBuildHookList {
    private static final String TAG = "HookList_viewbuild";

    @HookHelper.Hook(clazz = LayoutInflater.class, name = ("inflate"))
    public static View inflate(Object $that, int resId, ViewGroup root) {
        String resourcename = "未知";
        try {

            // With no application context, or if the name lookup throws, the default placeholder
            // name is kept and the inflate still runs.
            if(GTRCollector.applicationContext!=null){
                resourcename = GTRCollector.applicationContext.getResources().getResourceName(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the original inflate call falls inside the timed span; the name lookup is excluded.
        long starttime = System.currentTimeMillis();
        Object result = HookHelper.invokeObjectOrigin($that, resId, root);
        long endtime = System.currentTimeMillis();
        GTRClient.pushData("LayoutInflater.inflate"+WAPMConfig.separator+resourcename+WAPMConfig.separator +starttime+ WAPMConfig.separator +endtime );

        return (View) result;
    }
}
