/*
 * Reads every installed application from the PackageManager and sorts the package names by their
 * system flags into three lists, returned in a map under the public key constants. getAppList does
 * all the work in one pass. The instance only keeps the context it was built with, which must be
 * non-null because getPackageManager is called outside the try block.
 */
package com.dortefen.infosecurity.detector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取手机里面安装的App应用
 * <p>
 * Apps Lists
 * sysThirdAppList：被用户更新过的系统应用
 * sysAppList：系统预装应用
 * thirdAppList：第三方应用
 * sysThirdAppList中为系统预装app，同时已经被用户更新的app
 */
public class InstallAppInfoDetector {
    public static final String SYS_THIRD_APP_LIST = "sysThirdAppList";
    public static final String SYS_APP_LIST = "sysAppList";
    public static final String THIRD_APP_LIST = "thirdAppList";
    private Context mContext = null;

    public InstallAppInfoDetector(Context context) {
        mContext = context;
    }

    /**
     * 获取手机里面安装的App系统应用和第三方应用
     *
     * @return 以 sysAppList、sysThirdAppList、thirdAppList 为 key 的包名列表，没有获取到应用时为 null
     */
    public Map<String, List<String>> getAppList() {
        Map<String, List<String>> appListsMap = null;
        PackageManager pm = mContext.getPackageManager();
        try {
            List<ApplicationInfo> appInfoList = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            if (appInfoList != null && appInfoList.size() > 0) {
                appListsMap = new HashMap<>();
                List<String> thirdList = new ArrayList<>();// 第三方应用
                List<String> sysThirdList = new ArrayList<>();// 被更新过的系统应用
                List<String> sysList = new ArrayList<>();// 系统应用
                for (ApplicationInfo appInfo : appInfoList) {
                    // A package with FLAG_SYSTEM always goes into sysList, and if it was also
                    // updated it is added to sysThirdList as well, so sysThirdList is a subset of
                    // sysList; for example an updated preinstalled app appears in both lists,
                    // while a user-installed one goes only to thirdList.
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        sysList.add(appInfo.packageName);

                        //用户更新过的系统应用
                        if ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                            sysThirdList.add(appInfo.packageName);
                        }

                    } else if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                        thirdList.add(appInfo.packageName);
                    }
                }
                // The lists are put only after the loop, so an exception inside it leaves an empty
                // map, which InstallAppCollector treats like no result.
                appListsMap.put(SYS_APP_LIST, sysList);
                appListsMap.put(SYS_THIRD_APP_LIST, sysThirdList);
                appListsMap.put(THIRD_APP_LIST, thirdList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appListsMap;
    }

}
