/*
 * Holds in-memory state shared by the job screens: search key and flag, message-receiving options,
 * refresh flags, tab data, counters, and cached lists such as job classes and salaries. A shared
 * instance is created when the class loads and is handed out by getInstance(). Nothing here
 * persists any value, so everything lasts only as long as the process. Most fields are public and
 * read or written directly, and none of the access is synchronized. clear() resets only part of
 * the state.
 */
package com.dortefen.client.framework.constant;

import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobCache {
    /**
     * Equals the initial value of robfrom, so robfrom compares equal to this constant until
     * something assigns it.
     */
    public static final String FROM_MESSAGE_VIEW = "100";
    public boolean reGetTalent = false;
    /**
     * 从MessageView进入时为100（默认值）
     */
    public String robfrom = "100";
    private boolean isJobSearch = false;//是否是简历搜索
    /**
     * Never initialised here; it stays null until some caller assigns a map.
     */
    public HashMap<Long, String> attentionMap;
    private ArrayList<HashMap<String, Object>> companyType;
    private ArrayList<JobSalaryVo> jobSalary;
    /**
     * Created on the first setJobClass call, so it stays null until then.
     */
    private HashMap<String, ArrayList<JobClassVo>> jobClassMap;
    private String resumeSearchKey = "";
    public static final String JOB_CLASS_KEY = "job_class_key";
    //免费简历分类的key
    public static final String FREE_RESUME_MD5_KEY = "ZP_BB_2014";
    /**
     * Created when the class initialises, so getInstance() always returns this same non-null
     * object without a null check.
     */
    private static JobCache instance = new JobCache();
    /**
     * hotJobList and categorysList start null, and nothing in this class fills them.
     */
    public List<JobNameFilterVO> hotJobList;
    public List<JobNameFilterVO> categorysList;
    public String mainAcitivtySkipPath = null;
    /**
     * 消息接收选项
     */
    private boolean jobRemind;
    private boolean isSound = false;
    private boolean isVibrator = false;
    public boolean mJobApplyRefresh;

    //视频面试列表是否需要刷新
    public boolean mJobVideoInterviewRefresh;
    private boolean noDisturb = false;
    private boolean mLocalPush = false; //首页跳消息的时候判断是否显示本地推送
    private boolean footprintRemind_job;
    /**
     * Separate from isEnterChat. setEnterChatList writes only this field and has no matching
     * getter here, while isEnterChat() reads the other field.
     */
    private boolean enterChatList;

    public int mJobManagementTabIndex = 0;
    public String mJobManagementPositionUrl = null;

    public int mRobTotalnum = 0;
    public int mTanlentsnum = 0;
    public int mInvitenum = 0;

    public boolean mClickSearchBtn = false; //是否点击过搜索按钮标识

    public String mJobId = "";

    //PB协议匹配到的会员开通城市列表
    public List<City> vipCities;

    //PB是否请求过人才tab标识
    public boolean talentTabInited = false;

    // 聊天接收的人才feed流消息条数计算
    public int receiveTalentNum = 0;

    public int receiveFigureChatNum = 0;

    /**
     * 是否为圈子企业者，默认为false
     */
    public boolean companyerShow = false;

    public boolean jobRobTalentRemind = true;
    public boolean jobResumeRemind = false;

    private boolean isEnterChat = false;

    public static JobCache getInstance() {
        return instance;
    }

    /**
     * Returns null both before any list has been stored and for a key that has no entry.
     */
    public ArrayList<JobClassVo> getJobClass(String key) {
        if (jobClassMap == null) {
            return null;
        }
        return jobClassMap.get(key);
    }

    /**
     * put replaces any list already stored under key. Storing null makes the key look the same as
     * an absent one to getJobClass.
     */
    public void setJobClass(String key, ArrayList<JobClassVo> jobClassVo) {
        if (jobClassMap == null) {
            jobClassMap = new HashMap<String, ArrayList<JobClassVo>>();
        }
        jobClassMap.put(key, jobClassVo);
    }

    public ArrayList<JobSalaryVo> getJobSalary() {
        return jobSalary;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list are visible through
     * getJobSalary().
     */
    public void setJobSalary(ArrayList<JobSalaryVo> jobSalaryVo) {
        this.jobSalary = jobSalaryVo;
    }

    public String getResumeSearchKey() {
        return this.resumeSearchKey;
    }

    public void setResumeSearchKey(String key) {
        this.resumeSearchKey = key;
    }

    public boolean getJobSearch() {
        return this.isJobSearch;
    }

    public void setJobSearch(boolean jobSearch) {
        this.isJobSearch = jobSearch;
    }

    public boolean isJobRemind() {
        return jobRemind;
    }

    public void setJobRemind(boolean jobRemind) {
        this.jobRemind = jobRemind;
    }

    public boolean isSound() {
        return isSound;
    }

    public void setSound(boolean isSound) {
        this.isSound = isSound;
    }

    public boolean isVibrator() {
        return isVibrator;
    }

    public void setVibrator(boolean isVibrator) {
        this.isVibrator = isVibrator;
    }

    public boolean isNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(boolean noDisturb) {
        this.noDisturb = noDisturb;
    }

    public boolean isLocalPush() {
        return mLocalPush;
    }

    public void setLocalPush(boolean mLocalPush) {
        this.mLocalPush = mLocalPush;
    }

    /**
     * 从会话列表进入聊天页时置位
     */
    public void setEnterChatList(boolean enterChatList) {
        this.enterChatList = enterChatList;
    }

    public boolean isFootprintRemind_job() {
        return footprintRemind_job;
    }

    public void setFootprintRemind_job(boolean footprintRemind_job) {
        this.footprintRemind_job = footprintRemind_job;
    }

    public ArrayList<HashMap<String, Object>> getCompanyType() {
        return companyType;
    }

    public void setCompanyType(ArrayList<HashMap<String, Object>> companyType) {
        this.companyType = companyType;
    }

    /**
     * Returns the search key to the empty string it starts with, and sets the search flag and
     * companyerShow to false. Lists, counters, reminder options and the other flags keep their
     * values.
     */
    public void clear() {
        setResumeSearchKey("");
        setJobSearch(false);
        companyerShow = false;
    }

    public boolean isEnterChat() {
        return isEnterChat;
    }

    public void setEnterChat(boolean enterChat) {
        isEnterChat = enterChat;
    }



}
