package com.dortefen.zpb.resume.common.utils.gson;

/**
 * 服务端下发的跳转action，原样保存其JSON文本（对象或字符串均可）
 */
public class ZpbResumeAction {
    public String action;

    public ZpbResumeAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
