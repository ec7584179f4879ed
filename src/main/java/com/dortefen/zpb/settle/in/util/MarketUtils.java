package com.dortefen.zpb.settle.in.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.app.PackageUtils;

import java.util.Map;

public class MarketUtils {

    /**
     * 启动应用商店
     * @param context 上下文
     * @param pkgName 需要启动的包名
     */
    public static void launchAppDetail(Context context, String pkgName) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        try {
            // NEW_TASK allows starting from a non-activity context; any failure, such as no app
            // handling the URI, is caught and printed.
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String marketPkg = getMarketPackage(context);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用商店的包名
     * @param context 上下文
     * @return 应用商店的包名
     */
    public static String getMarketPackage(Context context) {
        String marketPkg = null;
        // Keyed by upper-cased manufacturer name. A brand may list several store packages, which
        // are tried in order; on an OPPO device, for example, com.oppo.market wins and
        // com.heytap.market is used only if the first is not installed.
        Map<String, String[]> markets = new ArrayMap<>();
        markets.put("HUAWEI", new String[]{"com.huawei.appmarket"});
        markets.put("XIAOMI", new String[]{"com.xiaomi.market"});
        markets.put("OPPO", new String[]{"com.oppo.market", "com.heytap.market"});
        markets.put("VIVO", new String[]{"com.bbk.appstore"});
        String deviceName = Build.MANUFACTURER.toUpperCase();
        // An unlisted manufacturer yields null, which leaves the launch intent without a target
        // package.
        if (!markets.containsKey(deviceName)) {
            return null;
        }
        String[] allowPkgs = markets.get(deviceName);
        if (CollectionUtil.isEmpty(allowPkgs)) {
            return null;
        }
        for (String allowPkg : allowPkgs) {
            if (PackageUtils.getInstalledPackage(context, allowPkg, PackageManager.GET_ACTIVITIES) != null) {
                marketPkg = allowPkg;
                break;
            }
        }
        // Null when none of the brand's stores is installed.
        return marketPkg;
    }
}
