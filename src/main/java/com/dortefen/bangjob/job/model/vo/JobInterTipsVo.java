/*
 * Holds the tips data for one chat session: deliverable flags, interview state, the linked resume
 * and job, quick-reply timing, and the top-banner buttons. It is a Serializable field holder, and
 * JSON maps onto it through Gson names. Its helper methods turn integer or string flags into
 * booleans. The bcgroup getters return fixed defaults when that block is absent. Each TopButtons
 * instance classifies itself by comparing its code string.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dortefen.bangjob.common.im.vo.QuickReplyResponseVo;

import java.io.Serializable;
import java.util.List;

/**
 * 职位邀约Tips 实体
 */

public class JobInterTipsVo implements Serializable {
    public String interviewId;
    public String interviewCode;
    public String interviewState;
    public String interviewMsg;
    public String timeText;

    //deliveryReceivedStatus 1：投递已收到；0：投递未收到
    public String deliveryReceivedStatus;
    public String interviewType;
    public AssociatedResume associatedResume;
    public AssociatedInfo associatedInfo;
    /**
     * The JSON key "recommendReply" fills this field, so renaming the Java field leaves the wire
     * name unchanged, but editing the annotation does not.
     */
    @SerializedName("recommendReply")
    public Reply reply;
    public QuickReplyResponseVo quickReply;

    /**
     * 求职者留资标识
     */
    public int imFeedback = 0;
    /**
     * 控制快捷回复发消息的标识:1 - 发一条消息：发送快捷回复消息；0 - 不发
     */
    public int shieldBtnFlag = 0;
    /**
     * 0:不开，1:支持历史消息播报，此开关打开才能发历史消息（虚拟消息）
     */
    public int sendSwitch = 0;

    /**
     * 新招聘人消息自动发送消息封装
     */
    public List<IMMsgContent> virtualMsg;

    /**
     * Starts as an empty object, so a newly constructed instance has a non-null wxGuidePop whose
     * fields are all null.
     */
    public WXGuidePop wxGuidePop = new WXGuidePop();

    /**
     * 招聘者新消息弹窗推荐
     */
    public RecTipsIMData recommendTip;

    public List<KeyBoardFun> keyBoardFuncs;

    public List<TopButtons> topBanner;

    /**
     * @return 是否为投递收到状态
     */
    public static boolean isDeliveryReceived(String deliveryReceivedStatus){
        // The literal is the receiver, so a null argument returns false instead of throwing. "0"
        // and any other text also return false.
        return "1".equals(deliveryReceivedStatus);
    }

    /**
     *
     * @return 快速回复是否显示转菊花
     */
    public boolean isShieldBtn(){
        // Only the exact value 1 counts; the default 0 and any other number mean off.
        return shieldBtnFlag == 1;
    }

    /**
     *
     * @return 是否发送历史消息（虚拟消息）
     */
    public boolean isSendVirtualMsg(){
        return sendSwitch == 1;
    }

    /**
     * @return 是否已标记为不合适
     */
    public boolean isUnfit() {
        // Only 3 means unfit; the default 0 and every other value return false.
        return imFeedback == 3;
    }

    public static class KeyBoardFun implements Serializable {
        public String name;
        public String type;
    }

    public static class WXGuidePop implements Serializable {
        public String title;
        public String text;
        public String openButtonText;
        public String openButtonUrl;
        public String ignoreButtonText;
        public String ignoreButtonUrl;
        public String traceActionId;
    }

    public static class AssociatedInfo implements Serializable {
        public String infoId;
        public String infoUrl;
        public String address;
        public String state;
        public String infoTip;
        public String label;
        public String infoName;
        public String salary;
        public String experience;
    }

    public static class AssociatedResume implements Serializable {
        public String confusedResumeId;
        public String detailUrl;
        public String avatar;
        public String name;
        public List<EduExp> eduExp;
        public List<WorkExp> workExp;
        public String brandPic;
        public String tags;

        public long source;
        public long bizId;
        public int bizType;
        public long interval;

        public static class EduExp implements Serializable {
            public String graduateTime;
            public String major;
            public String schoolName;
        }

        public static class WorkExp implements Serializable {
            public String companyName;
            public String positionName;
            public String positionTime;
        }
    }

