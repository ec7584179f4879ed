package com.dortefen.zpb.settle.in.userguide.staffscale.bean;

import java.io.Serializable;

/**
 * 人员规模选项：id 与显示文案。
 */
public class JobStaffScaleItemVo implements Serializable {
    private String id;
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
