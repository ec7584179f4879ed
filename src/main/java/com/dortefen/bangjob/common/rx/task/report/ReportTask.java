/*
 * Sends a startup-record request with a caller-supplied parameter map through the encrypted task
 * base. It returns the reply wrapper as received, without converting its JSON into another type.
 */
package com.dortefen.bangjob.common.rx.task.report;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.HashMap;
import java.util.Map;

public class ReportTask extends AbsEncryptTask<Wrapper02> {

    private Map<String, Object> params = new HashMap<>();

    public ReportTask() {
        super("https://api.example", "/zcm/v4/startup/recordstartup");
    }

    /**
     * The given map is kept as is, not copied; the no-argument constructor sends an empty map.
     */
    public ReportTask(Map<String, Object> params) {
        super("https://api.example", "/zcm/v4/startup/recordstartup");
        this.params = params;
    }

    @Override
    protected void processParams() {
        setParams(params);
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper02, String json) {
        return wrapper02;
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
