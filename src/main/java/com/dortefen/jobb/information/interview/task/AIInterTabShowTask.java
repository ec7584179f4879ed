/*
 * Asks whether the AI interview entrance may be shown, read as AiInterviewTabShow. It extends
 * ZpBaseTask directly, so the constructor sets POST itself.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.interview.bean.AiInterviewTabShow;

// ai面试入口接口
public class AIInterTabShowTask extends ZpBaseTask<AiInterviewTabShow> {
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/canShowAiEntrance";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    public AIInterTabShowTask() {
        setMethod("POST");
    }
}
