/*
 * Holds the texts of a video exit popup: the title, the body, two button labels and a tip shown
 * under a submitted phone number.
 */
package com.dortefen.jobb.information.interview.bean;

public class AiVideoExitDescVo {
    /***
     * 弹窗标题
     * */
    public String title;
    /**
     * 弹窗内容
     */
    public String content;
    /***
     * 弹窗底部按钮文案
     * */
    public String bottomBtnText;
    /***
     * 弹窗顶部按钮文案
     * */
    public String topBtnText;
    /**
     * 用户提交电话号码底部文案
     */
    public String topTip;
}
