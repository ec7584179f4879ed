package com.dortefen.hrg.zrequest.exception;

/**
 * A request the server answered with an error code (or an HTTP status that is not a success).
 */
public class ServerApiException extends RuntimeException {
    private final int code;

    public ServerApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
