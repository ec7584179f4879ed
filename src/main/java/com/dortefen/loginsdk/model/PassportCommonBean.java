package com.dortefen.loginsdk.model;

import org.json.JSONObject;

/**
 * 通行证接口的通用返回，data 中带登录态（ppu、userid）和图片验证码标识（vcodekey）
 */
public class PassportCommonBean extends BaseCommonBean {

    private String ppu;
    private String userId;
    private String userName;
    private String nickName;
    private String headImg;
    private String phone;
    private String vcodekey;
    private String regToken;
    private String loginGuideToken;
    private String url;
    private String title;
    private String ticket;
    private String loginCert;
    private int requestType;
    private String data;
    private ActionBean actionBean;

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        if (jsonObject == null) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        this.data = data.toString();
        ppu = data.optString("ppu", ppu);
        userId = data.optString("userid", userId);
        userName = data.optString("username", userName);
        nickName = data.optString("nickname", nickName);
        headImg = data.optString("face", headImg);
        phone = data.optString("mobile", phone);
        vcodekey = data.optString("vcodekey", vcodekey);
        regToken = data.optString("regtoken", regToken);
        loginGuideToken = data.optString("guidetoken", loginGuideToken);
        actionBean = ActionBean.from(data.optJSONObject("action"));
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public boolean isSuccess() {
        return isSucc();
    }

    public String getPpu() {
        return ppu;
    }

    public void setPpu(String ppu) {
        this.ppu = ppu;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcodekey() {
        return vcodekey;
    }

    public void setVcodekey(String vcodekey) {
        this.vcodekey = vcodekey;
    }

    public String getRegToken() {
        return regToken;
    }

    public void setRegToken(String regToken) {
        this.regToken = regToken;
    }

    public String getLoginGuideToken() {
        return loginGuideToken;
    }

    public void setLoginGuideToken(String loginGuideToken) {
        this.loginGuideToken = loginGuideToken;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getLoginCert() {
        return loginCert;
    }

    public void setLoginCert(String loginCert) {
        this.loginCert = loginCert;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getData() {
        return data;
    }
}
