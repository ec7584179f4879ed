/*
 * Plain public-field holder for one resume's detail: ids, applicant contact and target values,
 * source and type codes, and a router string for opening the detail page.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

public class AIVideoResumeDetailVo {

    public int salaryId;
    public String business;
    public String ruserid;
    public int targetLoalid;
    public String name;
    public String applypositionid;
    public String phone;
    public int type;
    public String url;
    public long addtime;
    public int phoneProtected;
    public String resumeid;
    public int source;
    public int targetCateid;

    public String resumeDetailRouter; // baseui resume/detail的router
}
