package com.dortefen.hrg.sam;

/**
 * 页面异常类型，name 为上报时的统计键
 */
public enum ScreenAnomalyType {
    NoNetWork("noNetwork"),
    HttpError("httpError"),
    ServerError("serverError"),
    DataParser("dataParser"),
    Other("other");

    public final String name;

    ScreenAnomalyType(String name) {
        this.name = name;
    }
}
