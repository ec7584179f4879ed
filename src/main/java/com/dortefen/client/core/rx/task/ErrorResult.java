package com.dortefen.client.core.rx.task;

/**
 * 接口返回的业务错误（错误码与提示文字），作为异常交给订阅者的 onError
 */
public class ErrorResult extends RuntimeException {

    private int code;
    private String msg;

    public ErrorResult() {
        this(-1, "");
    }

    public ErrorResult(String msg) {
        this(-1, msg);
    }

    public ErrorResult(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
