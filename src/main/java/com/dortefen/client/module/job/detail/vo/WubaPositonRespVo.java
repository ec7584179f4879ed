/*
 * Holds a job response as plain objects: a wrapper with company data, job data and two strings,
 * plus static nested CompanydataBean and JobdataBean classes with accessor pairs. These nested
 * classes share names with those in GanjiPositionRespVo but are separate types with different
 * fields, so an instance of one cannot be assigned to the other. JobdataBean.getUpdateTimeDay is
 * the only computed value and uses the same trimming code as its counterpart. All object and list
 * fields start as null until set.
 */
package com.dortefen.client.module.job.detail.vo;

import java.util.List;

/**
 * 看简历 ，我的最新职位，createtempjob 接口返回数据
 */

public class WubaPositonRespVo {

    /**
     * No initializers, so each getter returns null until the matching setter runs.
     */
    private CompanydataBean companydata;
    private JobdataBean jobdata;
    private String bsGraySrouce;
    private String bsGrayBtnText;

    public CompanydataBean getCompanydata() {
        return companydata;
    }

    public void setCompanydata(CompanydataBean companydata) {
        this.companydata = companydata;
    }

    public JobdataBean getJobdata() {
        return jobdata;
    }

    public void setJobdata(JobdataBean jobdata) {
        this.jobdata = jobdata;
    }

    public String getBsGraySrouce() {
        return bsGraySrouce;
    }

    public void setBsGraySrouce(String bsGraySrouce) {
        this.bsGraySrouce = bsGraySrouce;
    }

    public String getBsGrayBtnText() {
        return bsGrayBtnText;
    }

    public void setBsGrayBtnText(String bsGrayBtnText) {
        this.bsGrayBtnText = bsGrayBtnText;
    }

    /**
     * All fields are Strings except the auth list. The accessors store and return values
     * unchanged, with no checks.
     */
    public static class CompanydataBean {


        /**公司认证**/
        private String authtype;
        private String authname;
        private String authstate;
        private String urls;
        /**
         * contact, icon and identity exist only in this company bean, not in the one of
         * GanjiPositionRespVo.
         */
        private String contact;
        private String companyname;
        private List<JobCompanyAuthVo> auth;

        /**三种身份信息**/
        private String icon;

        /**识别身份标识**/
        private String identity;

        /**
         * Plain accessor pair with no conversion. The meaning of the String is defined by whoever
         * fills it.
         */
        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getAuthtype() {
            return authtype;
        }

        public void setAuthtype(String authtype) {
            this.authtype = authtype;
        }

        public String getAuthname() {
            return authname;
        }

        public void setAuthname(String authname) {
            this.authname = authname;
        }

        public String getAuthstate() {
            return authstate;
        }

        public void setAuthstate(String authstate) {
            this.authstate = authstate;
        }

        public String getUrls() {
            return urls;
        }

        public void setUrls(String urls) {
            this.urls = urls;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        /**
         * Returns the stored list reference, so changes made by the caller show up in this bean.
         */
        public List<JobCompanyAuthVo> getAuth() {
            return auth;
        }

        public void setAuth(List<JobCompanyAuthVo> auth) {
            this.auth = auth;
        }
    }

    /**
     * Unlike the job bean of GanjiPositionRespVo, it has jobperson and lacks jobgjstate, gjshelf,
     * the review data and the button list. Code moving between the two types must map fields by
     * hand.
     */
    public static class JobdataBean {
        /** 是否删除职位 1：显示，0：不显示 **/
        public int isdel;
        private String jobname;
        private String jobperson;
        private String updatetime;
        private String education;
        private long jobid;
        private String jobaddress;
        /**
         * A boolean, defaulting to false until set. It is read through isJobclass, not a
         * get-prefixed method.
         */
        private boolean jobclass;
        /* 默认投递量,投递量不能取totaldiliver字段获得*/
        private int diliver;
        private int scan;
        private String longitude;
        private String experience;
        private String salary;
        private String latitude;
        private String positiondesc;//【职位描述】
        private List<JonCompanyDataWelfareVo> welfare;
        private int jobwubastate;//58最终审核状态
        private int wbshelf;//58投递状态
        /**
         * Stored and returned as a plain int with no range check.
         */
        private int infostate;//使用的信息发布信息

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getJobperson() {
            return jobperson;
        }

        public void setJobperson(String jobperson) {
            this.jobperson = jobperson;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public long getJobid() {
            return jobid;
        }

        public void setJobid(long jobid) {
            this.jobid = jobid;
        }
        public int getJobwubastate() {
            return jobwubastate;
        }

        public void setJobwubastate(int jobwubastate) {
            this.jobwubastate = jobwubastate;
        }

        public int getScan() {
            return scan;
        }

        public void setScan(int scan) {
            this.scan = scan;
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

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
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

        public int getDiliver() {
            return diliver;
        }

        public void setDiliver(int diliver) {
            this.diliver = diliver;
        }

        public String getPositiondesc() {
            return positiondesc;
        }

        public void setPositiondesc(String positiondesc) {
            this.positiondesc = positiondesc;
        }

        /**
         * Returns the same list object held by the bean; it is null if never set.
         */
        public List<JonCompanyDataWelfareVo> getWelfare() {
            return welfare;
        }

        public void setWelfare(List<JonCompanyDataWelfareVo> welfare) {
            this.welfare = welfare;
        }
        /**
         * Recomputed on each call from the current updatetime; nothing is cached.
         */
        public String getUpdateTimeDay() {
            // A null updatetime throws NullPointerException here. The split uses a single space,
            // so a double space yields an empty part between the two.
            String[] split = updatetime.split(" ");
            // "A B" gives "A". A string of 12 characters with no space gives its first 10. One of
            // exactly 10 or fewer characters gives "", because the check is strictly greater than
            // 10. A trailing space is dropped by split, so "abc " also gives "". A leading space
            // makes the first part empty, and that empty string is returned.
            return split.length > 1 ? split[0] : (updatetime.length() > 10 ? updatetime.substring(0, 10) : "");
        }

        public boolean isJobclass() {
            return jobclass;
        }

        public void setJobclass(boolean jobclass) {
            this.jobclass = jobclass;
        }

        public int getWbshelf() {
            return wbshelf;
        }

        public void setWbshelf(int wbshelf) {
            this.wbshelf = wbshelf;
        }
        public int getInfostate() {
            return infostate;
        }

        public void setInfostate(int infostate) {
            this.infostate = infostate;
        }

    }
}
