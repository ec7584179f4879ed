package com.dortefen.bangjob.common.im.msg.nopasstip;

/**
 * SDK 提示消息 extra 里 viewtype 的取值
 */
public enum ViewType {
    AICARD("aicard");

    public final String name;

    ViewType(String name) {
        this.name = name;
    }
}