    public static class Reply implements Serializable {
        /**
         * 快捷回复开关:1开启，其他关闭
         */
        public static final int SWITCH_ON = 1;
        /**
         * 距离发消息时，还剩时间，单位毫秒
         */
        public long intervalTime;
        /**
         * 发消息的标识
         */
        @SerializedName("replySwitch")
        public int replySwitch;

        @Override
        public String toString() {
            return "Reply{" +
                    "intervalTime=" + intervalTime +
                    ", replySwitch=" + replySwitch +
                    '}';
        }
    }


    /**
     * "1" here is the same literal that isDeliveryReceived tests for.
     */
    interface DeliveryReceiveStatus {
        String DELIVERY_RECEIVED_STATUS_RECEIVED = "1";
        String DELIVERY_RECEIVED_STATUS_UNRECEIVED = "0";
    }

    /**
     * These codes are Strings, so compare them with equals rather than ==.
     */
    public interface InterviewCode {

        String INTER_STATES_WAIT = "3";

        String INTER_STATES_NO = "2";

        String INTER_STATES_YES = "1";
    }

    public static class IMMsgContent implements Serializable {
        public String type;
        public String content;
    }

    /**
     * Returns 0 when the bcgroup block is missing.
     */
    public int getNewbieInverval() {
        if (bcgroup == null) {
            return 0;
        }
        return bcgroup.newbieInverval;
    }

    /**
     * markGray is a boxed Boolean, so both null checks are needed; returning a null Boolean into
     * this primitive result would throw a NullPointerException when unboxed.
     */
    public boolean isMarkGray() {
        if (bcgroup == null) {
            return false;
        }
        if (bcgroup.markGray == null) {
            return false;
        }
        return bcgroup.markGray;
    }

    /**
     * Returns null only when bcgroup is absent; otherwise the int is boxed, so an unset id comes
     * back as 0 rather than null.
     */
    public Integer getMarkGroupId() {
        if (bcgroup == null) {
            return null;
        }
        return bcgroup.markGroupId;
    }

    /**
     * Gives "" only when bcgroup is missing; a present bcgroup with no name still returns null.
     */
    public String getMarkGroupName() {
        if (bcgroup == null) {
            return "";
        }
        return bcgroup.markGroupName;
    }

    public BcGroup bcgroup;

    public static class BcGroup implements Serializable {
       /**
        * Boxed, so it can hold null; isMarkGray reads null the same as false.
        */
       public Boolean markGray = false;
        public int newbieInverval;
        public int markGroupId;
        public String markGroupName;
    }

    public static class RecTipsIMData implements Serializable {

        /**
         * A fixed serialVersionUID keeps the Java serialization version of this class stable when
         * its fields change.
         */
        private static final long serialVersionUID = 3664876280292801167L;

        public String text;
        public String btnText;
        public int style;
        public String btnUrl;

        /**
         * 格式：一级业务标识_一级触发事件_数据id
         */
        public String logParam;
    }

    public static class TopButtons implements Serializable {
        public String name;
        public String icon;
        public boolean isShow;
        public boolean enable;
        // 后台接口通知提示语
        public String toast;
        public int localIconRes = 0;
        public String code;
        public String url;
        public String status;

        /**
         * TextUtils.equals is null-safe, so a button with a null code matches none of these
         * checks.
         */
        public boolean isExchangeWX() {
            return TextUtils.equals(code, "exchange_wx");
        }

        public boolean isCall() {
            return TextUtils.equals(code, "call");
        }

        public boolean isExchangePhone() {
            return TextUtils.equals(code, "exchange_phone");
        }

        public boolean isImFeedback() {
            return TextUtils.equals(code, "im_feedback");
        }

        public boolean isUnFit() {
            return TextUtils.equals(code, "mark_unfit");
        }

        public boolean isUnFitCancel() {
            return TextUtils.equals(code, "cancel_unfit");
        }

        /**
         * Both convenience constructors force isShow to true and leave enable false.
         */
        public TopButtons(String code, String name, String url) {
            this.code = code;
            this.name = name;
            this.url = url;
            isShow = true;
        }

        public TopButtons(String code, String name) {
            this.code = code;
            this.name = name;
            isShow = true;
        }

        /**
         * Leaves every field at its default: isShow and enable false, localIconRes 0, strings
         * null.
         */
        public TopButtons() {

        }

    }

    public String phoneNumber;
    public String unlockingPrompt;
    public String phoneBlockingRoute;
    public String wxBlockingRoute;

}
