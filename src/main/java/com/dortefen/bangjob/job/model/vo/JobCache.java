/*
 * Holds process-wide job-module state in one eagerly created instance reached through getInstance,
 * so every caller reads and writes the same fields. It keeps cached lookup data next to navigation
 * flags and counters that one screen sets and another reads. The cached data covers job classes
 * grouped by parent id, salary options, company types, hot and category job lists, and per-uid
 * attention tags. Nothing here loads or persists data, so other code must call the setters before
 * the getters return anything. clear resets only the search state and companyerShow, leaving
 * caches, counters and notification settings in place.
 */
package com.dortefen.bangjob.job.model.vo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 集中管理需要处理的数据
 */

public class JobCache {
    public static final String JOB_CLASS_KEY = "job_class_key";
    public static final String FREE_RESUME_MD5_KEY = "ZP_BB_2014";
    /**
     * Created when the class is initialised, so getInstance never returns null and no lazy
     * creation is needed.
     */
    private static JobCache instance = new JobCache();
    public List<JobNameFilterVO> hotJobList, categorysList;
    public boolean reGetTalent = false;
    public String robfrom = "100";

    /*** uid所对应关注标签数据缓存 ****/
    public HashMap<Long, String> attentionMap;
    /**
     * Lazily created by the first setJobClass call; until then getJobClass returns null for every
     * parent id.
     */
    private HashMap<String, ArrayList<JobClassVo>> jobClassMap;
    private ArrayList<HashMap<String, Object>> companyType;
    private ArrayList<JobSalaryVo> jobSalary;

    private boolean isJobSearch = false;
    private String resumeSearchKey = "";
    private boolean footprintRemind_job;
    /**
     * 主页点击抢人才按钮
     */
    public boolean mSkiptoManage = false;
    /**
     * 主页点击设置按钮
     */
    public boolean mSkipToSettint = false;

    /**
     * 主页点击我抢得的人才
     */
    public boolean mSkipToTalent = false;
    /**
     * 主页点击工作台抢得的人才
     */
    public boolean mSkipToWorkbenck = false;

    /**
     * 默认打开主页面后注入事件
     */
    public String mainAcitivtySkipPath = null;

    /**
     * 抢人才数
     */
    public int mRobTotalnum = 0;
    /**
     * rob_talent5Num
     */
    public int mTanlentsnum = 0;

    /**
     * invite_talents_num
     */
    public int mInvitenum = 0;

    public boolean isJobRemind() {
        return jobRemind;
    }

    public void setJobRemind(boolean jobRemind) {
        this.jobRemind = jobRemind;
    }

    public boolean mClickSearchBtn = false;
    /**
     * 是否已经从服务器拉取过数据
     */
    public boolean talentTabInited = false;

    public int receiveTalentNum = 0;
    public int receiveFigureChatNum = 0;

    /**
     * 已登陆，boss身份，是否已通过boss申请的审核，companyer为任意真实值得时候表示不是boss身份
     */
    public boolean companyerShow = false;

    /**
     * 区分是否显示抢人才tips
     */
    public boolean jobRobTalentRemind = true;
    /**
     * job区分是否显示再次投递简历tips
     */
    public boolean jobResumeRemind = true;

    /**
     * Sound, vibration, do-not-disturb and local push all start as true and change only through
     * their setters, while jobRemind below starts false.
     */
    private boolean isSound = true;
    private boolean isVibrator = true;
    private boolean noDisturb = true;
    private boolean mLocalPush = true;
    private boolean jobRemind;

    public static JobCache getInstance() {
        return instance;
    }

    /**
     * Returns null in two cases the caller cannot tell apart: no job class has been cached yet, or
     * nothing was stored under this parentId. A list stored with setJobClass comes back as the
     * same list object, so changes the caller makes to it show up in the cache.
     */
    public ArrayList<JobClassVo> getJobClass(String parentId) {
        if (jobClassMap == null) {
            return null;
        }
        return jobClassMap.get(parentId);
    }

    /**
     * Putting the same parentId again replaces the earlier list; storing a null list makes
     * getJobClass return null for that id, just like a miss.
     */
    public void setJobClass(String parentId, ArrayList<JobClassVo> arr) {
        if (jobClassMap == null) {
            jobClassMap = new HashMap<String, ArrayList<JobClassVo>>();
        }
        jobClassMap.put(parentId, arr);
    }

    public ArrayList<JobSalaryVo> getJobSalary() {

        return jobSalary;
    }

    public void setJobSalary(ArrayList<JobSalaryVo> jobSalary) {
        this.jobSalary = jobSalary;
    }

    public String getResumeSearchKey() {
        return resumeSearchKey;
    }

    public void setResumeSearchKey(String s) {
        resumeSearchKey = s;
    }

    public boolean getJobSearch() {
        return isJobSearch;
    }

    public void setJobSearch(boolean boo) {
        isJobSearch = boo;
    }

    public boolean isFootprintRemind_job() {
        return footprintRemind_job;
    }

    public void setFootprintRemind_job(boolean boo) {
        footprintRemind_job = boo;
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

    public ArrayList<HashMap<String, Object>> getCompanyType() {
        return this.companyType;
    }

    public void setCompanyType(ArrayList<HashMap<String, Object>> companyType) {
        this.companyType = companyType;
    }

    /**
     * Resets the search key to an empty string rather than null, so getResumeSearchKey still
     * returns a usable string after a clear.
     */
    public void clear() {
        setResumeSearchKey("");
        setJobSearch(false);
        companyerShow = false;
    }
}
