/*
 * Holds one job's summary for the overview screen: names, status codes with their display strings,
 * location, salary, icon labels and shelf entries. Values are set through setters or public fields
 * and read back unchanged; no method computes or validates anything. isdel follows its comment,
 * with 1 meaning show, which is the value of SHOW_DEL_BTN. iconList is the only field given an
 * initial value, so it is non-null by default, while shelfUpList and the strings start as null.
 */
package com.dortefen.client.module.job.detail.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 看简历 ，Overview-职位数据
 */

public class OverviewJobDataVo {
    /** 展示删除按钮**/
    public static final int SHOW_DEL_BTN = 1;
    private int recommends;
    /** 推荐职位类型 自营true 非自营false **/
    private boolean jobclass;
    private String jobname;
    private String updatetime;
    private int jobgjstate;
    private String jobwubastatestr;
    private String jobgjstatestr;
    private int wbshelf;
    private int jobwubastate;
    private int gjshelf;
    private int infostate;
    private String longitude;
    private String jobaddress;
    private String salary;
    private String latitude;
    private String jobcate;
    /**
     * No method in this class assigns this field, so it reads false until something writes it
     * directly. isJzSwitchOpen is its only accessor.
     */
    private boolean jz_switch;

    /** 左下角标签数据**/
    private ArrayList<String> iconList = new ArrayList<>();

    /*是否删除职位 1：显示，0：不显示*/
    public int isdel;

    /**
     * Public with no initializer, so unlike iconList it is null until assigned. Callers must check
     * it before iterating.
     */
    public List<JobShelfDataVo> shelfUpList;

    /**
     * Three public display strings with no accessors. They are included in toString.
     */
    public String jobsuperstatedesc;
    public String jobsuperbutdesc;
    public String jobsuperpopdesc;


    public boolean isJobclass() {
        return jobclass;
    }

    public void setJobclass(boolean jobclass) {
        this.jobclass = jobclass;
    }

    /**
     * Returns the raw flag. The name differs from the field's, so a search for a getter named
     * after jz_switch will not find it.
     */
    public boolean isJzSwitchOpen(){
        return jz_switch;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }
    public int getRecommends() {
        return recommends;
    }

    public void setRecommends(int recommends) {
        this.recommends = recommends;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getJobgjstate() {
        return jobgjstate;
    }

    public void setJobgjstate(int jobgjstate) {
        this.jobgjstate = jobgjstate;
    }

    public String getJobwubastatestr() {
        return jobwubastatestr;
    }

    public void setJobwubastatestr(String jobwubastatestr) {
        this.jobwubastatestr = jobwubastatestr;
    }

    public String getJobgjstatestr() {
        return jobgjstatestr;
    }

    public void setJobgjstatestr(String jobgjstatestr) {
        this.jobgjstatestr = jobgjstatestr;
    }

    public int getWbshelf() {
        return wbshelf;
    }

    public void setWbshelf(int wbshelf) {
        this.wbshelf = wbshelf;
    }

    public int getJobwubastate() {
        return jobwubastate;
    }

    public void setJobwubastate(int jobwubastate) {
        this.jobwubastate = jobwubastate;
    }

    public int getGjshelf() {
        return gjshelf;
    }

    public void setGjshelf(int gjshelf) {
        this.gjshelf = gjshelf;
    }

    public int getInfostate() {
        return infostate;
    }

    public void setInfostate(int infostate) {
        this.infostate = infostate;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getJobaddress() {
        return jobaddress;
    }

    public void setJobaddress(String jobaddress) {
        this.jobaddress = jobaddress;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getJobcate() {
        return jobcate;
    }

    public void setJobcate(String jobcate) {
        this.jobcate = jobcate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public ArrayList<String> getIconList() {
        return iconList;
    }

    /**
     * Replaces the list reference as given. Passing null makes getIconList return null and ends
     * the non-null default.
     */
    public void setIconList(ArrayList<String> iconList) {
        this.iconList = iconList;
    }

    /**
     * Lists most fields for logging. isdel and shelfUpList are left out, and iconList prints
     * through ArrayList.toString.
     */
    @Override
    public String toString() {
        return "OverviewJobDataVo{" +
                "jz_switch=" + jz_switch +
                ", jobclass=" + jobclass +
                ", jobname='" + jobname + '\'' +
                ", recommends=" + recommends +
                ", updatetime='" + updatetime + '\'' +
                ", jobgjstate=" + jobgjstate +
                ", jobwubastatestr='" + jobwubastatestr + '\'' +
                ", jobgjstatestr='" + jobgjstatestr + '\'' +
                ", wbshelf=" + wbshelf +
                ", jobwubastate=" + jobwubastate +
                ", gjshelf=" + gjshelf +
                ", infostate=" + infostate +
                ", longitude='" + longitude + '\'' +
                ", jobaddress='" + jobaddress + '\'' +
                ", salary='" + salary + '\'' +
                ", latitude='" + latitude + '\'' +
                ", jobcate='" + jobcate + '\'' +
                ", iconList=" + iconList +
                ", jobsuperstatedesc='" + jobsuperstatedesc + '\'' +
                ", jobsuperbutdesc='" + jobsuperbutdesc + '\'' +
                ", jobsuperpopdesc='" + jobsuperpopdesc + '\'' +
                '}';
    }
}
