package com.dortefen.bangjob.common.im.error;

/**
 * 打开聊天时对方身份来源不对（或没有对方信息），上报用
 */
public class IMSourceError extends Exception {

    public IMSourceError() {
        super("open chat without friend info");
    }

    public IMSourceError(int source) {
        super("open chat with friend source " + source);
    }
}
