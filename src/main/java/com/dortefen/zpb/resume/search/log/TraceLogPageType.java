/*
 * Turns page-type templates into strings for the running host app. Each template has a leading %s
 * slot that getPageType fills with "58", "zcm" or "gj", checking the host checks in that order. A
 * null or empty template gives an empty string. The three getters apply this to the visitor, call
 * and download templates.
 */
package com.dortefen.zpb.resume.search.log;

import android.text.TextUtils;

import com.dortefen.zpb.platform.api.host.ZPHostAppUtils;

public class TraceLogPageType {
    public static final String PAGE_VISITOR_RESUMES = "%sapp_pro_visitor_resumes";
    public static final String PAGE_CALL_RESUMES = "%sapp_call_resumes";
    public static final String PAGE_DOWNLOAD_RESUMES = "%sapp_download_resumes";

    public static String getPageType(final String pageType) {
        if (TextUtils.isEmpty(pageType)) {
            return "";
        }
        String type = ZPHostAppUtils.isApp58() ? "58" : (ZPHostAppUtils.isAppZCM() ? "zcm" : "gj");
        // A template without %s comes back unchanged; any other format specifier in it would make
        // String.format throw.
        return String.format(pageType, type);
    }

    public static String getVisitorPageType() {
        return getPageType(PAGE_VISITOR_RESUMES);
    }

    public static String getCallPageType() {
        return getPageType(PAGE_CALL_RESUMES);
    }

    public static String getDownloadPageType() {
        return getPageType(PAGE_DOWNLOAD_RESUMES);
    }
}
