/*
 * Opens another app only if its package is on an allow list. It tries the app's scheme URL first,
 * then its launch intent, and falls back to the store detail page through MarketUtils when neither
 * starts. openAppOrMarket drives this: it checks the list, calls openApp, and sends one trace
 * event saying whether the app or the store was opened, with the package and scheme as JSON.
 * openApp refuses uninstalled packages before trying to launch anything.
 */
package com.dortefen.zpb.settle.in.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动三方应用
 * 1.优先通过scheme启动，没有scheme则通过包名启动
 * 2.如果没有安装程序，则打开应用商店，到应用详情
 */
public class OpenAPPUtils {
    private static final String TAG = "OpenAPPUtils";

    ///白名单
    private static List<String> getWhiteList(List<String> whiteList) {
        // A caller's non-empty list is copied and replaces the defaults entirely; null or empty
        // uses the three default packages. Matching is exact on the full package name, not by
        // prefix.
        if (whiteList != null && !whiteList.isEmpty()) {
            return new ArrayList<>(whiteList);
        } else {
            return Arrays.asList("com.dortefen", "com.oblalor.android", "com.dortefen.bangjob");
        }
    }

    /**
     * 尝试打开其它应用，
     * 有scheme通过scheme打开，如果没安装，尝试跳到应用商店
     * 如果没有scheme，尝试通过包名打开，如果没安装，尝试跳到应用商店
     *
     * @param context     上下文
     * @param packageName 包名
     * @param schemeUrl   scheme跳转
     * @param whiteList   打开程序的白名单 为空则使用默认白名单 com.dortefen、com.oblalor.android、com.dortefen.bangjob, 传入则使用传入白名单
     */
    public static void openAppOrMarket(Context context, String packageName, String schemeUrl, List<String> whiteList) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return;
        }
        // 只允许白名单中的包名打开
        List<String> whiteList1 = getWhiteList(whiteList);
        // A package that is not on the list returns with only a debug log: no store launch and no
        // trace.
        if (!whiteList1.contains(packageName)) {
            Logger.d(TAG, String.format("packageName:%s 不在白名单中，无法打开", packageName));
            return;
        }
        // 记录打了点 zp_b_open_market、zp_b_open_app
        Map<String, String> map = new HashMap<>();
        map.put("packageName", packageName);
        // A null scheme is recorded as an empty string, so the JSON always carries both keys.
        map.put("schemeUrl", schemeUrl == null ? "" : schemeUrl);
        String ex1 = JsonUtils.toJson(map);
        // The store fallback runs whenever openApp returns false, whether the package is not
        // installed or is installed without a usable entry.
        if (!openApp(context, packageName, schemeUrl)) {
            MarketUtils.launchAppDetail(context, packageName);
            // Both outcomes share the second trace argument; only the first one tells them apart.
            ZpTrace.build(getTracePage(), "zp_b_open_market", "zp_b_open_app").withEx1(ex1).trace();
        } else {
            ZpTrace.build(getTracePage(), "zp_b_open_app", "zp_b_open_app").withEx1(ex1).trace();
        }
    }


    /**
     * 尝试打开其它应用，
     * 优先通过scheme打开，
     * 如果没有scheme,尝试通过包名打开，如果没安装，则返回false
     * 简单的来说，如果传入包名没安装，则一定返回false
     *
     * @param context     上下文
     * @param packageName 应用的包名
     * @param schemeUrl   应用的scheme跳转
     */
    public static boolean openApp(Context context, String packageName, String schemeUrl) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }

        // Checked first, so a scheme URL is never tried for an uninstalled package, even if
        // another app could handle it.
        if (!isAppInstalled(context, packageName)) {
            Logger.d(TAG, String.format("packageName:%s 未安装，无法打开", packageName));
            return false;
        }

        try {
            // 优先通过scheme打开
            if (schemeUrl != null && !schemeUrl.isEmpty()) {
                // A failing scheme launch is caught here, so control falls through to the
                // package's launch intent instead of returning false.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
                    // 设置为FLAG_ACTIVITY_NEW_TASK，以便能够从非Activity上下文启动
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 尝试通过包名打开
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // 设置为FLAG_ACTIVITY_NEW_TASK，以便能够从非Activity上下文启动
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } else {
                // 没有可启动的入口
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断应用是否已安装
     *
     * @param context Android上下文
     * @param packageName 应用的包名
     * @return 如果应用已安装返回true，否则返回false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Flags 0 asks for no extra package info. Only NameNotFoundException counts as not
        // installed; other exceptions reach the caller.
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A new anonymous page object is created on each call, giving every trace from this class the
     * same fixed page name.
     */
    private static ITracePage getTracePage() {
        return new ITracePage() {
            @Override
            public String getTracePageName() {
                return "OpenAPPUtils";
            }
        };
    }

}
