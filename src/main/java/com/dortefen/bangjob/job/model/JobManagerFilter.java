package com.dortefen.bangjob.job.model;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 职位管理按招聘状态的筛选项；也可按状态取：-1 全部，0 招聘中，1 已停招，2 未通过审核
 */
public class JobManagerFilter extends HashMap<String, ArrayList<BaseFilterEntity>> {
    public ArrayList<BaseFilterEntity> allType;
    public ArrayList<BaseFilterEntity> inRecruitment;
    public ArrayList<BaseFilterEntity> stopRecruitment;
    public ArrayList<BaseFilterEntity> unreviewed;

    @Override
    public ArrayList<BaseFilterEntity> get(Object status) {
        switch (String.valueOf(status)) {
            case "-1":
                return allType;
            case "0":
                return inRecruitment;
            case "1":
                return stopRecruitment;
            case "2":
                return unreviewed;
            default:
                return super.get(status);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        for (ArrayList<BaseFilterEntity> list : new ArrayList[]{allType, inRecruitment, stopRecruitment, unreviewed}) {
            if (list != null) {
                size++;
            }
        }
        return size;
    }
}
