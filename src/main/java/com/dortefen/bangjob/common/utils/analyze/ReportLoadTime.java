package com.dortefen.bangjob.common.utils.analyze;

import android.text.TextUtils;

import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页加载耗时：页面开始加载时记下时间，加载完成或出错时按毫秒上报一次（dev 埋点），之后丢掉这条记录
 */
public class ReportLoadTime {

    private static final ReportLoadTime INSTANCE = new ReportLoadTime();

    private final Map<String, Long> startTimes = new HashMap<>();

    private ReportLoadTime() {
    }

    public static ReportLoadTime instance() {
        return INSTANCE;
    }

    public synchronized void start(String url) {
        if (!TextUtils.isEmpty(url)) {
            startTimes.put(url, System.currentTimeMillis());
        }
    }

    public void loadUrlfinish(String url, boolean report) {
        end(url, "zcm_web_load_finish", report);
    }

    public void loadUrlError(String url, boolean report) {
        end(url, "zcm_web_load_error", report);
    }

    private void end(String url, String key, boolean report) {
        Long start;
        synchronized (this) {
            start = url == null ? null : startTimes.remove(url);
        }
        if (start == null) {
            return;
        }
        if (report) {
            ZCMTrace.traceDev(key, url, String.valueOf(System.currentTimeMillis() - start));
        }
    }
}
