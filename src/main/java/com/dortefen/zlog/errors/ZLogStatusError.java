package com.dortefen.zlog.errors;

public class ZLogStatusError extends ZLogError {

    public ZLogStatusError(String message) {
        super(message);
    }
}
