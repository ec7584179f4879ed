package com.dortefen.apmsdk.util;

import com.dortefen.apmsdk.net.DataSaveManager;
import com.dortefen.apmsdk.net.model.ActivityInfo;
import com.dortefen.apmsdk.net.model.ViewDrawMonitorData;

import java.util.ArrayDeque;

/**
 * Times nested ViewGroup.dispatchDraw calls: each before/after pair becomes one record with its
 * depth in the draw tree, the path of class names from the outermost group, and its order.
 */
public class ViewDrawUtil {

    private static final ArrayDeque<ViewDrawMonitorData> stack = new ArrayDeque<>();
    private static int orderId = 0;

    public static synchronized void onViewGroup_dispatchDraw_before(String clsName, String id) {
        ViewDrawMonitorData data = new ViewDrawMonitorData();
        data.drawClassName = clsName;
        data.objectHashCode = id;
        data.drawBegin = System.currentTimeMillis();
        data.drawDeep = stack.size();
        ViewDrawMonitorData parent = stack.peek();
        data.drawPath = parent == null ? clsName : parent.drawPath + "/" + clsName;
        data.drawOrderId = orderId++;
        stack.push(data);
    }

    public static synchronized void onViewGroup_dispatchDraw_after() {
        ViewDrawMonitorData data = stack.poll();
        if (data == null) {
            return;
        }
        data.drawEnd = System.currentTimeMillis();
        DataSaveManager manager = DataSaveManager.newInstance();
        ActivityInfo info = manager.getActivityInfo();
        if (info != null) {
            data.activityDClassName = info.className;
        }
        if (manager.getAppInfo() != null) {
            manager.saveViewDrawMonitorData(data);
        }
    }
}
