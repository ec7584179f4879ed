/*
 * Plain serializable data holder with no logic of its own. It keeps integer flags and a countdown,
 * image and jump URL strings with text, a list of ResumeList entries and font fields, all exposed
 * through getters and setters. String fields start as "" and the list as an empty ArrayList, so an
 * object that was never filled returns empty values rather than null. The exceptions are fontBean
 * and the name and image of each entry.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LimitedTimeOfferVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing the number makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 2957969954254094101L;

    /**
     * on, activityValidation and resumeCountdown all default to 0; nothing in this class
     * interprets their values, which are left to callers.
     */
    private int on = 0;
    private int activityValidation = 0;
    private int resumeCountdown;
    private String type = "";
    private String bgImageUrl = "";   //背景图
    private String bgJumpUrl = "";   //背景图跳转链接
    private String titleImageUrl = "";   //标题图片
    private String subTitle = "";   //副标题
    private String detail = "";   //详情
    private String buyBtnImageUrl = "";   //按钮图
    private String buyBtnJumpUrl = "";   //按钮跳转链接
    private String resumeBgImageUrl = "";   //简历单背景图
    /**
     * Starts as an empty mutable list; setResumeList stores the given reference itself, so passing
     * null makes getResumeList return null.
     */
    private List<ResumeList> resumeList = new ArrayList<>();

    //字体
    private String fontKey = "";
    private String fontUrl = "";
    private String msg = "";
    /**
     * Has no default and stays null until setFontBean is called, unlike the string font fields.
     */
    private FontBean fontBean;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public FontBean getFontBean() {
        return fontBean;
    }

    public void setFontBean(FontBean fontBean) {
        this.fontBean = fontBean;
    }

    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public void setOn(int on) {
        this.on = on;
    }

    public int getOn() {
        return on;
    }

    public int getActivityValidation() {
        return activityValidation;
    }

    public void setActivityValidation(int activityValidation) {
        this.activityValidation = activityValidation;
    }

    /**
     * Setters store the value as given, null included, which replaces the "" default, so a getter
     * can return null after a setter call.
     */
    public void setType(String type){
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }
    public String getBgImageUrl(){
        return bgImageUrl;
    }

    public void setBgJumpUrl(String bgJumpUrl) {
        this.bgJumpUrl = bgJumpUrl;
    }
    public String getBgJumpUrl(){
        return bgJumpUrl;
    }

    public void setTitleImageUrl(String titleImageUrl) {
        this.titleImageUrl = titleImageUrl;
    }
    public String getTitleImageUrl(){
        return titleImageUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    public String getSubTitle(){
        return subTitle;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getDetail(){
        return detail;
    }

    public void setBuyBtnImageUrl(String buyBtnImageUrl) {
        this.buyBtnImageUrl = buyBtnImageUrl;
    }
    public String getBuyBtnImageUrl(){
        return buyBtnImageUrl;
    }

    public void setBuyBtnJumpUrl(String buyBtnJumpUrl) {
        this.buyBtnJumpUrl = buyBtnJumpUrl;
    }
    public String getBuyBtnJumpUrl(){
        return buyBtnJumpUrl;
    }

    public void setResumeBgImageUrl(String resumeBgImageUrl) {
        this.resumeBgImageUrl = resumeBgImageUrl;
    }
    public String getResumeBgImageUrl(){
        return resumeBgImageUrl;
    }

    public void setResumeList(List<ResumeList> resumeList) {
        this.resumeList = resumeList;
    }
    public List<ResumeList> getResumeList(){
        return resumeList;
    }

    public void setResumeCountdown(int resumeCountdown) {
        this.resumeCountdown = resumeCountdown;
    }

    public int getResumeCountdown() {
        return resumeCountdown;
    }

    /**
     * Nested entry type held by resumeList. name and image default to null while business and
     * applyjob default to "", so only the latter two return non-null when never set.
     */
    public static class ResumeList implements Serializable {

        private String name;
        private String image;
        private String business = "";
        private String applyjob = "";   //意向职位

        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return name;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage(){
            return image;
        }

        public void setBusiness(String business) {
            this.business = business;
        }
        public String getBusiness(){
            return business;
        }

        public void setApplyjob(String applyjob) {
            this.applyjob = applyjob;
        }
        public String getApplyjob(){
            return applyjob;
        }
    }
}
