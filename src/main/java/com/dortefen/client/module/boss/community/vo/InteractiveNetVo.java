package com.dortefen.client.module.boss.community.vo;

/**
 * 招聘圈最新通知：未读数与最后一条内容
 */
public class InteractiveNetVo {

    /** 为 true 时隐藏入口 */
    public boolean hideEnter;
    private String vCount;
    private String content;

    public String getvCount() {
        return vCount;
    }

    public void setvCount(String vCount) {
        this.vCount = vCount;
    }

    public String getContent() {
        return content;
    }
}
