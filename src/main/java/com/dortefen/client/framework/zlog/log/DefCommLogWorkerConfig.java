/*
 * Configures the ZLog worker named "log" and returns the fixed KEY constant as its encryption key.
 */
package com.dortefen.client.framework.zlog.log;

import com.dortefen.zlog.workers.ZLogWorkerBaseConfig;

public class DefCommLogWorkerConfig extends ZLogWorkerBaseConfig {

    private static final String KEY = "YOUR_ENCRYPT_KEY";

    @Override
    public String getWorkerName() {
        return "log";
    }

    @Override
    public String getEncryptKey() {
        return KEY;
    }
}
