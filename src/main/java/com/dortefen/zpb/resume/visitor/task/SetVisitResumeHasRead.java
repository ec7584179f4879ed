/*
 * Configures a request to the URL at index 5 of ResumeUrlManager with the user id, resume id and
 * brand, and takes the response as a plain String.
 */
package com.dortefen.zpb.resume.visitor.task;

import com.dortefen.zpb.resume.common.constant.ResumeUrlManager;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

public class SetVisitResumeHasRead extends ResumeBaseTask<String> {
    public SetVisitResumeHasRead(String encryptedCUserId, String confuseResumeId, int resumeBrand) {
        setUrl(ResumeUrlManager.getResumeUrl(5));
        addParam("encryptedCUserId", encryptedCUserId);
        addParam("confusedResumeId", confuseResumeId);
        addParam("resumeBrand", resumeBrand);
    }
}
