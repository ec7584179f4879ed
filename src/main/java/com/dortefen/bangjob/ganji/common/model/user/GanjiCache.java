/*
 * Holds app-wide in-memory state for the job-board screens in one eagerly created singleton: the
 * resume search text, an invite count, job category and salary lists, and a set of public boolean
 * flags. Nothing here is persisted, and clear() resets only the search text.
 */
package com.dortefen.bangjob.ganji.common.model.user;

import com.dortefen.bangjob.ganji.publish.vo.GanjiJobClassVo;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobNameFilterVO;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobSalaryVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GanjiCache {

    public static GanjiCache instance = new GanjiCache();
    //简历夹搜索时暂存的值
    private String resumeSearchKey = "";
    /**
     * Written by the GanjiUserInfo JSON constructor whenever the payload has an invitenum key; it
     * stays 0 otherwise.
     */
    public int mInvitenum = 0;

    public List<GanjiJobNameFilterVO> categorysList;

    public List<GanjiJobNameFilterVO> hotJobList;

    //按key缓存的职位分类
    private HashMap<String, ArrayList<GanjiJobClassVo>> jobClassMap;

    private ArrayList<GanjiJobSalaryVo> jobSalary;

    // 记当前所获取的mainAcitivtySkipPath值
    public String mainAcitivtySkipPath = null;
    public boolean mSkiptoManage = false;
    public boolean mSkipToSettint = false;
    public boolean mSkipToTalent = false;
    public boolean mSkipToWorkbenck = false;
    public boolean jobRobTalentRemind = true;
    public static final String GANJI_JOB_CLASS_KEY = "gj_job_class_key";

    public static GanjiCache getInstance() {
        return instance;
    }

    public String getResumeSearchKey() {
        return resumeSearchKey;
    }

    public void setResumeSearchKey(String resumeSearchKey) {
        this.resumeSearchKey = resumeSearchKey;
    }

    /**
     * Returns null both before any setJobClass call and for an unknown key, so callers must check
     * for null.
     */
    public ArrayList<GanjiJobClassVo> getJobClass(String key) {
        if (jobClassMap == null) {
            return null;
        }
        return jobClassMap.get(key);
    }

    /**
     * Creates the map on first use; putting an existing key replaces its list, and a null list is
     * stored as given.
     */
    public void setJobClass(String key, ArrayList<GanjiJobClassVo> jobClass) {
        if (jobClassMap == null) {
            jobClassMap = new HashMap<>();
        }
        this.jobClassMap.put(key, jobClass);
    }

    public ArrayList<GanjiJobSalaryVo> getJobSalary() {
        return jobSalary;
    }


    public void setJobSalary(ArrayList<GanjiJobSalaryVo> jobSalary) {
        this.jobSalary = jobSalary;
    }


    /**
     * Resets only the search key; lists, maps, counts and flags keep their values.
     */
    public void clear(){
        setResumeSearchKey("");
    }

}
