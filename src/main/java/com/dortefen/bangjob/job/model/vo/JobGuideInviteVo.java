/*
 * Plain serializable carrier for the guide prompt: code picks which prompt to show, and the string
 * fields hold its titles, body text, button labels and click target.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class JobGuideInviteVo implements Serializable{

    /**
     * 上传简历控制
     */
    public static final int CODE_SHOW_GUIDE_UPLOAD = 1;

    /**
     * 浮层通知话术控制
     */
    public static final int CODE_SHOW_CHANGE_ALERT = 2;

    public static final int CODE_NO_SHOW = 0;

    // code 是 1 展示上传简历指引; code 是2 展示话术浮层; code 是 0 不展示服务;
    public int code;

    public String title;

    public String subtitle;

    public String content;

    public String subcontent;

    /**
     * No default is set, so this stays null unless assigned.
     */
    public List<String> listcontent;

    public String clickcontent;
    
    public String leftbuttoncontent;

    public String rightbuttoncontent;

    public String clickurl;

}
