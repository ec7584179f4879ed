/*
 * Holds the job detail page response as a tree of plain objects. A top-level object carries
 * company data, job data, a WubaShelfGuide block and two strings, bsGraySrouce and bsGrayBtnText;
 * static nested classes cover review text, action buttons, videos and VR items. Nothing here
 * fetches or validates data: values go in through setters or public fields and come out unchanged
 * through getters. The only computed value is JobdataBean.getUpdateTimeDay, which cuts updatetime
 * down to its first part. Every object and list field starts as null until assigned, so readers
 * must check before use.
 */
package com.dortefen.client.module.job.detail.vo;

import java.util.List;

/**
 * @Description 新版详情页实体类
 */

public class GanjiPositionRespVo {

    /**
     * 表示互动区域上面的按钮，分别是分享、编辑、报名信息、删除等
     */
    public static final int TYPE_BTN_SHARE = 1;
    /**
     * The six button codes are the distinct ints 1 through 6. A new kind needs a value outside
     * that range so that it cannot be confused with an existing one.
     */
    public static final int TYPE_BTN_EDIT = 2;
    public static final int TYPE_BTN_DATA = 3;
    public static final int TYPE_BTN_DEL = 4;
    public static final int TYPE_BTN_APPEAL = 5;
    public static final int TYPE_BTN_RECOVERY = 6;  //招工恢复

    /**
     * The top-level fields have no initial values, so each getter below returns null until its
     * setter has been called.
     */
    private CompanydataBean companydata;
    private JobdataBean jobdata;
    /**
     * This is the nested WubaShelfGuide declared further down in this class, written with its
     * qualified name. It is the same type as the plain name.
     */
    private GanjiPositionRespVo.WubaShelfGuide wubaShelfGuide;
    private String bsGraySrouce;
    private String bsGrayBtnText;


    /**
     * Mixes public fields with private fields behind getter and setter pairs. The setters store
     * values as given, without checks, and the getters return them unchanged, so both kinds of
     * field hold whatever was last written.
     */
    public static class JobdataBean {
        public String formConfigErrorToast;
        /** 是否删除职位 1：显示，0：不显示 **/
        public int isdel;
        /** 求职意向描述数据 **/
        public List<GJPositionBaseIncomeVo> baseFormConfigList;
        /** 求职意向描述数据 **/
        public List<GJPositionDescVo> descFormConfigList;
        private String jobname;
        public String benefitsKeyName;
        private String updatetime;
        /**
         * Stored as a plain int. Nothing in this class limits it to the codes listed, so any other
         * value passes through untouched.
         */
        private int jobgjstate; //招工状态 1职位待审核、 6审核中 7展示中 101 失效 311 违规招工删除
        private String education;
        private long jobid;
        private int scan; //浏览量
        private String longitude;
        private String jobaddress;
        private String experience;
        private String salary;
        private String latitude;
        public String personnumber;
        private int diliver; //投递量
        private String positiondesc;//【职位描述】
        public int qyPicNumberLimit;
        /**
         * Starts null. The accessors hand the same list object in and out without copying it.
         */
        private List<JonCompanyDataWelfareVo> welfare;
        /**是否自营标签（true：自营，false：非自营）**/
        private boolean jobclass;
        //招工职位在58的投递信息
        private int wbshelf;//58投递状态
        private int jobwubastate;//58最终审核状态
        private int gjshelf;//起分状态
        private int infostate;//使用的信息发布信息
        /** 职位审核相关参数 **/
        public ReviewData reviewdata;
        /** 职位发布后，可点击的操作按钮。如“删除，分享，数据，编辑”， 为0 则详情页无按钮显示**/
        public List<OptButton> button;

        public int getJobgjstate() {
            return jobgjstate;
        }

