/*
 * Network task with a String result, pointed at the resume URL that ResumeUrlManager returns for
 * index 3.
 */
package com.dortefen.zpb.resume.detail.task;

import com.dortefen.zpb.resume.common.constant.ResumeUrlManager;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

public class ResumeSetReadNewTask  extends ResumeBaseTask<String> {

    public ResumeSetReadNewTask(long resumeDeliverId) {
        setUrl(ResumeUrlManager.getResumeUrl(3));
    }
}
