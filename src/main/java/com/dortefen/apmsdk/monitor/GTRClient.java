package com.dortefen.apmsdk.monitor;

import com.dortefen.apmsdk.WAPMConfig;
import com.dortefen.apmsdk.net.DataSaveManager;
import com.dortefen.apmsdk.net.model.ViewBuildMonitorData;
import com.dortefen.apmsdk.util.LogUtils;

/**
 * Receives the hooks' records, "kind{sep}name{sep}start{sep}end", and stores them.
 */
public class GTRClient {

    public static void pushData(String record) {
        if (record == null || DataSaveManager.newInstance().getAppInfo() == null) {
            return;
        }
        String[] parts = record.split(java.util.regex.Pattern.quote(WAPMConfig.separator));
        if (parts.length < 4 || !"LayoutInflater.inflate".equals(parts[0])) {
            LogUtils.i("GTRClient", "skip record " + record);
            return;
        }
        try {
            ViewBuildMonitorData data = new ViewBuildMonitorData();
            StringBuilder name = new StringBuilder(parts[1]);
            for (int i = 2; i < parts.length - 2; i++) {
                name.append(WAPMConfig.separator).append(parts[i]);
            }
            data.resourceName = name.toString();
            data.buildStartTime = Long.parseLong(parts[parts.length - 2]);
            data.buildEndTime = Long.parseLong(parts[parts.length - 1]);
            data.buildLifeTime = data.buildEndTime - data.buildStartTime;
            DataSaveManager.newInstance().saveViewBuildMonitorData(data);
        } catch (NumberFormatException e) {
            LogUtils.i("GTRClient", "bad record " + record);
        }
    }
}
