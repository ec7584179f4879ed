/*
 * Holds the other party's number and whether taking calls is agreed, with state compared against
 * PHONE_STATE_UN_AGREE (0) and PHONE_STATE_AGREE (1). It also holds the title, subtitle and button
 * texts for the prompt.
 */
package com.dortefen.jobb.information.interview.bean;

public class ReceiveCallPhone {
    /**
     * 对方电话号
     */
    public String mobile;

    /**
     * 0-未同意收电话，1-已同意收电话
     */
    public int state;

    /**
     * 已开启通话密保
     */
    public String title;

    /**
     * "有效通话一次，将用一次通话权益"
     */
    public String subTitle;

    /**
     * 开启
     */
    public String btnTitle;

    /**
     * 取消开启（次数已用完情况下）
     * 未开启电话密码
     */
    public static final int PHONE_STATE_UN_AGREE = 0;

    /**
     * 已开启电话密码
     */
    public static final int PHONE_STATE_AGREE = 1;
}
