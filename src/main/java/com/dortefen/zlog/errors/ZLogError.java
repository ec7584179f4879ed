package com.dortefen.zlog.errors;

/**
 * zlog 内部错误的基类
 */
public class ZLogError extends RuntimeException {

    public ZLogError(String message) {
        super(message);
    }
}
