package com.dortefen.bangjob.job.model;

/**
 * 标记对求职者感兴趣后返回的反馈状态
 */
public class FeedBackUseInterestVo {
    public int feedbacktype;
}
