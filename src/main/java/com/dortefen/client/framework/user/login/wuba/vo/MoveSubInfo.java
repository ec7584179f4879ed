package com.dortefen.client.framework.user.login.wuba.vo;

/**
 * 主体迁移通知：show 为 1 时弹出，version 用于只弹一次
 */
public class MoveSubInfo {
    public int show;
    public int version;
    public String title;
    public String content;
    public String confirm;
}
