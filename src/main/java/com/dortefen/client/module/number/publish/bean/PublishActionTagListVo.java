package com.dortefen.client.module.number.publish.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 标签选项：名称、提交值、是否选中
 */
public class PublishActionTagListVo implements Serializable {
    public String dataName;
    public String dataValue;
    private boolean isEnable;
    /** 在标签列表中的位置，重建列表时重写 */
    private int index;

    public PublishActionTagListVo() {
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

    public static PublishActionTagListVo parseObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PublishActionTagListVo vo = new PublishActionTagListVo();
        vo.dataName = jsonObject.optString("dataName");
        vo.dataValue = jsonObject.optString("dataValue");
        vo.isEnable = jsonObject.optBoolean("isEnable");
        return vo;
    }

}
