/*
 * Models one row of a list of people who chatted with or showed interest in the user. showType
 * picks the kind of row: a real chat, a tip, a recommendation row or a business guide. The static
 * factories build placeholder rows that only have a type set. parse fills a data row from one JSON
 * object and uses opt* defaults so that missing keys do not throw. SkillTab.parser turns the
 * "advantages" array into skill tabs. The overridden seriesId() and resumeId() expose two of the
 * parsed fields to the ExposureItem base class.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.bangjob.common.rx.task.im.GetInterestMeList;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 感兴趣(谁聊过我）
 */

public class JobInterestMeVo extends ExposureItem {

    private String uid;
    private String uname;
    private String nameurl;
    private String icon;
    private int isread;
    private String jobname;
    private long jobId;
    private long time;
    private String source;
    private List<String> labels;
    private String recommendData;
    private String infoRecommendData;
    /**
     * Set only by parse when the row type is TYPE_TIPS, as a (title, subtitle) pair; null for
     * other rows.
     */
    private Pair<String, String> tipItemContent;

    //类型 无数据表示之间的聊天数据，1表示Tips，2表示推荐
    private int showType = 0;
    //推荐的items
    public List<String> desc;
    //推荐的简历sid
    public String sid;
    public String resumeid;
    public List<String> resumeTagList;
    public String seriesId;
    //简历获取到的时间
    public String resumeCreateTime;
    //跳转url
    public String url;
    //好友是否同意
    public int isinvited;
    //候选者信息(推荐才会有这部分数据)
    public int age;
    public int gender;
    public String idsal;
    public String experience;
    public String business;
    public String educational;
    public int ganjiShow;

    /**
     * Read from the JSON boolean "isLock"; false when the key is missing.
     */
    public boolean isLock;
    
    private JobInviteOrderVo jobInviteOrderVo;

    private String visitInfo;

    public int consumeState;

    private String fontKey;

    public int bizType;

    public int resumeBrand;
    public String brandPic;

    public List<SkillTab> advantages;

    /**
     * Filled only by createBusinessGuid; parse never touches it.
     */
    public GetInterestMeList.BusinessGuidVo mBusinessGuidVo;

    public String getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(String recommendData) {
        this.recommendData = recommendData;
    }

    public String getInfoRecommendData() {
        return infoRecommendData;
    }

