/*
 * In-memory form of a job talking card. It holds the raw server JSON shown by TalkingItemViewGen,
 * the post id sent on click, the infoId that identifies the card for duplicate checks and database
 * updates, and the sent flag.
 */
package com.dortefen.bangjob.common.im.msg.talking;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.client.hotfix.Hack;

public class TalkingMessage extends AbstractMessage {

    /**
     * The job id from the server result; TalkingItemViewGen sends nothing when it is null or
     * empty.
     */
    private String postID;

    private long infoId;

    /**
     * Set from btntext when the message is parsed and switched to true on click; it drives the
     * button's state.
     */
    private boolean isSend;

    /**
     * The whole "respData" JSON string, which Gson parses again on every bind.
     */
    private String jsonText;

    public TalkingMessage() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getPostID() {
        ReportHelper.report("a72f99db232431a338500e0c064186d6");
        return postID;
    }

    public void setPostID(String postID) {
        ReportHelper.report("53200745fa02f454b2e2cf6704c86b96");
        this.postID = postID;
    }

    public boolean isSend() {
        ReportHelper.report("071028780d77efaa7d8ce4b488cef006");
        return isSend;
    }

    public void setSend(boolean isSend) {
        ReportHelper.report("e3a1df6fe994c158cad2cf877b3d3c09");
        this.isSend = isSend;
    }

    public String getJsonText() {
        ReportHelper.report("14eb35dcc96fd3d53538c5f184311f1d");
        return jsonText;
    }

    public void setJsonText(String jsonText) {
        ReportHelper.report("fed23ff58d7a7ed265946d4066cc9cb0");
        this.jsonText = jsonText;
    }

    public long getInfoId() {
        ReportHelper.report("aa7fef51ff54376e4ed3b76628d9585b");
        return infoId;
    }

    public void setInfoId(long infoId) {
        ReportHelper.report("c3fc0cbbeb7446975cf96576efc1242b");
        this.infoId = infoId;
    }
}
