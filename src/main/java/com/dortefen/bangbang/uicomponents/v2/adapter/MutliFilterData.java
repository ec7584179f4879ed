package com.dortefen.bangbang.uicomponents.v2.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the multi-select filter (e.g. age or education): its category id, name and
 * labels, and how many labels are selected.
 */
public class MutliFilterData {

    public String cateId;

    public String name;

    private boolean singleSelect = true;

    private int selectNum;

    private List<LabelInfo> tList = new ArrayList<>();

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public List<LabelInfo> getTList() {
        if (tList == null) {
            tList = new ArrayList<>();
        }
        return tList;
    }

    public void setTList(List<LabelInfo> list) {
        this.tList = list;
    }

    public static class LabelInfo {
        public String id;

        public String pid;

        public String name;

        public boolean isSelect;
    }
}
