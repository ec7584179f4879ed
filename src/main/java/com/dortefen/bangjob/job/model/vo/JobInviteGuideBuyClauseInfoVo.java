package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 底部条款
 */
public class JobInviteGuideBuyClauseInfoVo implements Serializable {
    public String title;
    public String name;
    public String url;
    public boolean selected;
}
