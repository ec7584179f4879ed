/*
 * Builds an InstallAppData snapshot of installed packages for the security-info collection.
 * collect() reads the shared context from SecInfoMgr, asks InstallAppInfoDetector for its three
 * package-name lists and copies them into the data object, while code() reports the collection
 * group. A null context, a null map or an empty map all make collect() return null, so callers
 * must handle null.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.InstallAppData;
import com.dortefen.infosecurity.detector.InstallAppInfoDetector;

import java.util.List;
import java.util.Map;

public class InstallAppCollector implements ICollector<InstallAppData> {

    @Override
    public InstallAppData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if (context != null) {
            InstallAppInfoDetector detector = new InstallAppInfoDetector(context);
            Map<String, List<String>> map = detector.getAppList();
            if (map != null && map.size()!= 0) {
                InstallAppData mInstallApp = new InstallAppData();
                mInstallApp.sysAppList = map.get(InstallAppInfoDetector.SYS_APP_LIST);
                mInstallApp.sysThirdAppList = map.get(InstallAppInfoDetector.SYS_THIRD_APP_LIST);
                mInstallApp.thirdAppList = map.get(InstallAppInfoDetector.THIRD_APP_LIST);

                return mInstallApp;
            }
        }
        return null;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_INSTALL_APP;
    }
}
