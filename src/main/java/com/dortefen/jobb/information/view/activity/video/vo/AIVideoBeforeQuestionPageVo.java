package com.dortefen.jobb.information.view.activity.video.vo;

/**
 * 查看面试题前的职位状态，state 为0时提示 msg
 */
public class AIVideoBeforeQuestionPageVo {
    public int state;
    public String msg;
}
