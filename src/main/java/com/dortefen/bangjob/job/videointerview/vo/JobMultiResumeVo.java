/*
 * Plain holder for a resume's detail data, carried inside JobMultiResumeItemVo as resumeDetail.
 * Its fields are only assigned and read directly, with no logic of its own.
 */
package com.dortefen.bangjob.job.videointerview.vo;

public class JobMultiResumeVo {
    public String ruserid;
    public long addtime;
    public int salaryId;//期望薪资
    public String applypositionid;
    public int targetCateid;
    public int targetLoalid;
    public String business;
    public String phone;
    public String url;
    public int type;
    public String name;
    public String detailNewUrl;
    public String resumeid;
    public JobMultiResumeRecommendVo infoRecommendData;
    public int source;//0 转职  1附件
    public int phoneProtected;//简历是否打开虚拟拨号
}
