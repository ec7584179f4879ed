package com.dortefen.client.framework.protoconfig.module.jobpublish.vo;

import java.io.Serializable;

/**
 * 发布/修改职位时填写的内容
 */
public class JobPublishVO implements Serializable {
    private static final long serialVersionUID = 1L;

    public String jobName = "";
    public String salaryId = "";
    public String salaryStr = "";
    public String welfareId = "";
    public String welfareStr = "";
    public int circleId = 0;
    public String circleStr = "";
    public int dispLocalId = 0;
    public String dispLocalStr = "";
    public int cityId = 0;
    public String cityStr = "";
    public String address = "";
    public String addressId = "";
    public String worklocalnames = "";
    public double longitude = 0.0;
    public double latitude = 0.0;
    public int jobTypeId = 0;
    public String jobTypeStr = "";
    public String jobContent = "";
    public String companyName = "";
    public String dzcompanyid = "";
    public String phone = "";
    public String contact = "";
    public int eduId = 0;
    public String eduStr = "";
    public int experienceId = 0;
    public String experienceStr = "";
    public String personNumber = "若干";
    public int templateType = -1;
    /** 为 1 时直接提交，不再进入发布表单 */
    public int hasCtiy;
    public String joblableid;
    public String jobtagid;

    /**
     * 工作地址id转成数字，没有或不是数字时为0
     */
    public long getAddressIdLong() {
        try {
            return Long.parseLong(addressId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
