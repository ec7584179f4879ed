package com.dortefen.infosecurity.data;

/**
 * t holds the creation time of the object in epoch milliseconds, as decimal text.
 */
public abstract class BaseSecInfoData {

    public String t = System.currentTimeMillis() + "";

    /**
     * The collect type code of the payload; null (left out of the report) unless a subclass
     * passes one.
     */
    public Integer code;

    public BaseSecInfoData() {
    }

    protected BaseSecInfoData(int code) {
        this.code = code;
    }
}
