/*
 * Int codes for environment reports, limited by IntDef so that lint flags other values.
 */
package com.dortefen.zpb.resume.interf.annotation;

import androidx.annotation.IntDef;

@IntDef({
        ZPBEnvReportCode.RESUME_CLICK_CALL,
        ZPBEnvReportCode.RESUME_EXPO_TAB_VISITOR,
        ZPBEnvReportCode.RESUME_DELIVER_CREATE,
        ZPBEnvReportCode.CLICK_CALL_CLIENT,
        ZPBEnvReportCode.CLICK_SEARCH
})
public @interface ZPBEnvReportCode {
    int RESUME_CLICK_CALL = 0;

    int RESUME_EXPO_TAB_VISITOR = 1;

    int RESUME_DELIVER_CREATE = 2;

    // The click codes jump to 10020 and 10021, so the values are not one contiguous range.
    int CLICK_CALL_CLIENT = 10020;

    int CLICK_SEARCH = 10021;
}
