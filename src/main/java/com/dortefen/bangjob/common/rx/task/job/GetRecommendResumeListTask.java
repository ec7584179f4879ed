/*
 * Fetches one page of recommended résumés filtered by recommendation type, job category, gender,
 * age and city, and parses the reply into a JobRecommendResumeModel. processParams assembles the
 * query just before sending. The city comes from the location service when that service has an
 * accurate record. The cacheflag that deserialize reads from each reply can be passed back in to
 * continue the list. deserialize fills the model with paging, exposure, font and empty-state data
 * plus the parsed résumé items, and tags each item with the reply's font key.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobRecommendResumeModel;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorHelper;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐简历列表
 */
public class GetRecommendResumeListTask extends AbsEncryptTask<JobRecommendResumeModel> {
    private String recommendType;
    private String jobType;
    /**
     * 性别
     */
    private String sexType;
    /**
     * Stays "0" unless processParams finds an accurate location record.
     */
    private String cityId = "0"; // 默认为0
    /**
     * 年龄
     */
    private String ageType;
    /**
     * 当前页码
     */
    private int currentPageNumber;
    private String cacheflag;

    public GetRecommendResumeListTask(String sexType, String jobType, String recommendType, String ageType,
                                      int currentPageNumber,String cacheflag) {
        super("https://resume.example/zcm/recommend/resumeList");
        this.sexType = sexType;
        this.jobType = jobType;
        this.recommendType = recommendType;
        this.ageType = ageType;
        this.currentPageNumber = currentPageNumber;
        this.cacheflag = cacheflag;
    }

    @Override
    protected void processParams() {
        // Called first so the parent's own parameters are in place before these are added.
        super.processParams();
        // The located city replaces the default only when the service is registered and reports an
        // accurate record; otherwise "0" is sent.
        CFLocationBaseService cfLocationBaseService = Docker.getService(CFLocationBaseService.class); if(cfLocationBaseService != null){ CFWubaLocationBaseModel cfWubaLocationBaseModel = cfLocationBaseService.getLastRecord().get58LocationModel(); if(cfLocationBaseService.hasWuBaAccurateRecord()){ cityId = cfWubaLocationBaseModel.getCityId(); } }
        // The first page always goes out without a cacheflag, whatever the caller passed; page 2
        // and later send it unchanged.
        if(currentPageNumber == 1) cacheflag = "";
        addParams("recType", recommendType);
        addParams("cateid", jobType);
        addParams("gender", sexType);
        addParams("age", ageType);
        addParams("cityId", cityId);
        addParams("pageNum", currentPageNumber);
        // The page size is fixed at 20 and does not come from the caller.
        addParams("pageSize", 20);
        addParams("cacheflag", cacheflag);
        addParams("recommentSourceType", 1);

        // Font parameters are sent with every page. The FontBean parsed from the reply supplies
        // the key that is copied onto each item.
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }

    @Override
    protected JobRecommendResumeModel deserialize(Wrapper02 retorme) {
        // A null wrapper or any non-zero code is turned into an error by ErrorHelper and thrown.
        if (retorme == null || retorme.resultcode != 0) {
            throw ErrorHelper.getErrorResult(retorme);
        } else {
            try {
                JSONObject jsonObject = (JSONObject) retorme.result;
                JobRecommendResumeModel model = new JobRecommendResumeModel();
                // isEndPage defaults to false when the reply lacks it.
                model.setEndPage(jsonObject.optBoolean("isEndPage", false));
                model.setJobList(jsonObject.optJSONArray("jobList"));

                model.setExposureLog(ExposureLog.parse(jsonObject));
                model.setFontBean(FontBean.parse(jsonObject));

                ArrayList<JobResumeListItemVo> resumeList = new ArrayList<>();
                JSONArray array = jsonObject.optJSONArray("resumeList");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JobResumeListItemVo vo = JobResumeListItemHelper.parse(array.getJSONObject(i));
                        // Only a non-empty font key from the reply overwrites the item's own
                        // fontKey.
                        if(StringUtils.isNotEmpty(model.getFontBean().getFontKey()))vo.fontKey = model.getFontBean().getFontKey();
                        resumeList.add(vo);
                    }
                }
                // emptyMsg arrives as a JSON string and is decoded separately into EmptyMsgGuide.
                model.setEmptyMsg(JsonUtils.getDataFromJson(jsonObject.optString("emptyMsg"),
                        JobRecommendResumeModel.EmptyMsgGuide.class));
                model.setList(resumeList);
                // The reply's cacheflag is kept on the model so a later page request can send it
                // back.
                model.setCacheflag(jsonObject.optString("cacheflag"));
                return model;
            } catch (Exception ex) {
                // Parsing failures are rethrown as an unchecked exception that keeps the original
                // as its cause.
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    protected boolean useNullDeserializer() {
        return true;
    }
}
