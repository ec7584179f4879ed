package com.dortefen.zpb.resume.common.utils.gson;

/**
 * 以字符串形式保存的字段，服务端下发对象时存其JSON文本
 */
public class ZpbResumeStringBean {
    public String value;

    public ZpbResumeStringBean(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
