/*
 * Requests the current AI interview info as an AIInterInfoVo, sent by POST with no parameters of
 * its own.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AIInterInfoVo;

public class AIInterGetAIInterInfoTask extends AiInterBaseTask<AIInterInfoVo>{
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getaiinterinfo";
    }
}
