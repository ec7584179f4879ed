/*
 * Serializable holder for the pre-request reply of the interview-invite page: a result code and
 * two have/cost pairs of counts. It does no parsing of its own; its package-private fields are
 * reached through the getters and setters and all start at 0.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 面试邀请-发送邀请主页面预请求
 *
 */
public class JobIntvitePreInfoVo implements Serializable{
	
	private static final long serialVersionUID = -159010394492295291L;
	int code;
    int havemb;
    int costmb;
    int haveyy;
    int costyy;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
    
    public int getHavemb() {
        return havemb;
    }

    public void setHavemb(int havemb) {
        this.havemb = havemb;
    }
    
    public int getCostmb() {
        return costmb;
    }

    public void setCostmb(int costmb) {
        this.costmb = costmb;
    }
    
    public int getHaveyy() {
        return haveyy;
    }

    public void setHaveyy(int haveyy) {
        this.haveyy = haveyy;
    }
    
    public int getCostyy() {
        return costyy;
    }

    public void setCostyy(int costyy) {
        this.costyy = costyy;
    }

}
