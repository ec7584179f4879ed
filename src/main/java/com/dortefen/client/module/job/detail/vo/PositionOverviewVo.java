/*
 * Groups everything the job overview screen needs: job data, effect figures, review data, time
 * selection, speed data, promotion, edit limits, store relation and a few flags and strings. Most
 * fields are plain storage. isReviewActionEnable is the one decision, and it depends on
 * android.text.TextUtils, so it runs only where the Android framework classes are available.
 */
package com.dortefen.client.module.job.detail.vo;

import android.text.TextUtils;

/**
 * 看简历 ，Overview
 */

public class PositionOverviewVo {

    private OverviewJobDataVo jobdata;
    private OverviewEffectdataVo effectdata;
    private JobReviewVo reviewdata;
    private SelectTimeDataVo selectTimedata;
    /**
     * These are ints here, while the company beans in the response classes hold Strings with the
     * same names. Values cannot be moved between them without conversion.
     */
    public int authtype;
    public int authstate;
    public String tjfrom;
    public boolean isGanjiIdentity;
    private int isexpire;
    private String badaddress;
    private SpeedData speeddata;
    public JobOverviewPromotionInfo promotioninfo;
    public JobOverviewEditableRestrict editjob;
    public PositionStoreRelationVo storeRelation;
    private String bsGraySrouce;
    private String bsGrayBtnText;

    public SelectTimeDataVo getSelectTimedata() {
        return selectTimedata;
    }

    public void setSelectTimedata(SelectTimeDataVo selectTimedata) {
        this.selectTimedata = selectTimedata;
    }

    public OverviewJobDataVo getJobdata() {
        return jobdata;
    }

    public void setJobdata(OverviewJobDataVo jobdata) {
        this.jobdata = jobdata;
    }

    public OverviewEffectdataVo getEffectdata() {
        return effectdata;
    }

    public void setEffectdata(OverviewEffectdataVo effectdata) {
        this.effectdata = effectdata;
    }

    public JobReviewVo getReviewdata() {
        return reviewdata;
    }

    public void setReviewdata(JobReviewVo reviewdata) {
        this.reviewdata = reviewdata;
    }

    public int getIsexpire() {
        return isexpire;
    }

    public void setIsexpire(int isexpire) {
        this.isexpire = isexpire;
    }

    public SpeedData getSpeeddata() {
        return speeddata;
    }

    public void setSpeeddata(SpeedData speeddata) {
        this.speeddata = speeddata;
    }

    /**
     * Covers only the seven fields listed. authtype, authstate, tjfrom, promotioninfo, editjob,
     * storeRelation and the two strings are not printed.
     */
    @Override
    public String toString() {
        return "PositionOverviewVo{" +
                "jobdata=" + jobdata +
                ", effectdata=" + effectdata +
                ", reviewdata=" + reviewdata +
                ", selectTimedata=" + selectTimedata +
                ", isexpire=" + isexpire +
                ", badaddress=" + badaddress +
                ", speeddata=" + speeddata +
                '}';
    }

    /**
     * Returns true only when a review block exists and carries a non-empty actionurl.
     */
    public boolean isReviewActionEnable() {
        // The null check runs first, so a missing reviewdata gives false instead of throwing.
        // TextUtils.isEmpty treats both null and "" as empty, so either value of actionurl also
        // gives false.
        return reviewdata != null && !TextUtils.isEmpty(reviewdata.actionurl);
    }

    public String getBadaddress() {
        return badaddress;
    }

    public void setBadaddress(String badaddress) {
        this.badaddress = badaddress;
    }

    public String getBsGraySrouce() {
        return bsGraySrouce;
    }

    public void setBsGraySrouce(String bsGraySrouce) {
        this.bsGraySrouce = bsGraySrouce;
    }

    public String getBsGrayBtnText() {
        return bsGrayBtnText;
    }

    public void setBsGrayBtnText(String bsGrayBtnText) {
        this.bsGrayBtnText = bsGrayBtnText;
    }
}
