/*
 * Chat message model for an AI interview room card. content holds the JSON that AIInterRoomViewGen
 * parses into its card data, dynamicAction is run on card tap when present, and deliverid is
 * handed to the video player when it is absent.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

public class AIInterRoomMessage extends AbstractMessage {

    private String dynamicAction;
    private String content;
    private String deliverid;

    /**
     * Only CardGrayType.GRAY (1) selects the grey layout; the default 0 and any other value give
     * the standard card.
     */
    public int reportCardGray;
    public String cardTitle;

    public String getDynamicAction() {
        return dynamicAction;
    }

    public void setDynamicAction(String dynamicAction) {
        this.dynamicAction = dynamicAction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeliverid() {
        return deliverid;
    }

    public void setDeliverid(String deliverid) {
        this.deliverid = deliverid;
    }

    public interface CardGrayType {
        /** 旧样式 **/
        int NORMAL = 0;
        /** 灰度样式 **/
        int GRAY = 1;
    }
}
