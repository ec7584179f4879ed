/*
 * Fetches the auto-close information as an AutoCloseBean, by POST with no parameters of its own.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AutoCloseBean;

public class AiInterAutoClose extends AiInterBaseTask<AutoCloseBean>{
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getAutoCloseInfo";
    }
}
