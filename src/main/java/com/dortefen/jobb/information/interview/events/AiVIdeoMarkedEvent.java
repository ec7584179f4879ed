/*
 * Carries an AiVideoMarkResultVo as the payload of a SimpleEvent with a fixed tag, so listeners
 * matching that tag receive the mark result.
 */
package com.dortefen.jobb.information.interview.events;

import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;
import com.dortefen.jobb.information.vo.AiVideoMarkResultVo;

public class AiVIdeoMarkedEvent extends SimpleEvent<AiVideoMarkResultVo> {

    public AiVIdeoMarkedEvent(AiVideoMarkResultVo data) {
        super("resume_ai_video_marked", data);
    }
}
