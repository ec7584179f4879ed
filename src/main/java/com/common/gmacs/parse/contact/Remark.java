package com.common.gmacs.parse.contact;

/**
 * 联系人备注，remark为业务自定义的json串
 */
public class Remark {
    public String remark;
    public String remark_name;

    @Override
    public String toString() {
        return "Remark{" + remark_name + ", " + remark + '}';
    }
}
