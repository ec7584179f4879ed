package com.dortefen.client.core.logger.core;

/**
 * 默认排版：[线程名] 消息
 */
public class LogPrintStyle extends PrintStyle {

    @Override
    public String format(String tag, String message) {
        return "[" + Thread.currentThread().getName() + "] " + message;
    }
}
