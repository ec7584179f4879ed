package com.dortefen.jobb.information.upload;

import android.text.TextUtils;

import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 图片上传服务(同审核模块)，另提供按尺寸类型转换图片地址
 */
public class CFUploadService extends com.dortefen.jobb.audit.upload.CFUploadService {

    /**
     * 地址为空时返回空串，没有上传服务时原样返回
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
