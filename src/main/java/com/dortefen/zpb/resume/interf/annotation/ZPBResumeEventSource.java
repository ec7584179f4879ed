/*
 * IntDef codes for which resume list an event came from: downloaded, visitor or received, numbered
 * 0 to 2.
 */
package com.dortefen.zpb.resume.interf.annotation;

import androidx.annotation.IntDef;

/**
 * The values match the first three ZPBResumeInvitation codes.
 */
@IntDef({
        ZPBResumeEventSource.RESUME_DOWN,
        ZPBResumeEventSource.RESUME_VISITOR,
        ZPBResumeEventSource.RESUME_DELIVER
})
public @interface ZPBResumeEventSource {
    /**
     * 下载简历
     */
    int RESUME_DOWN = 0;

    /**
     * 看过我
     */
    int RESUME_VISITOR = 1;

    /**
     * 收到的简历
     */
    int RESUME_DELIVER = 2;
}
