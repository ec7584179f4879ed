/*
 * Holds one ad-slot configuration entry as strings. It is filled field by field through setters,
 * for example by an XML parser, and passed around as a Serializable object. Two setters normalise
 * their input: setPicUrl trims it, and setLinkUrl appends the current city name from
 * OperationManager to http or https links before trimming. equals compares only a subset of fields
 * and treats a null field on the receiver as matching anything, so a partly filled instance
 * matches every full one that agrees on the fields it has set.
 */
package com.dortefen.bangjob.operations.model;

import android.text.TextUtils;

import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.client.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 广告配置
 */

public class Advertisement implements Serializable {

    /**
     * 开关——关
     */
    public static final String SWITCH_OFF = "0";

    /**
     * 开关——开
     */
    public static final String SWITCH_ON = "1";

    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so changing members does not by itself make previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 4332603485586925629L;

    /**
     * 广告开关 , 1 开 , 0 关
     */
    private String on;

    /**
     * 广告显示间隔时间
     */
    private String interval;
    /**
     * 广告持续显示时间
     */
    public String duration;

    /**
     * 广告图片地址
     */
    private String picUrl;

    /**
     * 广告链接地址
     */
    private String linkUrl;

    /**
     * 广告文本提示
     */
    private String textTip;

    /**
     * 广告版本号
     */
    private String version;

    /**
     * 广告点击标记
     */
    private String isclick;

    /**
     * 广告解析加载的时间点
     */
    private long loadTime = 0l;

    /**
     * 区分不同的运营位
     */
    private String type;

    /**
     * 当前运营所在位置
     */
    public String actionId;

    /**
     * 广告显示次数
     */
    public String times;

    /**
     * Timestamp in milliseconds of when the entry was parsed. It stays 0 until setLoadTime is
     * called, which OperationsXmlParser does when it closes each advertisement element.
     */
    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    // getter and setter


    public Advertisement() {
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

    /**
     * The input must not be null, since trim is called on it; leading and trailing whitespace is
     * dropped before storing.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl.trim();
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        if (!TextUtils.isEmpty(linkUrl) && StringUtils.isHttpOrHttpsUrl(linkUrl)) {
            if (linkUrl.indexOf("?") != -1) {
                linkUrl += "&city=" + OperationManager.getInstance().getCityName();
            } else {
                linkUrl += "?city=" + OperationManager.getInstance().getCityName();
            }
        }
        // Trimming happens after the city suffix is added. A null input skips the branch above
        // because TextUtils.isEmpty is true for it, then reaches this trim call, so null must not
        // be passed.
        this.linkUrl = linkUrl.trim();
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
     * Lists every field for logging, including duration, actionId, times and loadTime, which
     * equals ignores.
     */
    @Override
    public String toString() {
        return "Advertisement{" +
                "on='" + on + '\'' +
                ", duration='" + duration + '\'' +
                ", interval='" + interval + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", textTip='" + textTip + '\'' +
                ", version='" + version + '\'' +
                ", isclick='" + isclick + '\'' +
                ", type='" + type + '\'' +
                ", actionId='" + actionId + '\'' +
                ", times='" + times + '\'' +
                ", loadTime=" + loadTime +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // A null o or one that is not an Advertisement is never equal. Only on, picUrl,
        // linkUrl, type, interval and textTip are compared. A field that is null on this instance
        // matches any value on the other, so only the fields set here must agree.
        if (!(o instanceof Advertisement)) {
            return false;
        }
        boolean a = true;

        Advertisement ad = (Advertisement) o;
        if (on == null || (on != null && on.equals(ad.getOn()))) {
            a &= true;
        } else {
            return false;
        }

        if (picUrl == null || (picUrl != null && picUrl.equals(ad.getPicUrl()))) {
            a &= true;
        } else {
            return false;
        }

        if (linkUrl == null || (linkUrl != null && linkUrl.equals(ad.getLinkUrl()))) {
            a &= true;
        } else {
            return false;
        }
        if (type == null || (type != null && type.equals(ad.getType()))) {
            a &= true;
        } else {
            return false;
        }
        if (interval == null || (interval != null && interval.equals(ad.getInterval()))) {
            a &= true;
        } else {
            return false;
        }
        if (textTip == null || (textTip != null && textTip.equals(ad.getTextTip()))) {
            a &= true;
        } else {
            return false;
        }
        return a;
    }
}
