package com.dortefen.zlog.errors;

public class ZLogOpenLogError extends ZLogError {

    public ZLogOpenLogError(String message) {
        super(message);
    }
}
