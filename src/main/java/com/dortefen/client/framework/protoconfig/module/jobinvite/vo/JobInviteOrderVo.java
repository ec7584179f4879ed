/*
 * Holds one job seeker's resume entry, as read from server JSON, and converts it to and from
 * JobResumeListItemVo. Data comes in through the JSONObject constructor, through parse, or through
 * disableParse, which runs parse and then re-reads some fields from other keys; each one uses a
 * fallback value when a key is missing. changto and getByJobResumeListItemVo copy the overlapping
 * fields between the two types, and a few fields change name on the way (business and district,
 * sortid and sortDate, userIcon and portraitUrl). The nested SkillTab and Preferences types turn
 * arrays of objects into lists whose support values are split on commas.
 */
package com.dortefen.client.framework.protoconfig.module.jobinvite.vo;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ResumeTagVo;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Instances are Serializable, so every field type must be serializable for Java serialization to
 * succeed, which is why the nested SkillTab and Preferences also implement it.
 */
public class JobInviteOrderVo extends ExposureItem implements Serializable, IMInviteVo {

    public static String RESUME_RED_PACKAGE_ID = "20180301";//简历红包ID

    public static final int COME_58 = 0;//来源是58
    public static final int COME_GANJI = 1;//来源是赶集


    /**
     * Matched against the source field; parse and the constructor store -1 when "source" is
     * missing, which matches neither this constant nor 0.
     */
    public static final int SOURCE_GANJI = 1;
    /**
     * A fixed serialVersionUID lets earlier serialized instances still load after compatible
     * changes such as added fields; changing the number makes those stored instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1262688834054248399L;
    /**
     * No JSON parser here reads this; it is set only by getByJobResumeListItemVo or by direct
     * assignment, and changto copies it back.
     */
    public long id = 0;
    private String resumeId;               //简历ID
    private String userId;                    // 求职者ID
    private int source;               // 来源标示
    private String userName = "";                 // 求职者姓名
    private String userNameUrl;                 // 求职者姓名链接
    private String userIcon = "";                 // 求职者头像
    /**
     * After parsing this holds the mapped text for "1" or "0", and the raw value otherwise, e.g.
     * "-1" when the key is absent or "2" when the server sends "2".
     */
    private String userSex;                  // 性别: 0:女，1:男
    private long appJobId;                       // 申请职位id
    private String applyJob;                 // 申请职位名称
    private String salary;                   // 薪资
    private String distance;                 // 距离
    /**
     * Parsing stores -1 when "age" is missing, so callers cannot treat 0 as the only "unknown"
     * value.
     */
    private int userAge;                    // 年龄
    private String ageStr;
    private String workExperience;                  // 工作经验
    private String url;                      // 简历的url
    private String phone;               // 电话
    private String sid;
    private int isdate;                      // 是否设置有面试时间
    private long sortid;                       // 排序时间戳
    private String business;              // 求职者从事行业

    private String educational;              // 学历

    private String cityName;

    private List<String> advantage;

    private List<JobResumeListItemVo.WorkInfo> lastWorks;  // 最近工作经历

    private JobResumeListItemVo.EducationInfo lastEducation;

    private int good;                   //是否是精选简历

    private String reason;              //加精理由

    private int type;

    private long resumeCreateTime;

    private int phoneProtected;

    private String operationId = "";
    private String isShow;
    private List<String> descList;

    private String jobSeekerStatus;

    private String selfEvaluation;

    private String professionalAdvantage;

    private String personalAdvantage;

    private String intelligentRecommend;

    private String inviteDataKey;

    private String deformedLevel;

    private List<String> deformedType;

    private String fontKey;

    private String seriesId;
    private String brandPic;

    public int consumeState;
    private boolean isInvited;
    public String jobState;
    private String recommendData;
    private String infoRecommendData;
    public int isSkillCert = 0;
    public String bizId;

    public JobInviteOrderVo() {
    }

