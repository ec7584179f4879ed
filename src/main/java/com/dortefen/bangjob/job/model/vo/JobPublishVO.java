/*
 * Serializable form state for publishing a job. Every field starts with a value, "" for strings
 * and 0 for ids and coordinates, so none is null unless assigned null. The exceptions are
 * joblableid, labeltip and labelinfos, which start null. personNumber starts as "若干" and
 * templateType as -1.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.job.model.JobTypeTagItemVo;

import java.io.Serializable;
import java.util.List;

/**
 * 发布岗位实体
 */
public class JobPublishVO implements Serializable {
    private static final long serialVersionUID = 5836178684985760670L;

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
    public int addressId = 0;
    /**
     * Coordinates start at 0.0, so 0,0 cannot be told apart from an unset location.
     */
    public double longitude = 0.0;
    public double latitude = 0.0;
    public int jobTypeId = 0;
    public String jobTypeStr = "";

    public String jobContent = "";
    public String companyName = "";
    public String phone = "";
    public String contact = "";
    public int eduId = 0;
    public String eduStr = "";
    public int experienceId = 0;
    public String experienceStr = "";
    public String personNumber = "若干";
    public String lights = "";
    public int hasCtiy = 0;
    public int templateType = -1;
    public String joblableid;
    public String labeltip;
    public List<JobTypeTagItemVo> labelinfos;

}
