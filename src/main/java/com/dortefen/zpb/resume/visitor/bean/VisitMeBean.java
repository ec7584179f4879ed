/*
 * Holds the visitor-list response as Gson fills it: a total, operation data made of activity
 * entries with a display config, a list of visitor entries, and the font data, each bound to the
 * JSON key named in its @SerializedName annotation.
 */
package com.dortefen.zpb.resume.visitor.bean;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.deliver.bean.JobBIntentionOperationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 看过我 Bean
 */
public class VisitMeBean {

    @SerializedName("total")
    public int total;
    @SerializedName("operationData")
    public List<OperationListData> operationData;

    public static class OperationListData {
        /**
         * Starts as an empty list, so it stays non-null when the key is absent from the JSON.
         */
        @SerializedName("activities")
        public ArrayList<JobBIntentionOperationBean> activities = new ArrayList<JobBIntentionOperationBean>();
        @SerializedName("config")
        public JobBIMOperationConfigBean config;
    }

    public static class JobBIMOperationConfigBean {

        @SerializedName("adPlaceDiv")
        public String adPlaceDiv;
        @SerializedName("isShowClose")
        public int isShowClose;
        @SerializedName("showInterval")
        public String showInterval;
    }

    /**
     * Unlike activities this list has no initializer and is null when the key is absent.
     */
    @SerializedName("list")
    public List<ListDTO> list;

    public static class ListDTO {
        public static final String STATUS_ONLINE = "1";
        public static final String HAS_INVITED = "1";

        @SerializedName("isRead")
        public int isRead;
        @SerializedName("time")
        public long time;
        @SerializedName("confusedResumeId")
        public String confusedResumeId;
        @SerializedName("encryptUserId")
        public String encryptUserId;
        @SerializedName("infoId")
        public long infoId;
        public String fontKey;
        @SerializedName("visitCount")
        public String visitCount;
        @SerializedName("resumeUrl")
        public String resumeUrl;
        @SerializedName("resumeTagList")
        public List<String> resumeTagList;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("sex")
        public int sex;
        @SerializedName("age")
        public String age;
        @SerializedName("uname")
        public String uname;
        @SerializedName("onlineStatus")
        public String onlineStatus;
        @SerializedName("advantages")
        public List<String> advantages;
        @SerializedName("seriesId")
        public String seriesId;
        @SerializedName("resumeDetailUrl")
        public String resumeDetailUrl;
        @SerializedName("isInvited")
        public String isInvited;
        @SerializedName("brandPic")
        public String brandPic;
        @SerializedName("infoTagList")
        public List<String> infoTagList;
        @SerializedName("resumeDel")
        public int resumeDel;
        @SerializedName("letter")
        public String letter;
        @SerializedName("jobName")
        public String jobName; // 投递简历岗位名称
        @SerializedName("educational")
        public String educational;
        @SerializedName("targetCate")
        public String targetCate; //意向职位
        @SerializedName("targetLocal")
        public String targetLocal; //意向城市
        @SerializedName("targetSalary")
        public String targetSalary;//意向薪资
        @SerializedName("resumeBrand")
        public int resumeBrand;
        @SerializedName("experience")
        public String experience; //经验
        /**
         * True only for a resumeDel of exactly 1; 0, 2 or any other value reads as not deleted.
         */
        public boolean isDel() {
            return resumeDel == 1;
        }


    }

    @SerializedName("fontData")
    public FontDataDTO fontData;

    public static class FontDataDTO {

        @SerializedName("fontUrl")
        public String fontUrl;
        @SerializedName("fontKey")
        public String fontKey;
    }
}
