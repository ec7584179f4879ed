/*
 * Gson target for a talent search response: trace log, font data, block reason, resume list, and
 * empty and guide messages. Each nested type mirrors one JSON object. SearchResumeBean can be
 * turned into a ResumeDetailVo built from its url and resumeId.
 */
package com.dortefen.zpb.resume.search.bean;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;

import java.util.List;

public class ZpbSearchBean {
    @SerializedName("traceLog")
    public ZpbListDataBean.TraceLog traceLog;
    @SerializedName("fontData")
    public FontDataDTO fontData;
    @SerializedName("blockreason")
    public BlockReason blockreason;
    @SerializedName("resumeList")
    public List<SearchResumeBean> resumeList;
    @SerializedName("emptyMsg")
    public EmptyMsg emptyMsg;
    /**
     * Reuses EmptyMsg, so the guide message has the same fields and key aliases.
     */
    @SerializedName("guideMsg")
    public EmptyMsg guideMsg;

    public static class EmptyMsg {
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        /**
         * Gson reads buttonTitle or the alternate key btnTitle, and always writes buttonTitle.
         * buttonAction and btnAction work the same way on the next field.
         */
        @SerializedName(alternate = "btnTitle", value = "buttonTitle")
        public String buttonTitle;
        @SerializedName(alternate = "btnAction", value = "buttonAction")
        public String buttonAction;
        @SerializedName("logParam")
        public String logParam;
    }

    /**
     * 字体信息
     */
    public static class FontDataDTO {
        @SerializedName("fontUrl")
        public String fontUrl;
        @SerializedName("fontKey")
        public String fontKey;
    }

    /**
     * 搜索结果返回的拦截信息
     */
    public static class BlockReason {
        @SerializedName("cuewords")
        public String cuewords;
        /**
         * Being an int, this is 0 when the JSON has no requerylimit key.
         */
        @SerializedName("requerylimit")
        public int requerylimit;
        @SerializedName("reasons")
        public List<Reasons> reasons;

        public static class Reasons {
            @SerializedName("id")
            public int id;
            @SerializedName("reason")
            public String reason;
        }
    }

    /**
     * 搜索结果简历信息
     */
    public static class SearchResumeBean {
        /**
         * Default for cardTypeStyle.
         */
        public static final int TYPE_CARD_STYLE = 0;
        @SerializedName("logParam")
        public String logParam;
        @SerializedName("actionUrl")
        public String actionUrl;
        @SerializedName("url")
        public String url;
        @SerializedName("resumeId")
        public String resumeId;
        @SerializedName("confuseUserId")
        public String confuseUserId;
        @SerializedName("seriesId")
        public String seriesId;
        @SerializedName("professionalAdvantage")
        public String professionalAdvantage;
        @SerializedName("experience")
        public String experience;
        @SerializedName("recommend")
        public String recommend;
        /**
         * isUserAuthName and sex are ints, so both read as 0 when their keys are absent.
         */
        @SerializedName("isUserAuthName")
        public int isUserAuthName;
        @SerializedName("sex")
        public int sex;
        @SerializedName("educational")
        public String educational;
        @SerializedName("age")
        public String age;
        @SerializedName("name")
        public String name;
        @SerializedName("image")
        public String image;
        @SerializedName("letter")
        public String letter;
        /**
         * The JSON key showTags is mapped onto showTagList.
         */
        @SerializedName("showTags")
        public List<ZpbResumeTagItem> showTagList;
        // 期望城市
        @SerializedName("targetArea")
        public String targetArea;
        // 期望岗位
        @SerializedName("targetCate")
        public String targetCate;
        // 期望薪资
        @SerializedName("targetSalary")
        public String targetSalary;
        /**
         * Has no annotation, so Gson still fills it from a JSON key named cardTypeStyle if one is
         * present; otherwise it keeps TYPE_CARD_STYLE (0).
         */
        public int cardTypeStyle = TYPE_CARD_STYLE;
        /**
         * Unannotated as well, so Gson fills it by field name from a fontKey key inside the resume
         * object if one is present.
         */
        public String fontKey;

        /**
         * 从搜索简历转为简历详情
         */
        public ResumeDetailVo toResumeDetailVo() {
            // Passes only url and resumeId, so no other card field reaches the detail object.
            return new ResumeDetailVo(url, resumeId);
        }
    }

}
