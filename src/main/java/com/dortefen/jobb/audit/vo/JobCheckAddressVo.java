/*
 * Serializable result of checking a changed address: a checkType that decides how submission
 * proceeds, optional dialog text with two link labels, and a response code and message.
 */
package com.dortefen.jobb.audit.vo;

import java.io.Serializable;

/**
 * 校验地址改变，获取校验信息
 */

public class JobCheckAddressVo implements Serializable {

    /**
     * {"checkType":3,"windowInfo":{"title":"主题文字","linkOne":"去修改","linkTwo":"继续提交发布"},"code":0,"bizMsg":""}
     */

    //address属性校验类型:1-不影响提交;2-弹窗提示不影响提交;3-弹窗提示继续提交不过审;4-弹窗提示并终止发布;
    public int checkType;
    public InvalieAlert windowInfo;
    public int code;
    public String bizMsg;

    public class InvalieAlert implements Serializable {
        public String title;
        public String linkOne;
        public String linkTwo;
    }
}
