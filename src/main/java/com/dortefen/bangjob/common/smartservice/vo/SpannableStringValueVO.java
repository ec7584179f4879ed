package com.dortefen.bangjob.common.smartservice.vo;

//存储 SpannableString 需要的值
public class SpannableStringValueVO {
    public String msg;//纯文本
    /**
     * Start indexes point into msg above.
     */
    public int start[];//关键词所在下标起始值
}
