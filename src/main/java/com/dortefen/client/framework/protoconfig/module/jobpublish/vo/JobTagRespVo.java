package com.dortefen.client.framework.protoconfig.module.jobpublish.vo;

import java.io.Serializable;

/**
 * 职位类别标签：类别id与名称
 */
public class JobTagRespVo implements Serializable {
    private String typeID;
    private String typeName;

    public String getTypeID() {
        return typeID;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * 类别id转成数字，不是数字时为-1
     */
    public int getTypeIDInt() {
        try {
            return Integer.parseInt(typeID);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
