package com.dortefen.bangjob;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The outside crash service ends the process after any uncaught error, which on the JVM would end
 * the whole test run: under test it is not installed.
 */
@Implements(CrashReport.class)
public class ShadowBuglyCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }
}
