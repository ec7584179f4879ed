/*
 * Callback that receives the resume-receiving status bean passed to getResumeStatusListener.
 */
package com.dortefen.zpb.resume.support;

import com.dortefen.zpb.resume.deliver.bean.ZpbResumeReceivingBean;

public interface ZpbResumeReceivingStatus {
    void hasReceivingResume(ZpbResumeReceivingBean zpbResumeReceivingBean);
}
