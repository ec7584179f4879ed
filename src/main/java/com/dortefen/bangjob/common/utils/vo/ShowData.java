package com.dortefen.bangjob.common.utils.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 滚轮选择的一项：显示文字、取值、下标和下一级列表。
 */
public class ShowData implements Serializable {
    public String mLabel;
    public Object mValue;
    public int mPosition;
    public List<ShowData> mList;

    @Override
    public String toString() {
        return mLabel;
    }
}
