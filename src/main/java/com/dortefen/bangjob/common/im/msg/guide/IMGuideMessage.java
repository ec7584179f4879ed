/*
 * UI-side model of a guide card, built from the raw fields of IMGuideMsg. The constructor turns
 * the raw button JSON into a ButtonDTO through JsonUtils and copies the other fields as given.
 * exchangeBizToInt maps a bizID to the number used in trace events.
 */
package com.dortefen.bangjob.common.im.msg.guide;

import com.google.gson.annotations.SerializedName;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.client.core.utils.JsonUtils;

import org.json.JSONObject;

public class IMGuideMessage extends AbstractMessage {

    @SerializedName("button")
    public ButtonDTO button; // 按钮
    @SerializedName("title")
    public String title;    //卡片标题（文本）
    @SerializedName("desc")
    public String desc; //卡片@列表描述（文本）
    @SerializedName("bizID")
    public String bizID; // 触发原因，表示是哪一个功能的消息卡片
    @SerializedName("listTitle")
    public JSONObject listTitle; //显示在列表中的描述
    @SerializedName("track")
    public String track; //消息卡片埋点

    public IMGuideMessage(JSONObject button, String title, String desc, String bizID, JSONObject listTitle, String track) {
        // A null button stays null, and IMGuideGen then draws a card with empty button text and no
        // click handling.
        this.button = button != null ? JsonUtils.getDataFromJson(button.toString(), ButtonDTO.class) : null;
        this.title = title;
        this.desc = desc;
        this.bizID = bizID;
        this.listTitle = listTitle;
        this.track = track;
    }

    public static class ButtonDTO {
        @SerializedName("hasClick")
        public boolean hasClick; //是否被点击
        @SerializedName("text")
        public String text; //按钮文案
        @SerializedName("track")
        public String track; //按钮点击埋点
    }

    public interface GuideBizType {
        /**
         * 获取wx
         */
        String EXCHANGE_WECHAT = "exchange_wechat";
        /**
         * 获取手机号
         */
        String EXCHANGE_PHONE = "exchange_phone";
    }

    /**
     * Example: "exchange_wechat" gives 0, while "exchange_phone" or any other value gives -1.
     */
    public static int exchangeBizToInt(String bizType) {
        if (bizType.equals(GuideBizType.EXCHANGE_WECHAT)) {
            return 0;
        }
        return -1;
    }
}
