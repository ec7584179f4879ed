/*
 * Parses a job's data preview response from JSON into view and delivery counts, their chart
 * states, index labels, an enterprise percentage with reason items, and salary comparisons. parse
 * builds and returns a fresh instance instead of filling the receiver. Each reason object is
 * delegated to JobOptimizePerfectVo and each salary object to JobOptimizeSalaryVo.
 * getBarChartViewDrawable turns a numeric comparison status into one of three bar-chart drawables.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobOptimizeDataPreviewVo {
    /**
     * The lists start empty, so a key missing from the JSON leaves an empty list rather than null.
     */
    public List<JobOptimizePerfectVo> mJobOptimizePerfectVoList = new ArrayList<>();

    public List<String> mPerfectIndexs = new ArrayList<>();
    public int view;
    public int avgView;
    public int zhidingView;
    public int viewPicState;
    public List<String> mDeliverIndexs = new ArrayList<>();
    public int entPercentage;
    public String salaryTitle;
    public List<JobOptimizeSalaryVo> mJobOptimizeSalaryVoList = new ArrayList<>();
    public int deliver;
    public int avgDeliver;
    public int zhidingDeliver;
    public int deliverPicState;
    public String viewTitle;
    public String deliverTitle;

    /**
     * Returns null for a null object; otherwise numeric keys that are missing read as 0 through
     * optInt. The receiver is not modified, so any instance can be used to make the call.
     */
    public JobOptimizeDataPreviewVo parse(JSONObject object) {
        if(object == null) {
            return null;
        }

        JobOptimizeDataPreviewVo optimizeDataPreviewVo = null;

        // getJSONObject throws JSONException when an array element is not an object. The catch
        // then returns the instance with only the fields parsed before that element, and every
        // later key is left at its default.
        try {
            optimizeDataPreviewVo = new JobOptimizeDataPreviewVo();
            optimizeDataPreviewVo.view = object.optInt("view");
            optimizeDataPreviewVo.avgView = object.optInt("avgView");
            optimizeDataPreviewVo.zhidingView = object.optInt("zhiDingView");
            optimizeDataPreviewVo.viewPicState = object.optInt("viewPicState");

            // deliverIndexs fills mDeliverIndexs in array order. optString turns each element into
            // text, so a numeric entry is stored in its string form.
            JSONArray mPerfectArry = object.optJSONArray("deliverIndexs");
            if (null != mPerfectArry) {
                optimizeDataPreviewVo.mDeliverIndexs = new ArrayList<>();
                for (int i = 0; i < mPerfectArry.length(); i++) {
                    String index = mPerfectArry.optString(i);
                    optimizeDataPreviewVo.mDeliverIndexs.add(index);
                }
            }

            optimizeDataPreviewVo.entPercentage = object.optInt("entPercentage");

            JSONArray entReasonList = object.optJSONArray("entReasonList");
            if (null != entReasonList) {
                optimizeDataPreviewVo.mJobOptimizeSalaryVoList = new ArrayList<>();
                for (int i = 0; i < entReasonList.length(); i++) {

                    JSONObject entReasonObject = entReasonList.getJSONObject(i);
                    // Each reason object becomes a JobOptimizePerfectVo, which is appended to the
                    // list created together with the instance.
                    optimizeDataPreviewVo.mJobOptimizePerfectVoList.add(new JobOptimizePerfectVo().parse(entReasonObject));
                }
            }

            optimizeDataPreviewVo.salaryTitle = object.optString("salaryTitle");

            // A present salarys array replaces the list with a new one, so its items become the
            // only salary entries kept.
            JSONArray salaryList = object.optJSONArray("salarys");
            if (null != salaryList) {
                optimizeDataPreviewVo.mJobOptimizeSalaryVoList = new ArrayList<>();
                for (int i = 0; i < salaryList.length(); i++) {

                    JSONObject salaryObject = salaryList.getJSONObject(i);
                    optimizeDataPreviewVo.mJobOptimizeSalaryVoList.add(new JobOptimizeSalaryVo().parse(salaryObject));
                }
            }

            // viewIndexs fills mPerfectIndexs, keeping the array order.
            JSONArray mViewIndexArry = object.optJSONArray("viewIndexs");
            if (null != mViewIndexArry) {
                optimizeDataPreviewVo.mPerfectIndexs = new ArrayList<>();
                for (int i = 0; i < mViewIndexArry.length(); i++) {
                    String index = mViewIndexArry.optString(i);
                    optimizeDataPreviewVo.mPerfectIndexs.add(index);
                }
            }

            optimizeDataPreviewVo.deliver = object.optInt("deliver");
            optimizeDataPreviewVo.avgDeliver = object.optInt("avgDeliver");
            optimizeDataPreviewVo.zhidingDeliver = object.optInt("zhiDingDeliver");
            optimizeDataPreviewVo.deliverPicState = object.optInt("deliverPicState");
            optimizeDataPreviewVo.viewTitle = object.optString("viewTitle");
            optimizeDataPreviewVo.deliverTitle = object.optString("deliverTitle");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return optimizeDataPreviewVo;
    }


    /**
     * Any status other than 1, 2 or 3 returns 0. Android never uses 0 as a resource id, so these
     * callers get no drawable.
     */
    public static int getBarChartViewDrawable(int preStatus) {
        int showDrawSourceId = 0;
        switch (preStatus) {
            case 1:
                showDrawSourceId = R.drawable.job_barchat_icon_low;
                break;
            case 2:
                showDrawSourceId = R.drawable.job_barchat_icon_equal;
                break;
            case 3:
                showDrawSourceId = R.drawable.job_barchat_icon_high;
                break;
        }
        return showDrawSourceId;
    }

//    竞品平均投递量波动比例
//    1:低于竞品，SrcId:R.drawable.job_barchat_icon_low
//    2:持平竞品，SrcId:R.drawable.job_barchat_icon_equal
//    3:高于竞品，SrcId:R.drawable.job_barchat_icon_high
//
//    竞品平均浏览量波动比例
//    1:低于竞品，SrcId:R.drawable.job_barchat_icon_low
//    2:持平竞品，SrcId:R.drawable.job_barchat_icon_equal
//    3:高于竞品，SrcId:R.drawable.job_barchat_icon_high

}
