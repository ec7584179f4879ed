/*
 * Holds the signed-in user's session in one shared instance: names, the PPU token, uid, online
 * state, avatar, score, integral tasks and a job cache. getInstance creates the instance on first
 * use and set replaces it, so every caller of getInstance sees whichever object was stored last.
 * The PPU is kept exactly as given and read back with or without the "PPU=" prefix. The user group
 * is read from preferences through UserHelper.
 */
package com.dortefen.bangjob.common.model.bean.user;

import android.text.TextUtils;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.PersonalScore;

import java.util.ArrayList;

public class User implements Cloneable {

    private String mUserName = "";
    private String mUserNickName = "";
    private String mUserRealName = "";
    private String mPPU = "";
    private long mUid;
    private boolean isOnline;

    private String mUserHead;

    private PersonalScore mScore;
    private ArrayList<IntegralTaskData> mTasks;

    private static User intsance;

    private JobUserInfo mJobUserInfo;

    private JobCache jobCache;

    /**
     * Creates the instance on the first call, with empty names and an empty PPU.
     */
    public static User getInstance() {
        if (intsance == null) {
            intsance = new User();
        }
        return intsance;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance call create a fresh,
     * empty User.
     */
    public static void set(User user) {
        intsance = user;
    }

    public JobCache getJobCache() {
        if (jobCache == null) {
            jobCache = JobCache.getInstance();
        }
        return jobCache;
    }

    public void setTasks(ArrayList<IntegralTaskData> tasks) {
        mTasks = tasks;
    }

    public ArrayList<IntegralTaskData> getTasks() {
        return mTasks;
    }

    public void setScore(PersonalScore score) {
        mScore = score;
    }

    public PersonalScore getMyScore() {
        return mScore;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Adds the prefix when it is missing: "abc" gives "PPU=abc", while "PPU=abc" is returned as
     * is. Null or empty comes back unchanged.
     */
    public String getPPU() {
        if (!StringUtils.isNullOrEmpty(mPPU) && !mPPU.startsWith("PPU=")) {
            return "PPU=" + mPPU;
        }
        return mPPU;
    }

    public String getOriginalPpu() {
        return mPPU;
    }

    /**
     * Strips a leading "PPU=", which is four characters, so "PPU=abc" gives "abc". Anything else
     * is returned as stored.
     */
    public String getSourcePPU() {
        if (!TextUtils.isEmpty(mPPU) && mPPU.startsWith("PPU=")) {
            return mPPU.substring(4, mPPU.length());
        }
        return mPPU;
    }

    public void setPPU(String mPPU) {
        this.mPPU = mPPU;
    }

    public void setOnline(boolean online) {
        // Posts only when the state actually changes, and after the field is assigned, so a
        // listener run during the post reads the new value.
        if (isOnline != online) {
            isOnline = online;
            RxBus.getInstance().postEmptyEvent("IM_CONNECT_STATUS_CHANGED");
        }
        isOnline = online;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        this.mUserName = userName;
    }

    public String getUserNickName() {
        return mUserNickName;
    }

    public void setUserNickName(String nickName) {
        mUserNickName = nickName;
    }

    public void setUserRealName(String realName) {
        this.mUserRealName = realName;
    }

    public String getUserRealName() {
        return this.mUserRealName;
    }

    public long getUid() {
        return this.mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public String getUserHead() {
        return this.mUserHead;
    }

    public void setUserHead(String mUserHead) {
        this.mUserHead = mUserHead;
    }

    public int getUserGroup() {
        return UserHelper.getUserGroup();
    }

    @Override
    public User clone() throws CloneNotSupportedException {
        return (User) super.clone();
    }

    @Override
    public String toString() {
        return "User{" +
                "mUserName='" + mUserName + '\'' +
                ", mUid=" + mUid +
                ", mPPU='" + mPPU + '\'' +
                ", isOnline=" + isOnline +
                ", mUserHead=" + mUserHead +
                '}';
    }
}
