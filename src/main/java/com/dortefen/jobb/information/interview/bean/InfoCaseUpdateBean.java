package com.dortefen.jobb.information.interview.bean;

import java.io.Serializable;

/**
 * 面试信息房间信息更新
 */
public class InfoCaseUpdateBean implements Serializable {

    /**
     * 15刷新优质标记
     */
    public String key;
    /**
     * 刷新优质标记返回 0取消 2优质人才
     */
    public String value;

    /**
     * 8 返回一个未读（1未读0已读）
     * 15 返回优质或取消标记（0取消 2优质）
     */
    public int valueType;

}
