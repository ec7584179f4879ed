package com.dortefen.jobb.information.vo.protoconfig;

import com.google.gson.annotations.SerializedName;

/**
 * 公司信息选项（规模、门店规模、餐饮类型等）：id 与显示文字
 */
public class JobCompanyItemDataVo {
    private String id;
    @SerializedName("name")
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
