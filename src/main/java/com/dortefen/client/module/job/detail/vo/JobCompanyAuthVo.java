package com.dortefen.client.module.job.detail.vo;

/**
 * 公司认证项：authtype 认证类型，authstate "1" 为已认证
 */
public class JobCompanyAuthVo {
    private String authtype;
    private String authname;
    private String authstate;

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
}
