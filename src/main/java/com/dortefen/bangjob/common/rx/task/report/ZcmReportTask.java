package com.dortefen.bangjob.common.rx.task.report;

import com.dortefen.client.framework.miit.MiitManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动上报：上报类型和设备的 OAID
 */
public class ZcmReportTask extends ReportTask {

    public ZcmReportTask(int type) {
        super(params(type));
    }

    private static Map<String, Object> params(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("oaid", MiitManager.getInstance().getOAID());
        return params;
    }
}
