/*
 * Holds the parsed reply to a video-contact request: a result code checked against RESULT_SUCCESS
 * and RESULT_FAIL, an on/off state checked against the STATE_ values, a message and rights-hint
 * texts, image URLs, an action URL and an optional popup with its buttons. Gson fills each
 * annotated field from the JSON key it names.
 */
package com.dortefen.jobb.information.interview.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 视频联系请求结果
 */
public class AIInterInfoVo {
    /**
     * Gson reads this from the JSON key "success", so the integer lands in result even though no
     * key is named result.
     */
    @SerializedName("success")
    public int result;

    /**
     * 开启状态
     */
    @SerializedName(alternate = "toggleStatus", value = "toggle_status")
    public int state;

    /**
     * Values expected in state, which Gson fills from either the toggle_status or the toggleStatus
     * key.
     */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_UNKONWN = -1;

    /**
     * Stays 0 when the JSON has no silent key, since the field initializer runs and Gson leaves
     * absent keys untouched.
     */
    @SerializedName("silent")
    public int silent = 0;

    /**
     * 消息提示
     */
    @SerializedName("msg")
    public String msg;
    /**
     * 权益提示文案 即将行情结束后提示 如：您还有 1 个权益即将到期，点击查看
     */
    public String rightBtnTitle;
    /**
     * 权益提示按钮Action
     */
    public String rightBtnAction;

    @SerializedName("imgurllist")
    public String[] imgurllist;

    /**
     * cases buids拼接成的case
     */
    public String actionUrl;

    /**
     * 权益用完提示弹窗信息
     */
    public TipsPopupWindow popUpWindow;

    /**
     * Values expected in result.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAIL = -1;


    /**
     * 权益用完提示弹窗信息
     */
    public static final class TipsPopupWindow {
        /**
         * 标题 我权益用完啦
         */
        public String title;

        /**
         * 副标题 为避免耽误关键信息，够用就找牛人~权益视频通话
         */
        public String subTitle;

        /**
         * 按钮列表
         */
        public List<ButtonListDTO> buttonList;

        public static class ButtonListDTO {
            /**
             * 邀请视频面试
             */
            public String buttonName;

            /**
             * 邀请视频面试 case url
             */
            public String actionUrl;
        }
    }
}
