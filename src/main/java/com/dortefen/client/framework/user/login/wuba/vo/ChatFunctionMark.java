package com.dortefen.client.framework.user.login.wuba.vo;

/**
 * 聊天页“更多”面板中某功能的角标：title 对应功能名，showmark 为 1 时显示 markurl 的图片
 */
public class ChatFunctionMark {
    private String title;
    private int showmark;
    private String markurl;

    public String getTitle() {
        return title;
    }

    public int getShowmark() {
        return showmark;
    }

    public String getMarkurl() {
        return markurl;
    }
}
