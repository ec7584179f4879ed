/*
 * A request task that posts a position's info id, under the lowercase key "infoid", to the
 * AI-interview share endpoint and yields a PositionAiInterviewBean.
 */
package com.dortefen.jobb.position.share;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class GetAiInterviewShareTask extends ZpBaseTask<PositionAiInterviewBean> {

    public GetAiInterviewShareTask(String infoId) {
        addParam("infoid", infoId);
        method(Constant.POST);
    }

    @Override
    public String getBusinessTag() {
        return Constant.ZPB_POSITION_SHARE;
    }

    @Override
    public String getUrl() {
        return Constant.SHARE_AI_INTERVIEW;
    }
}