        public void setJobgjstate(int jobgjstate) {
            this.jobgjstate = jobgjstate;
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
         * Returns the stored list reference itself, so a caller that adds or removes elements
         * changes this bean's data as well.
         */
        public List<JonCompanyDataWelfareVo> getWelfare() {
            return welfare;
        }

        public void setWelfare(List<JonCompanyDataWelfareVo> welfare) {
            this.welfare = welfare;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public boolean isJobclass() {
            return jobclass;
        }

        public void setJobclass(boolean jobclass) {
            this.jobclass = jobclass;
        }

        public int getGjshelf() {
            return gjshelf;
        }

        public void setGjshelf(int gjshelf) {
            this.gjshelf = gjshelf;
        }

        public int getJobwubastate() {
            return jobwubastate;
        }

        public void setJobwubastate(int jobwubastate) {
            this.jobwubastate = jobwubastate;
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
        /**
         * Derives a shorter form of updatetime on each call; no result is cached, so a later
         * setUpdatetime is seen on the next call.
         */
        public String getUpdateTimeDay() {
            // updatetime must be non-null, since a null value throws NullPointerException here.
            // The split pattern is one space, so two spaces in a row produce an empty part between
            // them.
            String[] split = updatetime.split(" ");
            // Worked cases. "A B" splits into two parts and yields "A". A string with no space and
            // 12 characters yields its first 10 characters. One of 10 or fewer characters yields
            // "", because the test is strictly greater than 10. split drops trailing empty parts,
            // so "abc " counts as one part and also yields "". A leading space gives an empty
            // first part and so returns "".
            return split.length > 1 ? split[0] : (updatetime.length() > 10 ? updatetime.substring(0, 10) : "");
        }

    }

    /**
     * The type codes run 0 to 3. Video.type defaults to TYPE_VIDEO, which lets videos, VR and
     * images share one numeric tag space.
     */
    public static class CompanydataBean {
        public static final int TYPE_VIDEO = 0;
        public static final int TYPE_VR = 1;
        public static final int TYPE_IMAGE = 2;
        public static final int TYPE_UP_LOGO = 3;
        /**公司认证**/
        private String authtype;
        private String authname;
        private String authstate;
        private String urls;
        private String companyname;
        private List<JobCompanyAuthVo> auth;
        /**logo（若无展示，则显示默认图片）**/
        public String logo;
        /**VR**/
        public VR vr;
        /**视频**/
        public List<Video> video;
        /**企业规模**/
        public String size;
        /**行业**/
        public String industry;

        /**
         * Null fields print as the word null. The auth and video lists print through
         * List.toString, which calls each element's own toString, and vr uses VR.toString below.
         */
        @Override
        public String toString() {
            return "CompanydataBean{" +
                    "authtype='" + authtype + '\'' +
                    ", authname='" + authname + '\'' +
                    ", authstate='" + authstate + '\'' +
                    ", urls='" + urls + '\'' +
                    ", companyname='" + companyname + '\'' +
                    ", auth=" + auth +
                    ", logo='" + logo + '\'' +
                    ", vr=" + vr +
                    ", video=" + video +
                    ", size='" + size + '\'' +
                    ", industry='" + industry + '\'' +
                    '}';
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

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public List<JobCompanyAuthVo> getAuth() {
            return auth;
        }

        public void setAuth(List<JobCompanyAuthVo> auth) {
            this.auth = auth;
        }
    }

    /**
     * Two public strings with no accessors or checks; either may be null.
     */
    public static class ReviewData{
        /** 审核表头，如 职位变更审核中 **/
        public String reviewtitle;
        /** 审核提示文案、 审核驳回理由 **/
        public String reviewmsg;

        @Override
        public String toString() {
            return "ReviewData{" +
                    "reviewtitle='" + reviewtitle + '\'' +
                    ", reviewmsg='" + reviewmsg + '\'' +
                    '}';
        }
    }

    /** 按钮、以及按钮对应的跳转链接 **/
    public static class OptButton{
        /**
         * title is public like the other fields but is not included in this class's toString
         * output.
         */
        public String title;
        public String name;
        public int type;
        /** 跳转链接 **/
        public String url;

        /**
         * Prints type, name and url only.
         */
        @Override
        public String toString() {
            return "OptButton{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
    /**
     * Public fields only, with no accessors. The width and height are ints and default to 0 when
     * not set.
     */
    public static class Video{
        /**视频id**/
        public String videoId;
        /**视频Url**/
        public String videoUrl;
        /**视频宽**/
        public int videoWidth;
        /**视频高**/
        public int videoHeight;
        /**视频时长**/
        public String videoTime;
        /**视频封面图**/
        public String videoPicture;
        /**视频标题**/
        public String title;

        /**
         * Because of this initializer, a Video built without touching type counts as TYPE_VIDEO
         * (0). Other code must assign TYPE_VR, TYPE_IMAGE or TYPE_UP_LOGO to mark other kinds.
         */
        public int type = CompanydataBean.TYPE_VIDEO;  //将视频、VR、图片添加到一个列表中展示，需要加一个标志，来断类型（VR或图片）

        @Override
        public String toString() {
            return "Video{" +
                    "videoId='" + videoId + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", videoWidth=" + videoWidth +
                    ", videoHeight=" + videoHeight +
                    ", videoTime='" + videoTime + '\'' +
                    ", videoPicture='" + videoPicture + '\'' +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
    /**
     * Four public strings describing one VR item. Each is null until assigned.
     */
    public static class VR{
        public String coverImagePath;
        public String vrId;
        public String vrDataPath;
        public String title;

        @Override
        public String toString() {
            return "VR{" +
                    "coverImagePath='" + coverImagePath + '\'' +
                    ", vrId='" + vrId + '\'' +
                    ", vrDataPath='" + vrDataPath + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * Two public strings; toString prints both.
     */
    public static class WubaShelfGuide {
        public String leftContent;
        public String buttonContent;

        @Override
        public String toString() {
            return "WubaShelfGuide{" +
                    "leftContent='" + leftContent + '\'' +
                    ", buttonContent='" + buttonContent + '\'' +
                    '}';
        }
    }

    /**
     * The accessors below store and return the references as given, with no copying or null
     * checks.
     */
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

    public GanjiPositionRespVo.WubaShelfGuide getWubaShelfGuide() {
        return wubaShelfGuide;
    }

    public void setWubaShelfGuide(GanjiPositionRespVo.WubaShelfGuide wubaShelfGuide) {
        this.wubaShelfGuide = wubaShelfGuide;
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

}
