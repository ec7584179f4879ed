package com.dortefen.bangjob.hotfix.core;

/**
 * 补丁流程中的失败，errCode 标明失败的环节
 */
public class HotfixException extends RuntimeException {

    public final int errCode;

    public HotfixException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public HotfixException(Throwable cause, int errCode) {
        super(cause);
        this.errCode = errCode;
    }
}