    /**
     * Reads a smaller set of keys than parse. userNameUrl, detailNewUrl, operationId, cityName,
     * isInvited, advantage, lastWorks, lastEducation, showTags, comeFrom, advantages, preferences,
     * logParam and bizId all keep their defaults. A null item leaves every field at its declared
     * default, e.g. userName "" and userSex null.
     */
    public JobInviteOrderVo(JSONObject item) {
        if (item != null) {
            setUserId(item.optString("userid", "0"));
            setSource(item.optInt("source", -1));
            setUserIcon(item.optString("image", ""));
            setUserName(item.optString("name", ""));
            // Maps the numeric code to display text: "1" becomes 男 and "0" becomes 女; any other
            // value, including the "-1" fallback, is stored unchanged.
            String sex = item.optString("sex", "-1");
            if ("1".equals(sex)) {
                sex = "男";
            } else if ("0".equals(sex)) {
                sex = "女";
            }
            setUserSex(sex);
            setAppJobId(item.optLong("applyjobid", 0));
            setApplyJob(item.optString("applyjob", ""));
            setSalary(item.optString("idsal", ""));
            setDistance(item.optString("distance", ""));
            setUserAge(item.optInt("age", -1));
            setAgeStr(item.optString("ageStr", ""));
            setWorkExperience(item.optString("experience", ""));
            setUrl(item.optString("url", ""));
            setPhone(item.optString("phone", ""));
            // optString without a fallback gives an empty string when the key is absent, whereas
            // userid above falls back to "0".
            setResumeId(item.optString("resumeid"));
            setSid(item.optString("sid", ""));
            setIsdate(item.optInt("isdate", 0));
            setSortid(item.optLong("sortid", 0));
            setBusiness(item.optString("business", ""));
            setEducational(item.optString("educational", ""));
            setGood(item.optInt("isgood", 0));
            setReason(item.optString("recommend", ""));
            setType(item.optInt("type", -1));
            setPhoneProtected(item.optInt("phoneProtected", 0));
            setResumeCreateTime(item.optLong("addtime", 0));
            setIsShow(item.optString("isShow", "0"));
            setConsumeState(item.optInt("consumestate", 0));
            setJobSeekerStatus(item.optString("jobSeekerStatus", ""));
            setSelfEvaluation(item.optString("letter", ""));
            setProfessionalAdvantage(item.optString("professionalAdvantage", ""));
            setPersonalAdvantage(item.optString("personalAdvantage", ""));
            setIntelligentRecommend(item.optString("intelligentRecommendation", ""));
            setInviteDataKey(item.optString("invitedatakey", ""));
            setSeriesId(item.optString("seriesId", ""));
            setBrandPic(item.optString("brandPic", ""));

            // The description list is never null: a missing or empty "desc" array yields an empty
            // list, so callers can iterate it without a null check.
            JSONArray descjsons = item.optJSONArray("desc");
            List<String> descList = new ArrayList<>();
            if (descjsons != null && descjsons.length() > 0) {
                int capacity2 = descjsons.length();
                for (int j = 0; j < capacity2; j++) {
                    descList.add(descjsons.optString(j, ""));
                }
            }
            setDescList(descList);
        }
    }

    public String getRecommendData() {
        return recommendData;
    }

    public String detailNewUrl;

    public String getDetailNewUrl() {
        return detailNewUrl;
    }

    public void setDetailNewUrl(String detailNewUrl) {
        this.detailNewUrl = detailNewUrl;
    }

    /**
     * parse stores 0 here when "comeFrom" is missing, which equals COME_58.
     */
    private int comeFrom;

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getConsumeState() {
        return consumeState;
    }

