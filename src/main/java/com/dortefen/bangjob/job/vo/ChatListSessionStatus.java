/*
 * Wraps a list of session-state and content pairs parsed from JSON through JsonUtils, and finds
 * the content text that belongs to a given state string.
 */
package com.dortefen.bangjob.job.vo;

import android.text.TextUtils;

import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.List;

public class ChatListSessionStatus {

    private List<SessionStatusItem> chatListSessionStatus;

    public List<SessionStatusItem> getChatListSessionStatus() {
        return chatListSessionStatus;
    }

    public static ChatListSessionStatus fromJson(String json) {
        return JsonUtils.fromJson(json, ChatListSessionStatus.class);
    }

    public static class
    SessionStatusItem {
        private String sessionState;
        private String content;

        public String getSessionState() {
            return sessionState;
        }

        public String getContent() {
            return content;
        }
    }

    public String
    getContentForSessionState(String type) {

        // An empty list or empty query gives "", a match gives the first matching item's content,
        // and no match falls through to null, so callers must handle both results.
        if (CollectionUtils.isEmpty(chatListSessionStatus) || TextUtils.isEmpty(type)) {
            return "";
        }

        for (SessionStatusItem itemData : chatListSessionStatus) {
            if (itemData.getSessionState().equals(type)) {
                return itemData.getContent();
            }
        }

        return null;
    }
}
