package com.dortefen.client.module.number.publish.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 选项：名称、提交值、是否选中
 */
public class PublishActionListVo implements Serializable {
    public String dataName;
    public String dataValue;
    private boolean isEnable;
    /** 在标签列表中的位置，重建列表时重写 */
    private int index;

    public PublishActionListVo() {
    }

    /**
     * 自定义标签，名称即提交值，默认选中
     */
    public PublishActionListVo(String value) {
        this.dataName = value;
        this.dataValue = value;
        this.isEnable = true;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void changeEnable() {
        isEnable = !isEnable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static PublishActionListVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PublishActionListVo vo = new PublishActionListVo();
        vo.dataName = jsonObject.optString("dataName");
        vo.dataValue = jsonObject.optString("dataValue");
        vo.isEnable = jsonObject.optBoolean("isEnable");
        return vo;
    }

    /**
     * 技能标签项；选中状态由外层的currValue决定
     */
    public static PublishActionListVo parseSkillObject(JSONObject jsonObject) {
        PublishActionListVo vo = new PublishActionListVo();
        if (jsonObject == null) {
            return vo;
        }
        vo.dataName = jsonObject.optString("dataName");
        vo.dataValue = jsonObject.optString("dataValue");
        return vo;
    }
}
