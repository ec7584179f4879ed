package com.dortefen.client.share.core.info;

import com.dortefen.client.share.core.Platform;

import java.io.Serializable;

/**
 * 第三方授权登录得到的令牌和用户资料
 */
public class OAuthInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private long expiresIn;
    private String openId;
    private String unionId;
    private String nikeName;
    private String sex;
    private String province;
    private String city;
    private String headImgUrl;
    private Platform.OAuthType oAuthType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public Platform.OAuthType getoAuthType() {
        return oAuthType;
    }

    public void setoAuthType(Platform.OAuthType oAuthType) {
        this.oAuthType = oAuthType;
    }
}
