package com.dortefen.bangjob.common.im.vo;

/**
 * 不合适原因弹窗展示记录：当天展示次数和记录时间
 */
public class ChatShowUnfitReason {
    public int frequency;
    public long date;
}
