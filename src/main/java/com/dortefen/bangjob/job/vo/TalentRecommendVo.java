/*
 * Describes a page of recommended resumes as parsed by Gson: a paging flag, a total, a title, a
 * trace log and font data wrap a list of ResumeListDTO entries. Each entry gives its own series
 * and resume ids to the ExposureItem base and hands itself back as the exposed item object.
 */
package com.dortefen.bangjob.job.vo;

import com.google.gson.annotations.SerializedName;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureItem;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTagItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalentRecommendVo {

    public static final int TYPE_CARD_STYLE = 0;
    public static final int TYPE_FEEDBACK_STYLE = 1;

    @SerializedName("fontData")
    public FontBean fontData;

    @SerializedName("hasNext")
    public boolean hasNext;

    @SerializedName("pid")
    public String pid;

    @SerializedName("title")
    public String title;

    @SerializedName("resumeList")
    public List<ResumeListDTO> resumeList;

    @SerializedName("traceLog")
    public ExposureLog traceLog;
    @SerializedName("total")
    public int total;

    public static class ResumeListDTO extends ExposureItem implements Serializable {
        private static final long serialVersionUID = -7588227327524619265L;
        @SerializedName("actionUrl")
        public String actionUrl;

        @SerializedName("isUserAuthName")
        public int isUserAuthName;

        @SerializedName("letter")
        public String letter;

        @SerializedName("seriesId")
        public String seriesId;

        @SerializedName("image")
        public String image;

        @SerializedName("name")
        public String name;

        @SerializedName("sex")
        public int sex;

        @SerializedName("age")
        public String age;

        @SerializedName("experience")
        public String experience;

        @SerializedName("showTags")
        public List<ZpbResumeTagItem> showTagList;

        @SerializedName("educational")
        public String educational;

        @SerializedName("targetCate")
        public String targetCate;

        @SerializedName("targetArea")
        public String targetArea;

        @SerializedName("targetSalary")
        public String targetSalary;

        @SerializedName("recommend")
        public String recommend;

        @SerializedName("resumeId")
        public String resumeId;

        @SerializedName("confuseUserId")
        public String confuseUserId;


        // 标签
        @SerializedName("advantage")
        public ArrayList<String> advantage;

        public String fontKey;
        public boolean isInvite;

        /**
         * These overrides meet the ExposureItem contract straight from the parsed fields, and
         * getItemObj returns this entry itself.
         */
        @Override
        public String seriesId() {
            return seriesId;
        }

        @Override
        public String resumeId() {
            return resumeId;
        }

        @Override
        public Object getItemObj() {
            return this;
        }
    }
}
