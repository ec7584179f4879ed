package com.dortefen.jobb.audit.constant;

import android.text.TextUtils;

/**
 * 认证图片的压缩尺寸和图片地址
 */
public class Config {

    /**
     * 上传前图片压缩的目标宽高
     */
    public static final float IMAGE_WIDTH = 1080f;
    public static final float IMAGE_HEIGHT = 1920f;

    /**
     * 相对路径拼上图片下载地址；http/https地址原样返回
     */
    public static String getFullPicUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return com.dortefen.client.framework.protoconfig.constant.config.Config.getTargetDownloadUrl() + url;
    }
}
