/*
 * Fetches the filter options for the AI interview list as AiVideoListFilterBean. It extends
 * ZpBaseTask directly, so the method is the base default, and the constructor adds a fixed version
 * parameter.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;

public class AIInterListFilterTask extends ZpBaseTask<AiVideoListFilterBean> {
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getFilterItemV2";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    public AIInterListFilterTask() {
        addParam("version", "5");
    }
}
