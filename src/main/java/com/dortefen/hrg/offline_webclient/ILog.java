/*
 * Callback through which the offline component reports messages, each tagged with one of the three
 * level strings.
 */
package com.dortefen.hrg.offline_webclient;

/**
 * 组件离线包相关日志回调接口
 */
public interface ILog {
    /**
     * 部分接口调用异常或困难接口调用结果
     */
    String LEVEL_W = "w";
    /**
     * 接口调用成功
     */
    String LEVEL_D = "d";
    /**
     * 关键错误信息
     */
    String LEVEL_E = "e";

    /**
     * level is one of LEVEL_W, LEVEL_D or LEVEL_E.
     */
    void log(String level, String msg);
}
