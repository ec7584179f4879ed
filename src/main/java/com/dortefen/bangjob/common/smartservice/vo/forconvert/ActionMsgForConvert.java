/*
 * Public-field carrier for an action message's long text and its clickable keywords.
 */
package com.dortefen.bangjob.common.smartservice.vo.forconvert;

public class ActionMsgForConvert {
    public String msg;//长文本
    public String actrions;//可点击关键词
}
