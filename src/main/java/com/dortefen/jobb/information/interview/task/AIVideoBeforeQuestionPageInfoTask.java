/*
 * Fetches the state for the page shown before AI video questions, keyed by a long infoid.
 * processParams is overridden with an empty body, so the base class's version of that step does
 * not run for this request.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoBeforeQuestionPageVo;

public class AIVideoBeforeQuestionPageInfoTask extends ZpBaseTask<AIVideoBeforeQuestionPageVo> {

    private long infoid;

    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/getinfostate";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    protected void processParams() {

    }

    public AIVideoBeforeQuestionPageInfoTask(long infoid) {
        this.infoid = infoid;
        addParam("infoid", infoid);
    }
}
