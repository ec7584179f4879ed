/*
 * Same shape as the resume-phone request but for a virtual number: one deliverid parameter, with
 * the result read as AiResumePhoneBean.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AiResumePhoneBean;

public class AIInterGetVirtualTask extends AiInterBaseTask<AiResumePhoneBean> {

    public AIInterGetVirtualTask(String delivery) {
        addParam("deliverid",delivery);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getvirtualmobile";
    }
}
