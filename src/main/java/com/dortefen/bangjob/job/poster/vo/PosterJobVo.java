/*
 * Gson model of one job, read by both poster holders. The list row uses its counts, job type,
 * icons and shown flag, and the poster card uses salary, hire count, degree, experience, address,
 * welfare and content. The int flags isshow and selected are exposed as booleans that are true
 * only for 1. The address and content getters turn null into an empty string. Salary and welfare
 * are returned as they are, and the card checks them for emptiness itself.
 */
package com.dortefen.bangjob.job.poster.vo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PosterJobVo {

    @SerializedName("infoid")
    private long infoid;
    @SerializedName("title")
    private String title;
    @SerializedName("delivernum")
    private int delivernum;
    @SerializedName("isshow")
    private int isshow;

    @SerializedName("jobtype")
    private String jobtype;
    @SerializedName("viewnum")
    private int viewnum;
    @SerializedName("shareviewnum")
    private int shareviewnum;

    @SerializedName("selected")
    private int selected;

    @SerializedName("salary")
    private String salary;
    /**
     * Kept as a String and inserted into the card's hire-count text as it is.
     */
    @SerializedName("hirenum")
    private String hirenum;


    @SerializedName("degree")
    private String degree;
    @SerializedName("experience")
    private String experience;


    @SerializedName("workaddress")
    private String workaddress;

    @SerializedName("content")
    private String content;
    @SerializedName("welfare")
    private String welfare;
    /**
     * Starts as an empty list, so a response without iconList leaves it empty rather than null,
     * because Gson builds this class through its no-argument constructor.
     */
    @SerializedName("iconList")
    private ArrayList<String> iconList = new ArrayList<>();

    public long getInfoid() {
        return infoid;
    }

    public void setInfoid(long infoid) {
        this.infoid = infoid;
    }

    public int getDelivernum() {
        return delivernum;
    }

    public void setDelivernum(int delivernum) {
        this.delivernum = delivernum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return isshow == 1;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public int getViewnum() {
        return viewnum;
    }

    public void setViewnum(int viewnum) {
        this.viewnum = viewnum;
    }

    public int getShareviewnum() {
        return shareviewnum;
    }

    public void setShareviewnum(int shareviewnum) {
        this.shareviewnum = shareviewnum;
    }

    public boolean isSelected() {
        return selected == 1;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getHirenum() {
        return hirenum;
    }

    public void setHirenum(String hirenum) {
        this.hirenum = hirenum;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * Null becomes an empty string, so the card's bold-label line shows just the label and does
     * not end in null.
     */
    public String getWorkaddress() {
        return workaddress == null ? "" : workaddress;
    }

    public void setWorkaddress(String workaddress) {
        this.workaddress = workaddress;
    }

    /**
     * Null becomes an empty string for the same reason as the work address, since the card builds
     * its requirement line from it.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May return null or empty; the card checks it and hides the welfare line in that case.
     */
    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public ArrayList<String> getIconList() {
        return iconList;
    }

    public void setIconList(ArrayList<String> iconList) {
        this.iconList = iconList;
    }
}
