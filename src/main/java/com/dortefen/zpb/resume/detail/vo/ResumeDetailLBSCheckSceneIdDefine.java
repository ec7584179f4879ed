/*
 * Declares a single int scene id constant for the job-detail card exposure scene.
 */
package com.dortefen.zpb.resume.detail.vo;

public interface ResumeDetailLBSCheckSceneIdDefine {

    //曝光 jd职位卡片
    int PAGE_EXPOSE_JOB_DETAIL = 160;
}
