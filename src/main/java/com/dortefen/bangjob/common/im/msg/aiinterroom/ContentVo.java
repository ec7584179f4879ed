/*
 * Describes a report card's content: texts, an image, a bottom label and icon, video details,
 * match and opinion texts, a report status and a list of bottom buttons, each with its own dynamic
 * action.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import com.google.gson.annotations.SerializedName;
import com.dortefen.hrg.minicard.beans.DynamicActionParams;

import java.util.List;

public class ContentVo {
    public String title;

    public String subTitle;

    public String imageUrl;//图片链接

    public String bottomIcon;//底部文字icon链接

    public String bottomText;//底部文字

    public int showPlayIcon;//是否展示播放按钮

    public String videoDuration;//视频播放时长

    public String reportMatch;

    public String reportOpinion;

    public List<BottomBtnBean> buttonList;

    /**
     * Defaults to NO_REPORT, so a card whose data sets no status reads as not reported.
     */
    public String status = "0";// 取值见 CardReportJudgeState

    public static class BottomBtnBean {

        public String btnStr;

        public String bizId;

        @SerializedName("dynamicAction")
        public DynamicActionParams dynamicAction;
    }


    // 上报状态定义
    public interface CardReportJudgeState {

        String NO_REPORT = "0";

        String PASS_REPORT = "1";

        String UN_PASS_REPORT = "2";

    }

}
