/*
 * Holds one resume row of an interview list along with its feedback fields, and turns the feedback
 * state into display text, a text size and a color resource. The three getFeedBack methods all
 * branch on feedBackId alone, so text, size and color always agree for the same value. The nested
 * interfaces only group constant codes.
 */
package com.dortefen.bangjob.job.videointerview.vo;

import com.dortefen.bangjob.R;

public class JobMultiResumeItemVo {
    public long beginTime;
    public long endTime;
    public String edu;
    public String exp;
    /**
     * 关联id 根据面试类型不同 可为 企信，约面
     */
    public String relationId;
    public String ruserid;//简历ruserid
    public String icon;
    public String name;
    public String time;
    public String age;
    public int isClose;//简历是否关闭 1 关闭
    public int source;
    public String sourceType;
    public String inviteSource;
    public int sex;
    public JobMultiResumeVo resumeDetail;
    public String fontKey;
    public String ageStr;
    public String position;//投递职位
    /***
     * 面试类型 视频面试、同城面试、电话面试
     */
    public String interviewType;//面试类型 "1"视频面试 "2" 同城面试 "3" 电话面试
    /***
     * 面试职位
     */
    public String interviewPosition;
    /**
     * 面试官评价所需的面评主键ID
     */
    public String feedBackId;
    /**
     * 不合适原因
     */
    public String noSuitableReason;
    /**
     * 面试描述
     */
    public String interviewDesc;

    public String interviewId;
    public String id;//面评Id

    /***
     * 0 未关闭 1 关闭
     */
    public interface ResumeCloseType {
        /**
         * These values match the isClose field, where 1 means the resume is closed.
         */
        int RESUME_NO_CLOSE = 0;
        int RESUME_CLOSE = 1;
    }

    public interface ResumeSourceType {
        /**
         * wb 代表有面试标签
         * zcm 代表无面试标签
         */
        String RESUME_YES_SUITABLE = "wb";//有面试标签通过的 出现感兴趣和不合适
        String RESUME_NO_SUITABLE = "zcm";//无面试标签未通过的 只能显示其他
        String RESUME_SUITABLE = "wx";//无面试标签通过的 只能显示其他
    }

    /**
     * 投递来源
     */
    public interface InviteSource {
        String SOURCE_IM = "gt";
        String SOURCE_DELIVERY = "td";
        String SOURCE_DOWNLOAD = "xz";
    }

    /***
     * 0:标记 1:合适 2:不合适原因 3:未面试 4:面试官 5：取消面试
     */
    public String getFeedBackContent() {
        if ("1".equals(feedBackId)) {
            return "合适";
        } else if ("2".equals(feedBackId)) {
            return noSuitableReason;
        } else if ("3".equals(feedBackId)) {
            return "未面试";
        } else if ("5".equals(feedBackId)) {
            return "取消面试";
        } else if ("0".equals(feedBackId)) {
            return "标记";
        } else if ("4".equals(feedBackId)) {
            return "面试官";
        } else {
            return "";
        }
    }

    /**
     * Code "2" gets the smaller size 12. Every other value, null included, gets 14, so the
     * free-text reason returned by getFeedBackContent is drawn smaller than the fixed labels.
     */
    public float getFeedBackSize() {
        if ("2".equals(feedBackId)) {
            return 12;
        } else {
            return 14;
        }
    }

    /**
     * Returns a color resource id, not a color value. "1" and "0" get the primary color and
     * anything else gets the d3 font color.
     */
    public int getFeedBackColor() {
        if ("1".equals(feedBackId) || "0".equals(feedBackId)) {
            return R.color.jobb_primary_color;
        } else {
            return R.color.jobb_font_d3_color;
        }
    }
}
