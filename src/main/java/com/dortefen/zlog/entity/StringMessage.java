package com.dortefen.zlog.entity;

public class StringMessage implements IMessage {

    private final String msg;

    public StringMessage(String msg) {
        this.msg = msg;
    }

    @Override
    public String toStringMsg() {
        return msg;
    }

    @Override
    public int logShowType() {
        return 0;
    }
}
