/*
 * Keeps one process-wide list of chat page events, seeded with a resume-info event when the enum
 * constant is built; add skips any event the list already holds.
 */
package com.dortefen.bangjob.common.im.conf.event;

import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;
import com.dortefen.bangjob.common.im.msg.resume.GetChatResumeinfoEvent;

import java.util.ArrayList;
import java.util.List;

public enum ResidentEventPool {

    INSTANCE;

    private List<OnChatPageEvent> onChatPageEventList = new ArrayList<>();

    ResidentEventPool() {
        init();
    }

    public void add(OnChatPageEvent event){
        // Uses equals, so adding the same handler again is a no-op.
        if(onChatPageEventList.contains(event)){
            return;
        }
        onChatPageEventList.add(event);
    }

    public List<OnChatPageEvent> getOnChatPageEventList(){
        // Returns the live list itself, not a copy.
        return onChatPageEventList;
    }

    private void init(){
        add(new GetChatResumeinfoEvent());
    }

}
