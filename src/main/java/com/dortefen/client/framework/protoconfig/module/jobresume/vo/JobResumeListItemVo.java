/*
 * Holds one row of a resume list: many public, mostly defaulted fields describing a candidate,
 * their application and how the row is shown. The static parse method fills a new instance from a
 * server JSON object one key at a time, copying a key only when it is present, so missing keys
 * keep the field's initial value. The nested WorkInfo, EducationInfo and SkillTab types each have
 * their own static parser, and parse does not call any of them, so lastWorks, lastEducation and
 * advantages stay null after parse. The overridden accessors hand seriesId, resumeID, infoId and
 * the row itself to the InfoIdExposureItem base type.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobResumeListItemVo extends InfoIdExposureItem implements Serializable {
    private static final long serialVersionUID = -1197998339016211841L;
    //默认简历图标为可显示状态
    public static final int GANJI_SHOW = 1;
    public static final int NO_SHOW_DOWN_RESUME_BTN = 1;
    //只含有手机号(对方没有屏蔽)
    public static final long PHONE_NOT_PROTECTED = 0;
    //只含有手机号(对方已屏蔽)
    public static final long PHONE_PROTECTED = 1;

    //58简历来源：58简历，赶集：赶集简历，优才:优才简历
    public static final int RESUME_SOURCE_58 = 1;
    public static final int RESUME_SOURCE_GANJI = 2;
    public static final int RESUME_SOURCE_YC = 3;
    /**
     * 是否支持高技能认证
     */
    public int isSkillCert = 0;
    public boolean videoGuide;//主动沟通只是是否显示视屏引导
    public boolean isCanChat;

    /**
     * Most String fields start as "" and keep that value when parse finds no key; fields with no
     * initializer, such as cityName and detailNewUrl, start as null.
     */
    public String resumeID = "";
    /**
     * getBizIdOrId returns this value when it is positive and only otherwise falls back to id.
     */
    public long bizId;//人才bizid
    public String buryJson = "";
    public String name = "";//简历昵称
    public String nameurl = "";
    public String district = "";
    public String cityName;
    /**
     * parse stores a text label here, derived from the numeric sex key, rather than the number
     * itself.
     */
    public String sex = "";
    public String sexStr = "";//性别
    /**
     * Stays 0 when the payload has no age key.
     */
    public int age = 0;
    public String ageStr = "";
    public String phone = "";
    public String portraitUrl = "";
    public String experience = "";
    public String currentJob = "";
    public String applyJob = "";
    public String sendDate = "";
    public String updateDate = "";
    public String educational = "";//学历
    public String url = "";//无用
    public String detailNewUrl;//新的简历详情页地址
    public String seriesId;
    public String evaluation = "";//服务评价
    public String selfEvaluation;
    /**
     * Starts as true, so a payload without isfree leaves the row marked free; parse overwrites it
     * from isfree when that key is present.
     */
    public boolean isGive = true;
    public String resumeCateId;
    /**
     * parse fills this from the isdel key.
     */
    public boolean isClose = false;
    public boolean isRead = false;
    public boolean isDownloadedResume = false;
    public boolean isDownloadResume = false;
    public boolean isDownload = false;
    public boolean isGroup = false;
    /**
     * parse fills this from the sortid key as a long.
     */
    public long sortDate = 0;
    //增值服务简历 投递大鱼塘
    public String ruserId = "";
    //应聘者id
    public long id = 0;
    /**
     * Still read by parse from the type key, even though it is marked deprecated.
     */
    @Deprecated
    public int type = 0;
    //企业版本 消费的百美朵 ，个人版消费的积分
    public String consumeTxt = "";
    //消费与否 0-免费 ；1-消费
    public int consumeState;
    public int ganjiShow;

    //追加字段
    //1:收到的简历  2:主动投递 3邀请回复 
    public int status = -1;
    public boolean isBangPushed = false;
    /**
     * 简历距离
     */
    public String distance = "";
    public List<WorkInfo> lastWorks;//最近的工作经验
    public EducationInfo lastEducation;//最近的教育经历

    public String activeLabel;
    public String activeUpdate;
    public String buttonTxt;
    public int isUserAuthName = 0;

    public long serverTime = 0;
    /* 下面这些是邀请回复合并的简历的字段 */
    public long infoId = 0;
    public boolean isInvited = false;
    /* 邀请回复的信息结束处 */


    public boolean selected = false;
    public boolean showReceive = true;
    public boolean showTalk = true;
    //0-未知 1-通过原因 2-未通过原因
    public int roboffstatus = 0;
    public String reason;
    public boolean showAnable = false;
    public long robtime = 0;
    public String applypositionid;
    //投递人才库对应的投递id
    public long applyjobid = 0;
    // 赶集新增的云筛选自动过滤职位id
    public String sid = "0";
    // 手机号是否被屏蔽了. 0否 1是
    public int protectphone = 0;
    //投递时间
    public long createTime = 0;
    //统计参数
    public int feedbacktype;
    public String icon = "";

    public String invitetxt;// 针对投递时间后面拼接的文案，eg:在线时间+邀请回复了 ...
    public String calltxt;// 针对投递时间后面拼接的文案，eg:在线时间+打了电话 ...
    public int linkType;//对之前两个字段的合并，后期取哪个字段展示还待定，兼容旧版本，暂时都保留
    public String defaultTxt;//投递时间后面拼接的运营层取默认值的文案，和官方文案合并展示
    public String recommendData;
    public String inviteDataKey;

    //技能认证
    public List<SkillTab> advantages;

    public String recReason;
    public boolean isShowDownload;//适配简历被招聘者下载
    public String infoRecommendData; //campign 用，给埋点时使用
    
    // 设置筛选参数-> 用户筛选结果返回后的解析-> item购买意向投递时候的简历查询出来的列表中。 
    public List<JobInviteOrderVo.Preferences> preferences;
    
    //数据埋点参数
    public boolean jlssguide = false;
    public String operationId = "";

    /**
     * parse never sets this field, so it keeps -1 until it is assigned directly.
     */
    public int source = -1;
    public boolean isCheck = false;
    public String fontKey; // Callback里面这个值, 不固定,

    public String slotId;

    /**
     * This field and the three target fields below start at Integer.MIN_VALUE, and parse never
     * assigns them, so that value remains until they are set directly.
     */
    public int salaryId = Integer.MIN_VALUE;
    public int targetLoalid = Integer.MIN_VALUE;
    public int targetCateid = Integer.MIN_VALUE;
    public String targetCateName = "";

    /**
     * Private, unlike the other fields, so it is reached only through getLayoutType and
     * setLayoutType.
     */
    private int layoutType = 0;
    public String isShow = "";
    /**
     * This is the only list field created up front; every other list field starts as null, so
     * readers must check for null.
     */
    public List<String> descList = new ArrayList<>();
    public String sessionInfo = "";
    public String salary;
    public List<String> advantageList;
    public List<String> resumeTagList;
    public List<RecommendMsg> recommendMsgList;
    public int resumeBrand;//简历归属品牌业务：0-其他，1-58同城，2-赶集，3-优才，4-猎脉  资源来源
    public int closeRecResume;
    public String isHeartbeatAction = "0";
    public String brandPic;//（当前投递公司）品牌LOGO
    public String extParams;//投递额外参数
    public List<ResumeTagVo> showTags;
    public boolean unDeal;//猎聘改版,新字段


    /**
     * Returns the first positive identifier, checking bizId before id, and returns 0 when neither
     * is positive. For example, bizId 0 with id 42 gives 42, and a negative bizId is skipped the
     * same way as 0.
     */
    public long getBizIdOrId() {
        if (bizId > 0) {
            return bizId;
        } else if (id > 0) {
            return id;
        }
        return 0L;
    }

    public String getDetailNewUrl() {
        return detailNewUrl;
    }

    /**
     * 设置新的简历详情页地址
     *
     * @param detailNewUrl
     */
    public void setDetailNewUrl(String detailNewUrl) {
        this.detailNewUrl = detailNewUrl;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Gives the base type this row's series id, which may be null because seriesId has no
     * initializer.
     */
    @Override
    public String seriesId() {
        return seriesId;
    }

    /**
     * Maps the base type's resume id to the resumeID field.
     */
    @Override
    public String resumeId() {
        return resumeID;
    }

    @Override
    public long infoId() {
        return infoId;
    }

    /**
     * Prints only the identity and download-related fields, not the full row.
     */
    @Override
    public String toString() {
        return "JobResumeListItemVo{" +
                "resumeID='" + resumeID + '\'' +
                ", bizId=" + bizId +
                ", phone='" + phone + '\'' +
                ", applypositionid='" + applypositionid + '\'' +
                ", isDownloadedResume=" + isDownloadedResume +
                ", isDownloadResume=" + isDownloadResume +
                ", ruserId='" + ruserId + '\'' +
                ", infoId=" + infoId +
                '}';
    }

    /**
     * The item object handed to the base type is this row itself.
     */
    @Override
    public Object getItemObj() {
        return this;
    }

    /**
     * All reads share one try block. A key of the wrong type throws at that key, so parsing stops
     * there, later keys keep their defaults, and the partly filled item is still returned. A null
     * argument fails on the first has() call and is caught the same way, so it yields an item with
     * every field at its default.
     */
    public static JobResumeListItemVo parse(JSONObject value) {
        JobResumeListItemVo result = new JobResumeListItemVo();
        try {
            if (value.has("resumeid")) {
                result.resumeID = value.getString("resumeid");
            }
            if (value.has("name")) {
                result.name = value.getString("name");
            }
            if (value.has("business")) {
                result.district = value.getString("business");
            }
            if (value.has("sex")) {
                // Maps the numeric code to a text label: 1 gives "男", while 2 and any other number
                // give "女". A value that is not a number throws and ends parsing.
                switch (value.getInt("sex")) {
                    case 1:
                        result.sex = "男";
                        break;
                    case 2:
                        result.sex = "女";
                        break;
                    default:
                        result.sex = "女";
                }
            }
            if (value.has("age")) {
                result.age = value.getInt("age");
            }
            if (value.has("experience")) {
                result.experience = value.getString("experience");
            }
            if (value.has("currentposition")) {
                result.currentJob = value.getString("currentposition");
            }
            if (value.has("applyposition")) {
                result.applyJob = value.getString("applyposition");
            }
            if (value.has("updatedate")) {
                result.updateDate = value.getString("updatedate");
            }
            if (value.has("senddate")) {
                result.sendDate = value.getString("senddate");
            }
            if (value.has("phone")) {
                result.phone = value.getString("phone");
            }
            if (value.has("educational")) {
                result.educational = value.getString("educational");
            }
            if (value.has("url")) {
                result.url = value.getString("url");
            }
            if (value.has("type")) {
                result.type = value.getInt("type");
            }
            if (value.has("sortid")) {
                result.sortDate = value.getLong("sortid");
            }

            // Prefers ruserid and reads userid only when ruserid is absent; if neither key exists,
            // ruserId stays "".
            if (value.has("ruserid")) {
                result.ruserId = value.getString("ruserid");
            } else if (value.has("userid")) {
                result.ruserId = value.getString("userid");
            }

            if (value.has("evaluation")) {
                result.evaluation = value.getString("evaluation");
            }

            if (value.has("isfree")) {
                result.isGive = value.getBoolean("isfree");
            }

            if (value.has("isread")) {
                result.isRead = value.getBoolean("isread");
            }

            if (value.has("isdel")) {
                result.isClose = value.getBoolean("isdel");
            }
            if (value.has("id")) {
                result.id = value.getLong("id");
            }
            if (value.has("isBangPushed")) {
                result.isBangPushed = value.getBoolean("isBangPushed");
            }
            if (value.has("status")) {
                result.status = value.getInt("status");
            }
            if (value.has("distance")) {
                result.distance = value.getString("distance");
            }

            if (value.has("infoid")) {
                result.infoId = value.getLong("infoid");
            }

            if (value.has("robtime")) {
                result.robtime = value.getLong("robtime");
            }

            if (value.has("applyjobid")) {
                result.applyjobid = value.getLong("applyjobid");
            }

            if (value.has("sid")) {
                result.sid = value.getString("sid");
            }

            if (value.has("salary")) {
                result.salary = value.getString("salary");
            }

            // usericon takes priority, and pic is used only when usericon is missing or empty. For
            // example, usericon "" with pic "a.png" gives "a.png". optString cannot throw, so this
            // step never aborts parsing.
            if (value.has("usericon")) {
                result.portraitUrl = value.getString("usericon");
            }
            if (value.has("pic") && TextUtils.isEmpty(result.portraitUrl)) {
                result.portraitUrl = value.optString("pic");
            }
            if (value.has("phoneProtected")) {
                result.protectphone = value.getInt("phoneProtected");
            }
            
            // Read with optLong without checking for the key, so a missing or non-numeric
            // servertime gives 0 and never aborts parsing.
            result.serverTime = value.optLong("servertime", 0);
            if (value.has("addtime")) {
            	result.createTime = value.optLong("addtime", 0);
            }
            
            if (value.has("icon")) {
            	result.icon = value.optString("icon");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * One entry of recent work history, built only by parser from the parent object's lastWorks
     * array.
     */
    public static class WorkInfo implements Serializable {

        /**
         * Returns null when lastWorks is missing, is not an array, or is empty. Entries that are
         * not objects are skipped, so an array made only of such entries gives an empty list
         * rather than null. Missing keys become "": for example, [{"companyName":"A"}] gives one
         * item with companyName "A" and empty position fields.
         */
        public static List<WorkInfo> parser(JSONObject parent) {
            JSONArray aWork = parent.optJSONArray("lastWorks");
            if (aWork == null || aWork.length() <= 0) {
                return null;
            }
            int len = aWork.length();
            ArrayList<WorkInfo> arr = new ArrayList<>();
            JSONObject json;
            for (int i = 0; i < len; i++) {
                json = aWork.optJSONObject(i);
                if (json == null)
                    continue;
                WorkInfo info = new WorkInfo();
                info.companyName = json.optString("companyName", "");
                info.positionName = json.optString("positionName", "");
                info.positionTime = json.optString("positionTime", "");
                arr.add(info);
            }
            return arr;
        }

        public String positionName;
        public String companyName;
        public String positionTime;
    }

    public static class EducationInfo implements Serializable {

        /**
         * Reads the nested education object and returns null when it is absent or not an object.
         * Otherwise every field of the result is non-null, with "" for any missing key.
         */
        public static EducationInfo parser(JSONObject parent) {
            JSONObject education = parent.optJSONObject("education");
            if (education != null) {
                EducationInfo info = new EducationInfo();
                info.schoolName = education.optString("schoolName", "");
                info.graduateTime = education.optString("graduateTime", "");
                info.major = education.optString("major", "");
                return info;
            }
            return null;
        }
        public String schoolName;
        public String graduateTime;
        public String major;
    }

    public static class SkillTab implements Serializable {
        private static final long serialVersionUID = 8734525839246821069L;
        public String propertyName;
        public static final String SKILL_TAB_58 = "1";
        public static final String SKILL_TAB_GJ = "2";
        public String[] support;

        /**
         * Returns null for a null or empty array and skips entries that are not objects. support
         * is split on commas, so "1,2" gives {"1","2"}; an empty or missing support leaves the
         * array null. String.split drops trailing empty pieces, so "1,2," also gives two entries.
         */
        public static List<SkillTab> parser(JSONArray providers) {
            if (providers == null || providers.length() <= 0) {
                return null;
            }

            List<SkillTab> result = new ArrayList<>();
            for (int i = 0; i < providers.length(); i++) {
                JSONObject job = providers.optJSONObject(i);
                if (job != null) {
                    SkillTab tab = new SkillTab();
                    tab.propertyName = job.optString("propertyName", "");
                    String supportStr = job.optString("support", "");
                    if (!TextUtils.isEmpty(supportStr)) {
                        tab.support = supportStr.split(",");
                    }
                    result.add(tab);
                }
            }
            return result;
        }

    }

    /**
     * Display data for one recommendation tag: a name, a text color and gradient start and end
     * colors. Nothing in this class parses it.
     */
    public static class RecommendMsg implements Serializable {
        public String name;
        public String textColor;

        public String bgStartColor;
        public String bgEndColor;
    }
}
