/*
 * Defines string keys for the filter categories, with static maps from each key to its display
 * label and a single-choice flag. Each instance holds a MutliFilterData for each of the five keys
 * in filterTypes, plus a cateList, a sort list and two AtterntionFilterVo fields.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.v2.adapter.MutliFilterData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobMoreFilterVo implements Serializable {

    public static final String TYPE_CATE = "0";
    public static final String TYPE_EXP = "1";
    public static final String TYPE_EDU = "2";
    public static final String TYPE_AGE = "3";
    public static final String TYPE_TIME = "4";
    public static final String TYPE_SEX = "5";
    public static final String TYPE_RESUME_SORT = "6";

    /**
     * Lists exactly the types that get a MutliFilterData in the constructor; TYPE_CATE and
     * TYPE_RESUME_SORT are left out.
     */
    public static String[] filterTypes = new String[]{TYPE_EXP, TYPE_EDU, TYPE_AGE, TYPE_TIME, TYPE_SEX};

    public static Map<String, String> filterName = new HashMap<String, String>();
    public static Map<String, Boolean> filterSingle = new HashMap<String, Boolean>();

    static {
        // Every type is registered as single-choice, so filterSingle.get returns true for all
        // seven keys and null for any other key.
        filterName.put(TYPE_CATE, "职位");
        filterSingle.put(TYPE_CATE, true);

        filterName.put(TYPE_EXP, "经验");
        filterSingle.put(TYPE_EXP, true);

        filterName.put(TYPE_EDU, "学历");
        filterSingle.put(TYPE_EDU, true);

        filterName.put(TYPE_AGE, "年龄");
        filterSingle.put(TYPE_AGE, true);

        filterName.put(TYPE_TIME, "活跃时间");
        filterSingle.put(TYPE_TIME, true);

        filterName.put(TYPE_SEX, "性别");
        filterSingle.put(TYPE_SEX, true);

        filterName.put(TYPE_RESUME_SORT, "默认");
        filterSingle.put(TYPE_RESUME_SORT, true);
    }

    /**
     * 职位分类
     */
    public LocalInfos cateList = new LocalInfos();

    public List<BaseFilterEntity> sortList = new ArrayList<>();

    public Map<String, MutliFilterData> mListMap = new HashMap<>();

    /**
     * Only the five filterTypes keys are filled, so mListMap.get(TYPE_CATE) and
     * mListMap.get(TYPE_RESUME_SORT) return null.
     */
    public JobMoreFilterVo() {
        mListMap.put(TYPE_AGE, new MutliFilterData());
        mListMap.put(TYPE_EXP, new MutliFilterData());
        mListMap.put(TYPE_EDU, new MutliFilterData());
        mListMap.put(TYPE_TIME, new MutliFilterData());
        mListMap.put(TYPE_SEX, new MutliFilterData());
    }

    public AtterntionFilterVo jingxuan;

    public AtterntionFilterVo inviteLimitFilter;
}
