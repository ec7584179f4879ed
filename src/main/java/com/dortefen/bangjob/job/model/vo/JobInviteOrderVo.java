/*
 * Holds one job seeker's resume entry for the invite lists, filled from a server JSON object and
 * convertible to and from JobResumeListItemVo. There are two JSON paths: the JSONObject
 * constructor and the static parse. Both read the same core keys with opt* defaults, turn the sex
 * code into a label and collect the desc strings. Only parse also fills operationId, the invited
 * flag, city, advantages and the last work and education entries. changto and
 * getByJobResumeListItemVo copy overlapping but different field sets, so a round trip through
 * JobResumeListItemVo loses whatever either side leaves out. The @Override getters serve callers
 * that see the object as an IMInviteVo.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializable, so when an instance is serialized every non-transient field, including the lists
 * and the JobResumeListItemVo nested types held here, must itself be serializable.
 */
public class JobInviteOrderVo implements Serializable, IMInviteVo {
    /**
     * Fixed stream version id: keeping it unchanged lets previously serialized instances
     * deserialize after compatible field changes.
     */
    private static final long serialVersionUID = -1262688834054248399L;
    private String userId;
    private String userName;
    private String userIcon;
    private String userSex;
    private String applyJob;
    private long appJobId;
    private String salary;
    private String distance;
    /**
     * Holds -1 when the JSON has no age key, so callers showing it need to handle that value.
     */
    private int userAge;
    private String workExperience;
    private int source;
    /**
     * Public row id that neither JSON path reads; only the two JobResumeListItemVo conversions
     * carry it, so JSON-built items keep 0 unless it is assigned directly.
     */
    public long id = 0;

    private String operationId = "";
    //创建时间
    private long resumeCreateTime = 0;

    /**
     * isCheck, sourceType and key are public and not touched by the parsing or conversion code
     * here; they change only by direct assignment.
     */
    public boolean isCheck = false;
    public String sourceType = "0";

    private String url;
    public String key;
    private String resumeId;
    private String phone;
    private String sid;
    private int isdate;
    private long sortid;
    private String business;
    private String educational;
    private int good;
    private String reason; // 推荐理由
    private int type;
    /**
     * Starts at 0, the same value both JSON paths use when phoneProtected is missing.
     */
    private int phoneProtected = 0;
    private String cityName;
    private List<String> advantage;
    private List<JobResumeListItemVo.WorkInfo> lastWorks;
    private JobResumeListItemVo.EducationInfo  lastEducation;
    public static String RESUME_RED_PACKAGE_ID = "20180301";
    private String isShow;

    private List<String> descList;
    private boolean isInvited = false;

    public JobInviteOrderVo() {
    }

