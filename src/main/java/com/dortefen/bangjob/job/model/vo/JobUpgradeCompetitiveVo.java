/*
 * Parses a competitiveness upgrade response from JSON into scores, texts, view counts, an auth
 * state, a list of competing jobs and a list of improvement items. The result is tagged with the
 * page number the caller passes in. parse returns a new instance rather than filling the receiver.
 * Job entries go through JobCompetitiveVo.from and reason entries through
 * JobOptimizePerfectVo.parse.
 */
package com.dortefen.bangjob.job.model.vo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobUpgradeCompetitiveVo {

    public List<JobOptimizePerfectVo> mJobOptimizePerfectVoList = new ArrayList<>();
    public List<JobCompetitiveVo> mJobCompetitiveVoList = new ArrayList<>();
    public int competitive;
    public String competitiveInfo;
    public String competitiveSecondInfo;
    public String autorefreshcontent;
    public int view;
    public int avgView;
    public int zhidingView;
    public int viewPicState;
    public int entPercentage;
    public String salaryTitle;
    public int authState;
    public int pageNum;

    /**
     * Returns null for a null object. Numeric keys missing from the object become 0, and authState
     * explicitly defaults to 0.
     */
    public JobUpgradeCompetitiveVo parse(JSONObject object, int pageNum) {
        if (object == null) {
            return null;
        }

        JobUpgradeCompetitiveVo optimizeDataPreviewVo = null;

        try {
            optimizeDataPreviewVo = new JobUpgradeCompetitiveVo();
            // pageNum comes from the caller, not from the JSON. It is set before any parsing, so
            // it survives a later exception.
            optimizeDataPreviewVo.pageNum = pageNum;
            optimizeDataPreviewVo.competitive = object.optInt("competitive");
            optimizeDataPreviewVo.competitiveInfo = object.optString("competitiveinfo");
            optimizeDataPreviewVo.competitiveSecondInfo = object.optString("competitivesecondinfo");
            optimizeDataPreviewVo.autorefreshcontent = object.optString("autorefreshcontent");
            optimizeDataPreviewVo.view = object.optInt("view");
            optimizeDataPreviewVo.avgView = object.optInt("avgView");
            optimizeDataPreviewVo.zhidingView = object.optInt("zhiDingView");
            optimizeDataPreviewVo.viewPicState = object.optInt("viewPicState");
            optimizeDataPreviewVo.entPercentage = object.optInt("entPercentage");
            optimizeDataPreviewVo.salaryTitle = object.optString("salaryTitle");
            optimizeDataPreviewVo.authState = object.optInt("authState", 0);

            // optJSONObject yields null for an element that is not an object, and that null is
            // passed on to JobCompetitiveVo.from.
            JSONArray mJobCompetitiveArray = object.optJSONArray("jobList");
            if (mJobCompetitiveArray != null) {
                optimizeDataPreviewVo.mJobCompetitiveVoList = new ArrayList<>();
                for (int i = 0; i < mJobCompetitiveArray.length(); i++) {
                    JSONObject jobCompetitiveObject = mJobCompetitiveArray.optJSONObject(i);
                    optimizeDataPreviewVo.mJobCompetitiveVoList.add(JobCompetitiveVo.from(jobCompetitiveObject));
                }
            }

            // Unlike the jobList loop, this loop uses getJSONObject, so a non-object element
            // throws. The catch then returns the instance with every scalar field and the job list
            // already filled, but with the reason list cut short.
            JSONArray entReasonList = object.optJSONArray("entReasonList");
            if (null != entReasonList) {
                optimizeDataPreviewVo.mJobOptimizePerfectVoList = new ArrayList<>();
                for (int i = 0; i < entReasonList.length(); i++) {

                    JSONObject entReasonObject = entReasonList.getJSONObject(i);
                    optimizeDataPreviewVo.mJobOptimizePerfectVoList.add(new JobOptimizePerfectVo().parse(entReasonObject));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return optimizeDataPreviewVo;
    }

}
