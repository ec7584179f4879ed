/*
 * IntDef codes for where a resume invitation starts; the first three match ZPBResumeEventSource,
 * followed by the talent center and talent search.
 */
package com.dortefen.zpb.resume.interf.annotation;

import androidx.annotation.IntDef;

@IntDef({ZPBResumeInvitation.RESUME_DOWN,
        ZPBResumeInvitation.RESUME_VISITOR,
        ZPBResumeInvitation.RESUME_DELIVER,
        ZPBResumeInvitation.INVITE_CODE_TALENT,//人才中心
        ZPBResumeInvitation.INVITE_CODE_SEARCH,//人才搜索
})
public @interface ZPBResumeInvitation {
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


    int INVITE_CODE_TALENT = 3;

    // Search uses 219 rather than 4, so the codes are not sequential.
    int INVITE_CODE_SEARCH = 219;
}
