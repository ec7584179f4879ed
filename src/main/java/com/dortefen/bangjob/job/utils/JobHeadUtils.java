package com.dortefen.bangjob.job.utils;

import android.text.TextUtils;

import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 头像地址工具
 */
public class JobHeadUtils {

    /**
     * 头像地址按尺寸类型转换；地址为空时返回空串，没有上传服务时原样返回
     */
    public static String getNewIconUrl(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        CFUploadInterface upload = ServiceProvider.getService(CFUploadInterface.class);
        if (upload == null) {
            return url;
        }
        String newUrl = upload.getNewIconUrl(url, type);
        return TextUtils.isEmpty(newUrl) ? url : newUrl;
    }
}
