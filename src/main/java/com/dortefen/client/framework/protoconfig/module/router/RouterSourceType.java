/*
 * Lists route source kinds; only SCHEME and PUSH are not deprecated, the other eight carry
 * @Deprecated.
 */
package com.dortefen.client.framework.protoconfig.module.router;

public enum RouterSourceType {
    SCHEME, PUSH, @Deprecated OPERATION, @Deprecated SYSMSG, @Deprecated WEB, @Deprecated CHAT,
    @Deprecated JOB_MANAGMENT, @Deprecated AI_VIDEO_RESUME, @Deprecated AI_VIDEO_RESUME_JOB_LIST,
    @Deprecated AI_VIDEO_RESUME_NO_DATA
}
