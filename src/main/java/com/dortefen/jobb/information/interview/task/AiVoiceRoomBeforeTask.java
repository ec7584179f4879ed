/*
 * Builds a request to the AI interview precheck endpoint, sending the info id and deliver id, with
 * the response parsed into AiVoiceBeforeBean.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AiVoiceBeforeBean;

public class AiVoiceRoomBeforeTask extends AiInterBaseTask<AiVoiceBeforeBean> {

    public AiVoiceRoomBeforeTask(String infoId, String deliverId) {
        addParam("infoId", infoId);
        addParam("deliverId", deliverId);
    }

    @Override
    public String getUrl() {
        return "https://api.example/aiinter/client/precheck";
    }
}
