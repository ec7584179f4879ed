/*
 * Serializable bean for an auth guide dialog, filled by JobAuthParseHelper.parse. The fields are
 * public and also have getters and setters, so both access paths read and write the same state.
 * Each authJson entry holds one authentication item, and mailAuthCheckVo holds the company mail
 * auth data parsed from the same JSON; parse leaves jumpUrl null.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 认证引导的Bean
 */
public class JobGuideAuthVo implements Serializable{


    /**
     * Fixed so serialized instances remain readable after field changes.
     */
    private static final long serialVersionUID = -4828504607268815344L;

    public String cancelbutton;
    public int confirmauth;
    public String confirmbutton;
    public String content;
    public int guideauth;
    public String title;
    public String type;
    public int companyauth;
    /**
     * Null when the server array is missing or empty, since parse sets it only for a non-empty
     * array.
     */
    public List<JobGuideAuthJson> authJson;

    /**
     * Has no accessor; parse assigns it directly from "companyInfoFinished", and it defaults to 0
     * when that key is missing.
     */
    public int companyInfoFinished;
    // 邮箱认证相关数据
    public JobCompanyMailAuthVo mailAuthCheckVo;
    public String jumpUrl;

    public String getCancelbutton() {
        return cancelbutton;
    }

    public void setCancelbutton(String cancelbutton) {
        this.cancelbutton = cancelbutton;
    }

    public int getConfirmauth() {
        return confirmauth;
    }

    public void setConfirmauth(int confirmauth) {
        this.confirmauth = confirmauth;
    }

    public String getConfirmbutton() {
        return confirmbutton;
    }

    public void setConfirmbutton(String confirmbutton) {
        this.confirmbutton = confirmbutton;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGuideauth() {
        return guideauth;
    }

    public void setGuideauth(int guideauth) {
        this.guideauth = guideauth;
    }

    public int getCompanyauth() {
        return companyauth;
    }

    public void setCompanyauth(int companyauth) {
        this.companyauth = companyauth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<JobGuideAuthJson> getAuthJson() {
        return authJson;
    }

    public void setAuthJson(List<JobGuideAuthJson> authJson) {
        this.authJson = authJson;
    }

    /**
     * Static and serializable, so entries in the authJson list serialize along with the outer
     * bean.
     */
    public  static class JobGuideAuthJson implements Serializable{

        private static final long serialVersionUID = -7155853702376099117L;
        public int authState;//认证状态
        public String authText;//事件提示
        public String authDetail;//事件详情
        public int authType;//认证类型

    }

    public JobCompanyMailAuthVo getMailAuthCheckVo() {
        return mailAuthCheckVo;
    }

    public void setMailAuthCheckVo(JobCompanyMailAuthVo mailAuthCheckVo) {
        this.mailAuthCheckVo = mailAuthCheckVo;
    }

    /**
     * Exposes the fixed serialization id through a static getter.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
