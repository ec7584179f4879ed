package com.dortefen.bangbang.uicomponents.filterentities;

import java.io.Serializable;

/**
 * 筛选项：提交用的id和显示用的名称
 */
public class BaseFilterEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String mId;
    public String mName;

    public BaseFilterEntity() {
    }

    public BaseFilterEntity(String id, String name) {
        this.mId = id;
        this.mName = name;
    }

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

    @Override
    public String toString() {
        return mName;
    }
}
