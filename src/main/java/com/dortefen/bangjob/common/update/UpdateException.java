package com.dortefen.bangjob.common.update;

/**
 * 升级失败，code 为失败原因
 */
public class UpdateException extends Exception {

    private final int code;

    public UpdateException(int code) {
        super("update failed, code " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
