package com.dortefen.bangjob.common.im.conf.event;

import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打开聊天页时传递页面事件：事件列表按序列号暂存，intent 只带序列号，聊天页创建时取走
 */
public enum EventProtocol {

    INSTANCE;

    private final Map<String, List<OnChatPageEvent>> events = new HashMap<>();

    public synchronized void put(String seri, List<OnChatPageEvent> eventList) {
        if (seri == null || eventList == null) {
            return;
        }
        events.put(seri, new ArrayList<>(eventList));
    }

    /**
     * 取走序列号对应的事件，同一序列号只能取一次；没有时返回null
     */
    public synchronized List<OnChatPageEvent> takeEventList(String seri) {
        return events.remove(seri);
    }
}
