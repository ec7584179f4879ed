/*
 * Serializable holder for one advertisement entry: its on/off switch, redisplay interval, image
 * and link URLs, text, version, click flag and type. Only the link setter does more than store its
 * value. For web links it appends the user's located city as a query parameter.
 */
package com.dortefen.bangjob.common.utils.operations;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.hotfix.Hack;

import java.io.Serializable;

/**
 * 广告信息
 */
public class Advertisement implements Serializable{
    /**
     * Starts at 0 and is left out of toString.
     */
    private long loadTime = 0;
    /**
     * OperationsUtils treats only the exact string "1" as enabled.
     */
    private String on;//是否显示
    /**
     * Read by OperationsUtils.isShow as a whole number of hours through Long.parseLong.
     */
    private String interval;//间隔时间
    private String picUrl;//广告图片URL
    private String linkUrl;//广告链接
    private String textTip;//广告内容
    private String version;//广告数据版本
    private String isclick;//是否影响onclick事件
	private String type; // 广告类型，如banner
	

    {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

	public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        
        if(!StringUtils.isNullOrEmpty(linkUrl) && StringUtils.isHttpOrHttpsUrl(linkUrl)){
            if(linkUrl.indexOf("?") != -1){
                linkUrl += "&city=" + SharedPreferencesUtil.getInstance(App.getApp()).getString("locate_city", "");
            }else{
                linkUrl += "?city=" + SharedPreferencesUtil.getInstance(App.getApp()).getString("locate_city", "");
            }
        }

        this.linkUrl = linkUrl;
    }

    public String getTextTip() {
        return textTip;
    }

    public void setTextTip(String textTip) {
        this.textTip = textTip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsclick() {
        return isclick;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }

	public void setType(String type) {
		this.type = type;

	}

	public String getType() {
		return type;
	}

    /**
     * loadTime is not included in this output.
     */
    @Override
    public String toString() {
        return "Advertisement{" +
                "on='" + on + '\'' +
                ", interval='" + interval + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", textTip='" + textTip + '\'' +
                ", version='" + version + '\'' +
                ", isclick='" + isclick + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
