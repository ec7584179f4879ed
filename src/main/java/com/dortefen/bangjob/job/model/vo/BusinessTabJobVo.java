package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessTabJobVo implements Serializable {
    /**
     * 下一页请求带回的列表id
     */
    public String selectListId;
    public String noDataTips;
    public String noDataBtn;
    public String toptips;
    public ArrayList<BusinessTabListVo> tabList;
    public ArrayList<JobItem> jobList;

    public static class JobItem implements Serializable {
        public String jobName;
        public String rightBtn;
        public String buyUrl;
        public String updateTime;
        public String browseNumber;
        public String deliverNumber;
    }
}
