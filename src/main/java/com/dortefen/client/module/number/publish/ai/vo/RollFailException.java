package com.dortefen.client.module.number.publish.ai.vo;

/**
 * Throwable that pairs a message with an integer code callers can read.
 */
public class RollFailException extends Throwable {

    public int code;
    public RollFailException(String message, int code) {
        super(message);
        this.code = code;
    }
}
