package com.dortefen.zlog.errors;

public class ZLogInitError extends ZLogError {

    public ZLogInitError(String message) {
        super(message);
    }
}