    public void setInfoRecommendData(String infoRecommendData) {
        this.infoRecommendData = infoRecommendData;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getNameurl() {
        return nameurl;
    }

    public void setNameurl(String nameurl) {
        this.nameurl = nameurl;
    }

    public int getIsread() {
        return isread;
    }

    /**
     * True only for 0. parse defaults a missing "isread" to 1, so a row without that key counts as
     * read.
     */
    public boolean isUnRead(){
        return isread == 0;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    /**
     * 消息时间
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public Pair<String, String> getTipItemContent() {
        return tipItemContent;
    }

    public void setTipItemContent(Pair<String, String> tipItemContent) {
        this.tipItemContent = tipItemContent;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getVisitInfo() {
        return visitInfo;
    }

    public void setVisitInfo(String visitInfo) {
        this.visitInfo = visitInfo;
    }

    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public JobInviteOrderVo getJobInviteOrderVo() {
        return jobInviteOrderVo;
    }

    public void setJobInviteOrderVo(JobInviteOrderVo jobInviteOrderVo) {
        this.jobInviteOrderVo = jobInviteOrderVo;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    /**
     * These values live in showType, which parse reads from the JSON key "type".
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TIPS = 1;
    public static final int TYPE_PROMOTE_ALERT = 1;
    public static final int TYPE_RECOMMEND_TITLE = 2;
    public static final int TYPE_RECOMMEND = 3;
    public static final int TYPE_RECOMMEND_BOTTOM = 4;
    public static final int TYPE_BUSINESS_PROMOTE = 6;
    public static final int TYPE_BUSINESS_GUID = 12;

    public static final String SOURCE_WUBA = "2";
    public static final String SOURCE_GANJI = "3";

    public static final int SOURCE_GANJI_NEW = 1;

    /**
     * Sets only showType; every other field keeps its default (null strings, 0 numbers), which
     * suits rows with no data of their own.
     */
    public static JobInterestMeVo create(int showType) {
        JobInterestMeVo item = new JobInterestMeVo();
        item.setShowType(showType);
        return item;
    }

    /**
     * Marks the row TYPE_BUSINESS_GUID and keeps the given guide object for display.
     */
    public static JobInterestMeVo createBusinessGuid(GetInterestMeList.BusinessGuidVo vo) {
        JobInterestMeVo item = new JobInterestMeVo();
        item.setShowType(TYPE_BUSINESS_GUID);
        item.mBusinessGuidVo = vo;
        return item;
    }

    /**
     * jo must be non-null. Each field comes from its own key with a fallback, and array-backed
     * fields are only replaced when their array has content.
     */
    public void parse(JSONObject jo) {
        setUid(jo.optString("uid"));
        setUname(jo.optString("uname", ""));
        setNameurl(jo.optString("nameurl", ""));
        setIcon(jo.optString("icon", ""));
        // A missing key means read (1), not unread.
        setIsread(jo.optInt("isread", 1));
        // A missing job name shows as "未知".
        setJobname(jo.optString("jobname", "未知"));
        setTime(jo.optLong("time", 0));
        // The job id comes from the key "infoId", not "jobId".
        setJobId(jo.optLong("infoId", 0));
        setSource(jo.optString("source"));
        // labels comes from "matchinfo" and stays untouched (null on a fresh object) when the
        // array is missing or empty.
        JSONArray js = jo.optJSONArray("matchinfo");
        if (js != null && js.length() > 0) {
            List<String> infolist = new ArrayList<>();
            int size = js.length();
            for (int i = 0; i < size; i++) {
                String val = js.optString(i);
                infolist.add(val);
            }
            setLabels(infolist);
        }

        // Unlike labels and desc, resumeTagList is always replaced: it becomes an empty list when
        // the key is missing, so it is never null after parse.
        JSONArray taglist = jo.optJSONArray("resumeTagList");
        List<String> tempList = new ArrayList<>();
        if (taglist != null && taglist.length() > 0) {

            for (int i = 0; i < taglist.length(); ++i) {
                String tag = taglist.optString(i);
                tempList.add(tag);
            }
        }
        this.resumeTagList = tempList;

        // This must run before the tip check below. A missing "type" gives 0, which is
        // TYPE_NORMAL.
        setShowType(jo.optInt("type", 0));

        // Example: {"type":1,"title":"A","subtitle":"B"} yields Pair("A","B"). Other types leave
        // tipItemContent as it was.
        if(getShowType() == TYPE_TIPS){
            String title = jo.optString("title", "");
            String subTitle = jo.optString("subtitle", "");
            setTipItemContent(new Pair<>(title, subTitle));
        }

        // desc is assigned only for a non-empty array; otherwise it keeps its previous value.
        JSONArray descArray = jo.optJSONArray("desc");
        if (descArray != null && descArray.length() > 0) {
            desc = new ArrayList<>();
            int size = descArray.length();
            for (int i = 0; i < size; i++) {
                String val = descArray.optString(i);
                desc.add(val);
            }
        }
        sid = jo.optString("sid");
        resumeid = jo.optString("resumeid");
        url = jo.optString("url");
        // Several JSON keys differ from the field names: "addtime" fills resumeCreateTime,
        // "isInvited" fills isinvited, and "consumestate" below fills consumeState.
        resumeCreateTime = jo.optString("addtime");
        isinvited = jo.optInt("isInvited");
        age = jo.optInt("age");
        gender = jo.optInt("gender");
        idsal = jo.optString("idsal");
        experience = jo.optString("experience");
        business = jo.optString("business");
        educational = jo.optString("educational");
        seriesId = jo.optString("seriesId");

        consumeState = jo.optInt("consumestate", 0);

        setVisitInfo(jo.optString("visitinfo"));
        isLock = jo.optBoolean("isLock");
        ganjiShow = jo.optInt("ganjiShow");

        bizType = jo.optInt("bizType");

        resumeBrand = jo.optInt("resumeBrand");
        brandPic = jo.optString("brandPic");

        // Any array replaces advantages. An empty array makes SkillTab.parser return null, so
        // advantages becomes null in that case.
        JSONArray advantagesArr = jo.optJSONArray("advantages");
        if (advantagesArr != null) {
            advantages = SkillTab.parser(advantagesArr);
        }
    }

    /**
     * Both overrides hand the ExposureItem base class the values parse read from "seriesId" and
     * "resumeid".
     */
    @Override
    public String seriesId() {
        return seriesId;
    }

    @Override
    public String resumeId() {
        return resumeid;
    }

    public static class SkillTab {
        public static final String SKILL_TAB_58 = "1";
        public static final String SKILL_TAB_GJ = "2";

        public String propertyName;
        public String[] support;

        /**
         * Returns null for a null or empty array. Otherwise it keeps one tab per object entry and
         * skips non-objects. support is split on commas, so "1,2," becomes ["1","2"] because
         * String.split drops trailing empty strings. An empty or missing support leaves the array
         * null.
         */
        public static List<SkillTab> parser(JSONArray ja) {
            if (ja == null || ja.length() <= 0) {
                return null;
            }
            
            List<SkillTab> skillTabs = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.optJSONObject(i);
                if (jo != null) {
                    SkillTab tab = new SkillTab();
                    tab.propertyName = jo.optString("propertyName", "");
                    String support = jo.optString("support", "");
                    if (!TextUtils.isEmpty(support)) {
                        tab.support = support.split(",");
                    }
                    skillTabs.add(tab);
                }
            }

            return skillTabs;
        }
    }

    @Override
    public String toString() {
        return "JobInterestMeVo{" +
                "uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", nameurl='" + nameurl + '\'' +
                ", icon='" + icon + '\'' +
                ", isread=" + isread +
                ", jobname='" + jobname + '\'' +
                ", jobId=" + jobId +
                ", time=" + time +
                ", source='" + source + '\'' +
                ", labels=" + labels +
                ", recommendData='" + recommendData + '\'' +
                ", infoRecommendData='" + infoRecommendData + '\'' +
                ", tipItemContent=" + tipItemContent +
                ", showType=" + showType +
                ", desc=" + desc +
                ", sid='" + sid + '\'' +
                ", resumeid='" + resumeid + '\'' +
                ", url='" + url + '\'' +
                ", resumeCreateTime='" + resumeCreateTime + '\'' +
                ", isinvited=" + isinvited +
                ", age=" + age +
                ", gender=" + gender +
                ", idsal='" + idsal + '\'' +
                ", experience='" + experience + '\'' +
                ", business='" + business + '\'' +
                ", educational='" + educational + '\'' +
                ", jobInviteOrderVo=" + jobInviteOrderVo +
                ", visitInfo='" + visitInfo + '\'' +
                ", consumeState=" + consumeState +
                ", isLock=" + isLock +
                ", fontKey='" + fontKey + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", ganjiShow=" + ganjiShow +
                ", bizType=" + bizType +
                ", resumeBrand=" + resumeBrand +
                ", brandPic='" + brandPic + '\'' +
                ", mBusinessGuidVo=" + mBusinessGuidVo +
                '}';
    }
}