    /**
     * Fills the fields from one server JSON object; a null object leaves every field at its
     * declaration default. Missing keys fall back to the opt* defaults: userid "0", source, age
     * and type -1, isShow "0", numbers 0 and other strings empty. Unlike parse, it does not read
     * operationId, isInvited, cityName, advantage or the last work and education entries, so those
     * keep their defaults.
     */
    public JobInviteOrderVo(JSONObject object) {
        if (object != null) {
            setUserId(object.optString("userid", "0"));
            setSource(object.optInt("source", -1));
            setUserIcon(object.optString("image", ""));
            setUserName(object.optString("name", ""));
            // Sex arrives as a code: "1" becomes 男 and "0" becomes 女. Any other value, including
            // the "-1" default for a missing key, is stored unchanged, so getUserSex can return
            // "-1".
            String sex = object.optString("sex", "-1");
            if ("1".equals(sex)) {
                sex = "男";
            } else if ("0".equals(sex)) {
                sex = "女";
            }
            setUserSex(sex);
            setAppJobId(object.optLong("applyjobid", 0));
            setApplyJob(object.optString("applyjob", ""));
            setSalary(object.optString("idsal", ""));
            setDistance(object.optString("distance", ""));
            setUserAge(object.optInt("age", -1));
            setWorkExperience(object.optString("experience", ""));
            setUrl(object.optString("url", ""));
            setPhone(object.optString("phone", ""));
            // The one-argument optString returns an empty string for a missing key, so resumeId
            // ends up as "" rather than null.
            setResumeId(object.optString("resumeid"));
            setSid(object.optString("sid", ""));
            setIsdate(object.optInt("isdate", 0));
            // Read with optLong into the long field.
            setSortid(object.optLong("sortid", 0));
            setBusiness(object.optString("business", ""));
            setEducational(object.optString("educational", ""));
            setGood(object.optInt("isgood", 0));
            setReason(object.optString("recommend", ""));
            setType(object.optInt("type", -1));
            setPhoneProtected(object.optInt("phoneProtected", 0));
            setResumeCreateTime(object.optLong("addtime", 0));
            setIsShow(object.optString("isShow", "0"));
            setConsumeState(object.optInt("consumestate", 0));
            // Every element is kept as its string form, empty ones included, so ["a", "", 3]
            // becomes ["a", "", "3"]. A missing or empty array still yields an empty list, never
            // null.
            JSONArray jsonArray = object.optJSONArray("desc");
            List<String> descList = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String hintStr = jsonArray.optString(i, "");
                    descList.add(hintStr);
                }
            }
            setDescList(descList);
            setInfoRecommendData(object.optString("infoRecommendData"));
        }
    }

    /**
     * Neither JSON path fills this; only setRecommendData does, and changto copies it across.
     */
    private String recommendData;
    /**
     * Public and filled from the consumestate key, with 0 when the key is absent.
     */
    public int consumeState;

    public String getRecommendData() {
        return recommendData;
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

    private String infoRecommendData;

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

    /**
     * Static accessor for the stream version constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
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

    private JobInviteJobListVO joblist;

    private JobInviteJobExperienceVO explist;

    /**
     * Static factory that returns null for a null object. Otherwise it returns a new instance
     * filled from the same keys as the JSON constructor, plus operationId, isInvited, cityName,
     * advantage and the last work and education entries. A field added to only one of the two
     * paths will be missing from objects built by the other.
     */
    public static JobInviteOrderVo parse(JSONObject object) {
        JobInviteOrderVo infoVo = null;
        if (object != null) {
            infoVo = new JobInviteOrderVo();
            infoVo.setUserId(object.optString("userid", "0"));
            infoVo.setSource(object.optInt("source", -1));
            infoVo.setUserIcon(object.optString("image", ""));
            infoVo.setUserName(object.optString("name", ""));
            String sex = object.optString("sex", "-1");
            if ("1".equals(sex)) {
                sex = "男";
            } else if ("0".equals(sex)) {
                sex = "女";
            }
            infoVo.setUserSex(sex);
            infoVo.setAppJobId(object.optLong("applyjobid", 0));
            infoVo.setApplyJob(object.optString("applyjob", ""));
            infoVo.setSalary(object.optString("idsal", ""));
            infoVo.setDistance(object.optString("distance", ""));
            infoVo.setUserAge(object.optInt("age", -1));
            infoVo.setWorkExperience(object.optString("experience", ""));
            infoVo.setUrl(object.optString("url", ""));
            infoVo.setPhone(object.optString("phone", ""));
            infoVo.setResumeId(object.optString("resumeid"));
            infoVo.setSid(object.optString("sid", ""));
            infoVo.setIsdate(object.optInt("isdate", 0));
            infoVo.setSortid(object.optLong("sortid", 0));
            infoVo.setBusiness(object.optString("business", ""));
            infoVo.setGood(object.optInt("isgood", 0));
            infoVo.setReason(object.optString("recommend", ""));
            infoVo.setType(object.optInt("type", -1));
            infoVo.setPhoneProtected(object.optInt("phoneProtected", 0));
            infoVo.setResumeCreateTime(object.optLong("addtime", 0));
            infoVo.setOperationId(object.optString("operationId", ""));
            infoVo.setConsumeState(object.optInt("consumestate", 0));
            infoVo.setInfoRecommendData(object.optString("infoRecommendData"));
            infoVo.setIsShow(object.optString("isShow", "0"));
            JSONArray jsonArray = object.optJSONArray("desc");
            List<String> descList = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    String hintStr = jsonArray.optString(i, "");
                    descList.add(hintStr);
                }
            }
            infoVo.setDescList(descList);

            // optInt gives 0 for a missing or non-numeric value, so only a value reading as 1
            // marks the candidate as invited; 2 or an absent key gives false.
            infoVo.setInvited(object.optInt("isInvited") == 1);

            infoVo.setEducational(object.optString("educational", ""));
            infoVo.setCityName(object.optString("cityName",""));

            // Unlike desc, this drops empty entries and sets the list only when the array has
            // elements. For example, ["a", "", "b"] gives ["a", "b"], while a missing or empty
            // array leaves advantage null.
            JSONArray jArray = object.optJSONArray("advantage");
            if (jArray != null && jArray.length() > 0) {
                List<String> advantage = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    String advStr = jArray.optString(i, "");
                    if (!TextUtils.isEmpty(advStr)) {
                        advantage.add(advStr);
                    }
                }
                infoVo.setAdvantage(advantage);
            }

            // The whole object is passed rather than a sub-key, so these parsers choose their own
            // keys from it.
            infoVo.setLastWorks(JobResumeListItemVo.WorkInfo.parser(object));
            infoVo.setLastEducation(JobResumeListItemVo.EducationInfo.parser(object));
        }
        return infoVo;
    }

    /**
     * Copies this item's resume fields into a new JobResumeListItemVo. business maps to district
     * and phoneProtected to protectphone, and id, recommendData, infoRecommendData, consumeState
     * and isInvited are read directly. Icon, applyJob, distance, experience, sid, sortid,
     * educational, city, advantage and the last work and education are not copied. If value is
     * null, the first access throws, the catch prints the trace, and a default-filled model is
     * still returned rather than null.
     */
    public static JobResumeListItemVo changto(JobInviteOrderVo value) {
        JobResumeListItemVo model = new JobResumeListItemVo();
        try {
            model.ruserId = value.getUserId();
            model.resumeID = value.getResumeId();
            model.name = value.getUserName();
            model.sex = value.getUserSex();
            model.age = value.getUserAge();
            model.url = value.getUrl();
            model.phone = value.getPhone();
            model.protectphone = value.phoneProtected;
            model.createTime = value.getResumeCreateTime();
            model.salary = value.getSalary();
            model.applyjobid = value.getAppJobId();
            model.district = value.getBusiness();
            model.operationId = value.getOperationId();
            model.source = value.getSource();
            model.type = value.getType();
            model.id = value.id;
            model.isShow = value.getIsShow();
            model.descList = value.getDescList();
            model.recommendData = value.recommendData;
            model.infoRecommendData =value.infoRecommendData;
            model.consumeState = value.consumeState;
            model.isInvited = value.isInvited;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Reverse mapping that builds an item from a JobResumeListItemVo, taking portraitUrl as the
     * icon, district as business and sortDate as sortid. It copies city, educational and the last
     * work and education, which changto leaves out. It does not copy operationId, isShow,
     * descList, recommendData or infoRecommendData, so those keep their defaults. The argument
     * must be non-null.
     */
    public static JobInviteOrderVo getByJobResumeListItemVo(JobResumeListItemVo jobResumeListItemVo)
    {
        JobInviteOrderVo jobInviteOrderVo =new JobInviteOrderVo();
        jobInviteOrderVo.userId =jobResumeListItemVo.ruserId;
        jobInviteOrderVo.userName =jobResumeListItemVo.name;
        jobInviteOrderVo.userIcon = jobResumeListItemVo.portraitUrl;
        jobInviteOrderVo.userSex = jobResumeListItemVo.sex;
        jobInviteOrderVo.applyJob = jobResumeListItemVo.applyJob;
        jobInviteOrderVo.appJobId = jobResumeListItemVo.applyjobid;
        jobInviteOrderVo.salary = jobResumeListItemVo.salary;
        jobInviteOrderVo.distance = jobResumeListItemVo.distance;
        jobInviteOrderVo.userAge = jobResumeListItemVo.age;
        jobInviteOrderVo.workExperience = jobResumeListItemVo.experience;
        jobInviteOrderVo.url = jobResumeListItemVo.url;
        jobInviteOrderVo.resumeId = jobResumeListItemVo.resumeID;
        jobInviteOrderVo.phone = jobResumeListItemVo.phone;
        jobInviteOrderVo.sid = jobResumeListItemVo.sid;
        jobInviteOrderVo.sortid = jobResumeListItemVo.sortDate;
        jobInviteOrderVo.business = jobResumeListItemVo.district;
        jobInviteOrderVo.type = jobResumeListItemVo.type;
        jobInviteOrderVo.phoneProtected = jobResumeListItemVo.protectphone;
        jobInviteOrderVo.resumeCreateTime = jobResumeListItemVo.createTime;
        jobInviteOrderVo.source =jobResumeListItemVo.source;
        jobInviteOrderVo.id = jobResumeListItemVo.id;
        jobInviteOrderVo.cityName = jobResumeListItemVo.cityName;
        jobInviteOrderVo.lastWorks = jobResumeListItemVo.lastWorks;
        jobInviteOrderVo.lastEducation = jobResumeListItemVo.lastEducation;
        jobInviteOrderVo.educational = jobResumeListItemVo.educational;
        jobInviteOrderVo.consumeState = jobResumeListItemVo.consumeState;
        jobInviteOrderVo.isInvited = jobResumeListItemVo.isInvited;
        return jobInviteOrderVo;
    }

}
