package com.dortefen.zlog.entity;

/**
 * 日志消息内容
 */
public interface IMessage {

    String toStringMsg();

    /**
     * 0：只交给所属worker；1：debug时同时打印；2：同时交给默认worker；3：打印并交给默认worker
     */
    int logShowType();
}
