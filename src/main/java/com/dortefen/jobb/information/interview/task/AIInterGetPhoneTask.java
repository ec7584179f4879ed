/*
 * POST request that fetches the resume's phone data for one delivery, sent as deliverid and read
 * as AiResumePhoneBean.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AiResumePhoneBean;

public class AIInterGetPhoneTask extends AiInterBaseTask<AiResumePhoneBean>{

    public AIInterGetPhoneTask(String delivery) {
        addParam("deliverid",delivery);
    }

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getresumemobile";
    }
}
