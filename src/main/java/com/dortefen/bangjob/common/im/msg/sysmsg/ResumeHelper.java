package com.dortefen.bangjob.common.im.msg.sysmsg;

import android.content.Context;

import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;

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
}
