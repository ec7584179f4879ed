package com.dortefen.bangjob.common.im.msg.sysmsg;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;

import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;

import java.util.ArrayList;

/**
 * 简历搜索入口：无条件时打开搜索页，带条件时按关键词、类别和城市搜索
 */
public class ResumeHelper {

    public static void startResumeSearchActivity(Context context) {
        ZpbTalentSearchActivity.startSearchActivity(context);
    }

    public static void startSearchPageWithParameters(Context context, JobSearchResumeConditionVo condition) {
        ZpbResumeTalentSearchFilterVo vo = new ZpbResumeTalentSearchFilterVo();
        if (condition != null) {
            vo.keyword = condition.getKeyword();
            vo.cateId = condition.getCateId();
            // cityId 为 -1 时表示未选城市
            if (condition.getCityId() > 0) {
                vo.cityId = String.valueOf(condition.getCityId());
                vo.cityName = condition.getCityName() == null ? "" : condition.getCityName();
            }
        }
        ZpbTalentSearchActivity.startSearchActivity(context, vo);
    }

    /**
     * 推荐简历的排序：综合精选（-1）、最新活跃（1）、离我最近（2）
     */
    public static ArrayList<BaseFilterEntity> getRecommendFilterData() {
        return filterData("-1", "综合精选", "1", "最新活跃", "2", "离我最近");
    }

    /**
     * 性别：不限（-1）、男（1）、女（0）
     */
    public static ArrayList<BaseFilterEntity> getSexFilterData() {
        return filterData("-1", "性别不限", "1", "男", "0", "女");
    }

    public static ArrayList<BaseFilterEntity> getAgeFilterData() {
        return filterData("-1", "年龄不限", "1", "18-25岁", "2", "26-35岁", "3", "36-45岁", "4", "45岁以上");
    }

    private static ArrayList<BaseFilterEntity> filterData(String... idNames) {
        ArrayList<BaseFilterEntity> list = new ArrayList<>();
        for (int i = 0; i + 1 < idNames.length; i += 2) {
            list.add(new BaseFilterEntity(idNames[i], idNames[i + 1]));
        }
        return list;
    }
}
