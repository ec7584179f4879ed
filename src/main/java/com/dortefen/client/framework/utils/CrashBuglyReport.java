/*
 * Sends a caught throwable to Bugly's CrashReport between two log markers, then records the same
 * event with CFTracer.
 */
package com.dortefen.client.framework.utils;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.dortefen.client.framework.component.trace.CFTracer;

public class CrashBuglyReport {

    private final static String TAG = "CrashBuglyReport";

    public static void report(Throwable th,String message){
        // A null or empty message becomes "", so the trace reads "##" followed by the throwable
        // rather than "null##".
        if(TextUtils.isEmpty(message)) {
            message = "";
        }
        BuglyLog.e(TAG,message);
        BuglyLog.e(TAG,"--------crash---begin-----------");
        CrashReport.postCatchedException(th);
        BuglyLog.e(TAG,"--------crash---end-----------");
        CFTracer.trace(TAG,message+"##"+th.toString());
    }

}