    public void setConsumeState(int consumeState) {
        this.consumeState = consumeState;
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

    @Override
    public int getPhoneProtected() {
        return phoneProtected;
    }

    public void setPhoneProtected(int phoneProtected) {
        this.phoneProtected = phoneProtected;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNameUrl() {
        return userNameUrl;
    }

    public void setUserNameUrl(String userNameUrl) {
        this.userNameUrl = userNameUrl;
    }

    @Override
    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    @Override
    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    @Override
    public String getApplyJob() {
        return applyJob;
    }

    public void setApplyJob(String applyJob) {
        this.applyJob = applyJob;
    }

    public long getAppJobId() {
        return appJobId;
    }

    public void setAppJobId(long appJobId) {
        this.appJobId = appJobId;
    }

    @Override
    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public String getAgeStr() {
        return ageStr;
    }

    public void setAgeStr(String ageStr) {
        this.ageStr = ageStr;
    }

    @Override
    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getIsdate() {
        return isdate;
    }

    public void setIsdate(int isdate) {
        this.isdate = isdate;
    }

    public long getSortid() {
        return sortid;
    }

    public void setSortid(long sortid) {
        this.sortid = sortid;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<String> getAdvantage() {
        return advantage;
    }

    public void setAdvantage(List<String> advantage) {
        this.advantage = advantage;
    }

    public List<JobResumeListItemVo.WorkInfo> getLastWorks() {
        return lastWorks;
    }

    public void setLastWorks(List<JobResumeListItemVo.WorkInfo> lastWorks) {
        this.lastWorks = lastWorks;
    }

    public JobResumeListItemVo.EducationInfo getLastEducation() {
        return lastEducation;
    }

    public void setLastEducation(JobResumeListItemVo.EducationInfo lastEducation) {
        this.lastEducation = lastEducation;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public long getResumeCreateTime() {
        return resumeCreateTime;
    }

    public void setResumeCreateTime(long resumeCreateTime) {
        this.resumeCreateTime = resumeCreateTime;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsShow() {
        return isShow;
    }

    public List<String> getDescList() {
        return descList;
    }

    public void setDescList(List<String> descList) {
        this.descList = descList;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public void setJobSeekerStatus(String jobSeekerStatus) {
        this.jobSeekerStatus = jobSeekerStatus;
    }

    public String getJobSeekerStatus() {
        return this.jobSeekerStatus;
    }

    public void setSelfEvaluation(String selfEvaluation) {
        this.selfEvaluation = selfEvaluation;
    }

    public String getSelfEvaluation() {
        return this.selfEvaluation;
    }

    public void setProfessionalAdvantage(String professionalAdvantage) {
        this.professionalAdvantage = professionalAdvantage;
    }

    public String getProfessionalAdvantage() {
        return this.professionalAdvantage;
    }

    public void setPersonalAdvantage(String personalAdvantage) {
        this.personalAdvantage = personalAdvantage;
    }

    public String getPersonalAdvantage() {
        return this.personalAdvantage;
    }

    public void setIntelligentRecommend(String intelligentRecommend) {
        this.intelligentRecommend = intelligentRecommend;
    }

    public String getIntelligentRecommend() {
        return this.intelligentRecommend;
    }

    public void setInviteDataKey(String inviteDataKey) {
        this.inviteDataKey = inviteDataKey;
    }

    public String getInviteDataKey() {
        return this.inviteDataKey;
    }

    public String getDeformedLevel() {
        return deformedLevel;
    }

    public void setDeformedLevel(String deformedLevel) {
        this.deformedLevel = deformedLevel;
    }

    public List<String> getDeformedType() {
        return deformedType;
    }

    public void setDeformedType(List<String> deformedType) {
        this.deformedType = deformedType;
    }

    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    /**
     * Returns null for a null item; otherwise it reads a larger set of keys than the constructor.
     * Some public fields are assigned directly instead of through setters. Missing keys get the
     * fallback written in each call.
     */
    public static JobInviteOrderVo parse(JSONObject item) {
        if (item != null) {
            JobInviteOrderVo vo = new JobInviteOrderVo();

            vo.setUserId(item.optString("userid", "0"));
            vo.setSource(item.optInt("source", -1));
            vo.setUserIcon(item.optString("image", ""));
            vo.setUserName(item.optString("name", ""));
            vo.setUserNameUrl(item.optString("nameurl", ""));
            // Same sex-code mapping as the constructor: "1" and "0" are mapped to text, and
            // anything else, e.g. "-1" when the key is missing, is kept as is.
            String sex = item.optString("sex", "-1");
            if ("1".equals(sex)) {
                sex = "男";
            } else if ("0".equals(sex)) {
                sex = "女";
            }
            vo.setUserSex(sex);
            vo.setAppJobId(item.optLong("applyjobid", 0));
            vo.setApplyJob(item.optString("applyjob", ""));
            vo.setSalary(item.optString("idsal", ""));
            vo.setDistance(item.optString("distance", ""));
            vo.setUserAge(item.optInt("age", -1));
            vo.setAgeStr(item.optString("ageStr", ""));
            vo.setWorkExperience(item.optString("experience", ""));
            vo.setUrl(item.optString("url", ""));
            vo.setPhone(item.optString("phone", ""));
            // No fallback is given, so a missing "resumeid" becomes an empty string rather than
            // null.
            vo.setResumeId(item.optString("resumeid"));
            vo.setSid(item.optString("sid", ""));
            vo.setIsdate(item.optInt("isdate", 0));
            vo.setSortid(item.optLong("sortid", 0));
            vo.setBusiness(item.optString("business", ""));
            vo.detailNewUrl = item.optString("detailNewUrl", "");
            vo.setGood(item.optInt("isgood", 0));
            vo.setReason(item.optString("recommend", ""));
            vo.setType(item.optInt("type", -1));
            vo.setPhoneProtected(item.optInt("phoneProtected", 0));
            vo.setResumeCreateTime(item.optLong("addtime", 0));
            vo.setOperationId(item.optString("operationId", ""));
            vo.setConsumeState(item.optInt("consumestate", 0));
            vo.isShowDownload = item.optBoolean("isShowDownload", false);
            // optString returns the JSON text of an embedded array, and that text is passed to
            // JsonUtils.toList with ResumeTagVo as the element type.
            vo.showTags = JsonUtils.toList(item.optString("showTags", ""), ResumeTagVo.class);
            vo.setIsShow(item.optString("isShow", "0"));

            JSONArray descjsons = item.optJSONArray("desc");
            List<String> descList = new ArrayList<>();
            if (descjsons != null && descjsons.length() > 0) {
                int capacity2 = descjsons.length();
                for (int j = 0; j < capacity2; j++) {
                    descList.add(descjsons.optString(j, ""));
                }
            }
            vo.setDescList(descList);
            // optInt falls back to 0, so the flag is true only when the server sends exactly 1; a
            // missing key, 0 or 2 all give false.
            vo.setInvited(item.optInt("isInvited") == 1);
            vo.setEducational(item.optString("educational", ""));
            vo.setCityName(item.optString("cityName", ""));
            vo.setJobSeekerStatus(item.optString("jobSeekerStatus", ""));
            vo.setSelfEvaluation(item.optString("letter", ""));
            vo.setProfessionalAdvantage(item.optString("professionalAdvantage", ""));
            vo.setPersonalAdvantage(item.optString("personalAdvantage", ""));
            vo.setIntelligentRecommend(item.optString("intelligentRecommendation", ""));
            vo.setSeriesId(item.optString("seriesId", ""));
            vo.setInviteDataKey(item.optString("invitedatakey", ""));
            // Unlike descList, advantage stays null when the array is missing or empty. Entries
            // that are null or empty strings are dropped, e.g. ["a", "", "b"] gives [a, b]; a
            // single space is not empty and is kept.
            JSONArray advantages = item.optJSONArray("advantage");
            if (advantages != null && advantages.length() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < advantages.length(); i++) {
                    String tag = advantages.optString(i, "");
                    if (!TextUtils.isEmpty(tag)) {
                        list.add(tag);
                    }
                }
                vo.setAdvantage(list);
            }
            // Both parsers receive the whole item object, not a nested sub-object, so they look up
            // their own keys at this level.
            vo.setLastWorks(JobResumeListItemVo.WorkInfo.parser(item));
            vo.setLastEducation(JobResumeListItemVo.EducationInfo.parser(item));
            // Keeps the "0" default when the key is missing, which matches the field's initial
            // value.
            vo.isHeartbeatAction = item.optString("isHeartbeatAction", "0");
            vo.isUserAuthName = item.optInt("isUserAuthName", 0);
            vo.setComeFrom(item.optInt("comeFrom", 0));
            vo.resumeCateId = item.optString("resumeCateId", "");
            // optInt without a fallback stores 0 when "ganjiShow" is missing or not numeric.
            vo.ganjiShow = item.optInt("ganjiShow");
            vo.setBrandPic(item.optString("brandPic", ""));

            // Reads the plural "advantages" key as an array of objects, separate from the string
            // list under "advantage" above; both parsers give null when their array is absent or
            // empty.
            vo.advantages = SkillTab.parser(item.optJSONArray("advantages"));
            vo.preferences = Preferences.parser(item.optJSONArray("preferences"));
            // Both values are empty strings, not null, when their keys are missing.
            vo.logParam = item.optString("logParam");

            vo.bizId = item.optString("bizId");

            return vo;
        }
        return null;
    }

    /**
     * Wraps one object of the "advantages" array: a property name plus the comma-separated support
     * values split into an array.
     */
    public static class SkillTab implements Serializable {
        public static final String SKILL_TAB_58 = "1";
        public static final String SKILL_TAB_GJ = "2";
        public String propertyName;
        public String[] support;

        /**
         * Returns null, not an empty list, for a null or empty array, so callers of vo.advantages
         * must check for null. Non-object entries are skipped, so the result can be shorter than
         * the input.
         */
        public static List<SkillTab> parser(JSONArray jsonArray) {
            if (jsonArray != null && jsonArray.length() > 0) {
                List<SkillTab> skills = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject skill = jsonArray.optJSONObject(i);
                    if (skill == null) continue;
                    SkillTab tab = new SkillTab();
                    tab.propertyName = skill.optString("propertyName", "");
                    String support = skill.optString("support", "");
                    if (!TextUtils.isEmpty(support)) {
                        // String.split drops trailing empty tokens, so "1,2," gives ["1", "2"],
                        // while ",1" gives ["", "1"]; an empty or missing support leaves the array
                        // null.
                        tab.support = support.split(",");
                    }
                    skills.add(tab);
                }
                return skills;
            }
            return null;
        }
    }

    /**
     * Same shape and parsing rules as SkillTab, applied to the "preferences" array.
     */
    public static class Preferences implements Serializable {
        public String propertyName;
        public String[] support;

        /**
         * Null or empty input gives null; entries that are not JSON objects are skipped.
         */
        public static List<Preferences> parser(JSONArray jsonArray) {
            if (jsonArray != null && jsonArray.length() > 0) {
                List<Preferences> preferencess = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject preferences = jsonArray.optJSONObject(i);
                    if (preferences == null) continue;
                    Preferences pre = new Preferences();
                    pre.propertyName = preferences.optString("propertyName", "");
                    String support = preferences.optString("support", "");
                    if (!TextUtils.isEmpty(support)) {
                        // Splits on commas with the same trailing-empty rule as SkillTab, e.g.
                        // "a,b," gives ["a", "b"].
                        pre.support = support.split(",");
                    }
                    preferencess.add(pre);
                }
                return preferencess;
            }
            return null;
        }
    }
    /**
     * Builds the entry through parse and then overwrites icon, job, salary and user ID from other
     * keys ("pic", "applyposition", "salary", "ruserid"). When one of those keys is missing its
     * fallback replaces what parse read, so applyJob becomes "" even if "applyjob" was present.
     * The null check comes first because parse returns null only for a null item.
     */
    public static JobInviteOrderVo disableParse(JSONObject item) {

        if (null != item) {
            JobInviteOrderVo vo = parse(item);
            vo.setUserIcon(item.optString("pic", ""));
            vo.setApplyJob(item.optString("applyposition", ""));
            vo.setSalary(item.optString("salary", ""));
            // Falls back to "0", the same default parse uses for "userid", so a missing "ruserid"
            // still gives a non-null ID.
            vo.setUserId(item.optString("ruserid", "0"));
            vo.setDeformedLevel(item.optString("deformedLevel", ""));
            vo.setSeriesId(item.optString("seriesId", ""));
            vo.setBrandPic(item.optString("brandPic", ""));
            JSONArray deformedTypes = item.optJSONArray("deformedType");
            // As with descList, deformedType is always set to a list, which is empty when the key
            // is missing or the array is empty.
            List<String> list = new ArrayList<>();
            if (deformedTypes != null && deformedTypes.length() > 0) {
                int capacity2 = deformedTypes.length();
                for (int j = 0; j < capacity2; j++) {
                    list.add(deformedTypes.optString(j, ""));
                }

            }
            vo.setDeformedType(list);
            // Only this path sets closeRecResume to 1; changto passes the value on to
            // JobResumeListItemVo.
            vo.closeRecResume = 1;
            return vo;
        }
        return null;
    }

    /**
     * Copies fields one by one into a new JobResumeListItemVo, and business is stored as district.
     * Any exception is caught and printed, and the object is still returned with whatever fields
     * were copied before the failure. For example, a null invitevo throws on the first getter and
     * gives an empty JobResumeListItemVo instead of an exception.
     */
    public static JobResumeListItemVo changto(JobInviteOrderVo invitevo) {
        JobResumeListItemVo vo = new JobResumeListItemVo();
        try {
            vo.ruserId = invitevo.getUserId();
            vo.resumeID = invitevo.getResumeId();
            vo.name = invitevo.getUserName();
            vo.sex = invitevo.getUserSex();
            vo.age = invitevo.getUserAge();
            vo.url = invitevo.getUrl();
            vo.phone = invitevo.getPhone();
            // Reads the private fields directly; this is allowed because the static method is
            // inside the same class, and it matches what the getters return.
            vo.protectphone = invitevo.phoneProtected;
            vo.createTime = invitevo.getResumeCreateTime();
            vo.salary = invitevo.getSalary();
            vo.applyjobid = invitevo.getAppJobId();
            vo.district = invitevo.getBusiness();
            vo.operationId = invitevo.getOperationId();
            vo.source = invitevo.getSource();
            vo.type = invitevo.getType();
            vo.id = invitevo.id;
            vo.isShow = invitevo.getIsShow();
            vo.descList = invitevo.getDescList();
            vo.seriesId = invitevo.getSeriesId();
            vo.recommendData = invitevo.recommendData;
            vo.infoRecommendData = invitevo.infoRecommendData;
            vo.consumeState = invitevo.consumeState;
            vo.isInvited = invitevo.isInvited;
            vo.sessionInfo = invitevo.sessionInfo;
            vo.inviteDataKey = invitevo.getInviteDataKey();
            vo.closeRecResume = invitevo.closeRecResume;
            vo.brandPic = invitevo.brandPic;
            vo.preferences = invitevo.preferences;
            vo.selfEvaluation = invitevo.selfEvaluation;
            vo.resumeCateId = invitevo.resumeCateId;
            vo.reason = invitevo.reason;
            vo.isHeartbeatAction = invitevo.isHeartbeatAction;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return vo;
    }

    /**
     * The reverse of changto, but without a null check or try/catch, so a null vo throws.
     * portraitUrl is stored as userIcon, sortDate as sortid and district as business. Fields not
     * listed keep their defaults, e.g. operationId stays "" and descList stays null.
     */
    public static JobInviteOrderVo getByJobResumeListItemVo(JobResumeListItemVo vo) {
        JobInviteOrderVo item = new JobInviteOrderVo();
        item.userId = vo.ruserId;
        item.userName = vo.name;
        item.userIcon = vo.portraitUrl;
        item.userSex = vo.sex;
        item.applyJob = vo.applyJob;
        item.appJobId = vo.applyjobid;
        item.salary = vo.salary;
        item.distance = vo.distance;
        item.userAge = vo.age;
        item.workExperience = vo.experience;
        item.url = vo.url;
        item.resumeId = vo.resumeID;
        item.phone = vo.phone;
        item.sid = vo.sid;
        item.sortid = vo.sortDate;
        item.business = vo.district;
        item.type = vo.type;
        item.phoneProtected = vo.protectphone;
        item.resumeCreateTime = vo.createTime;
        item.source = vo.source;
        item.id = vo.id;
        item.cityName = vo.cityName;
        item.lastWorks = vo.lastWorks;
        item.lastEducation = vo.lastEducation;
        item.educational = vo.educational;
        item.consumeState = vo.consumeState;
        item.isInvited = vo.isInvited;
        item.seriesId = vo.seriesId;
        return item;
    }

    /**
     * IMInviteVo accessor that returns the same value as getSeriesId.
     */
    @Override
    public String seriesId() {
        return this.seriesId;
    }

    /**
     * IMInviteVo accessor that returns the same value as getResumeId.
     */
    @Override
    public String resumeId() {
        return this.resumeId;
    }

    /**
     * Has no getter; changto reads the field directly to pass it on.
     */
    public void setSessionInfo(String sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Starts at "0", and parse also stores "0" when the key is missing, so a freshly built and a
     * parsed entry agree.
     */
    public String isHeartbeatAction = "0";
    public boolean isWatched;
    public List<ResumeTagVo> showTags;
    public boolean isShowDownload;
    public String key;
    /**
     * Stays 0 unless disableParse sets it to 1.
     */
    public int closeRecResume;
    public int isUserAuthName;
    public boolean isCheck;
    public int ganjiShow;
    public List<SkillTab> advantages;
    public List<Preferences> preferences;
    public String resumeCateId;
    /**
     * Initialised to "0"; no parser in this class assigns it.
     */
    public String sourceType = "0";
    public String sessionInfo = "";
    public String logParam;//推荐数据
}
