/*
 * Builds trace-log settings objects for list pages and makes random page ids. Each TraceLog is an
 * inner instance of a fresh ZpbListDataBean, so it needs that enclosing bean to be created. It
 * gets the fixed default open flag and time, plus the caller's page type, target URL and pid. The
 * two-argument form supplies the default target URL.
 */
package com.dortefen.zpb.resume.search.log;

import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;

import java.util.Locale;
import java.util.Random;

public class TraceLogHelper {

    private static final int DEFAULT_OPEN = 1;
    private static final int DEFAULT_TIME = 2000;
    private static final String DEFAULT_TARGET_URL = "https://tracelog.example/resumeaction/app/loggather";

    public static ZpbListDataBean.TraceLog createTraceLog(String pageType, String pid) {
        return createTraceLog(pageType, DEFAULT_TARGET_URL, pid);
    }

    public static ZpbListDataBean.TraceLog createTraceLog(String pageType, String targetUrl, String pid) {
        final ZpbListDataBean bean = new ZpbListDataBean();
        ZpbListDataBean.TraceLog log = bean.new TraceLog();
        log.pagetype = pageType;
        log.time = DEFAULT_TIME;
        log.targeturl = targetUrl;
        log.open = DEFAULT_OPEN;
        log.pid = pid;
        return log;
    }

    public static String generateRandomPid() {
        Random random = new Random();
        // Each remainder lies in -999999999..999999999, so its absolute value fits nine digits.
        // Zero-padding both halves gives an 18-digit id; for example, 42 and 7 give
        // 000000042000000007.
        long l1 = Math.abs(random.nextLong() % 1000000000);
        long l2 = Math.abs(random.nextLong() % 1000000000);
        return String.format(Locale.US, "%09d%09d", l1, l2);
    }

}
