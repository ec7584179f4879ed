/*
 * Implements the JS engine's crash listener by forwarding each throwable, together with its JSON
 * data, to ZCMCrashReport.
 */
package com.dortefen.bangjob.du.crash;

import android.text.TextUtils;

import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.job.dynamicupdate.jsengine.crash.JsCrashListener;

public class CrashReport implements JsCrashListener {

    @Override
    public void onReport(String usersstack) {
        if (TextUtils.isEmpty(usersstack)) {
            return;
        }
    }

    @Override
    public void report(Throwable throwable, String jsonData) {
        ZCMCrashReport.report(throwable, jsonData);
    }
}
