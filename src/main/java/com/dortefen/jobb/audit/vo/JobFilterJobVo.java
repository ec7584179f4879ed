package com.dortefen.jobb.audit.vo;

import java.io.Serializable;

/**
 * 筛选项：id和名称（如当前城市）
 */
public class JobFilterJobVo implements Serializable {

    private String mId = "";
    private String mName;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
