/*
 * Holds the caller's setup for the survey camera: business party and scene ids, the caller's
 * Application, a theme color, auth and upload endpoints with their parameter maps, and an
 * error-tip flag.
 */
package com.dortefen.hrg.surveycamera.vo;

import android.app.Application;
import android.graphics.Color;

import java.util.HashMap;

public class SurveyCamConfig {

    /**
     * 业务方
     */
    public int businessParty;
    /**
     * 要调查的场景 如门头、前台等
     */
    public int scene;
    /**
     * 平台
     */
    public int platForm;

    /**
     * 调用方应用上下文
     */
    public Application application;

    /**
     * 调用方的主题色值，无法解析时使用默认色值
     */
    public String themeColor;

    /**
     * 鉴权接口
     */
    public String authUrl;
    /**
     * 鉴权命令
     */
    public String authCmd;
    /**
     * 鉴权码
     */
    public String authCode;
    /**
     * 图片上传接口
     */
    public String uploadUrl;
    /**
     * 是否需要展示自研的错误码提示信息
     */
    public boolean needShowErrTip;

    /**
     * 机型是否支持视屏水印功能合成接口
     */
    public String modelIsSupportUrl;
    /**
     * 鉴权接口的参数
     */
    public HashMap<String, String> authUrlParams;
    /**
     * 上传照片的参数
     */
    public HashMap<String, String> uploadPhotoParams;

    /**
     * Validates themeColor by parsing it with Color.parseColor. A null or unparsable value is
     * overwritten with "#1564FF", so the fallback stays in the field after the first call.
     */
    public String getThemeColor() {
        try {
            Color.parseColor(themeColor);
        } catch (Exception ex) {
            themeColor = "#1564FF";
        }
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
