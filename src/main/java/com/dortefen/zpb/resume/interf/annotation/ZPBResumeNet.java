/*
 * IntDef codes that select resume network endpoints, which ResumeUrlManager.getResumeUrl turns
 * into URLs, as GetDownloadTask does.
 */
package com.dortefen.zpb.resume.interf.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps this annotation only for lint checks; it is left out of class files and
 * cannot be read by reflection.
 */
@IntDef({
        ZPBResumeNet.DOWNLOAD_RESUME_LIST,
        ZPBResumeNet.VISITOR_RESUME_LIST,
        ZPBResumeNet.VISITOR_SET_READ,
        ZPBResumeNet.VISITOR_BANNER
})
@Retention(RetentionPolicy.SOURCE)
public @interface ZPBResumeNet {
    /**
     * 下载简历列表接口
     */
    int DOWNLOAD_RESUME_LIST = 3;

    /**
     * 看过我列表接口
     */
    int VISITOR_RESUME_LIST = 4;

    /**
     * 置为已读
     */
    int VISITOR_SET_READ = 5;

    /**
     * 顶部banner
     */
    int VISITOR_BANNER = 6;
}
