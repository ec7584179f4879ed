/*
 * Carries the settings for uploading one photo (app id, bucket, creator, a requested file name, a
 * token and a host) as public fields with plain accessors. Its one piece of logic picks the upload
 * name, preferring the requested fileName over the local file's own name.
 */
package com.dortefen.hrg.surveycamera.vo;

import android.text.TextUtils;

import java.io.File;

public class PhotoTokenVo {

    public String appid;

    public String bucket;

    public String creator;

    public String fileName;

    public String token;

    public String wosHost;

    public PhotoTokenVo() {
    }

    public String getAppid() {
        return appid;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCreator() {
        return creator;
    }

    public String getFileName() {
        return fileName;
    }

    public String getToken() {
        return token;
    }

    /**
     * 获取上传照片名名称，优先使用token中指定的名称
     *
     * @param file photo
     * @return 自动/指定名称
     */
    public String getUploadPhotoName(File file) {
        String name = file.getName();
        // A null or empty fileName falls back to the local name. A fileName ending in .jpg or .png
        // (case-sensitive) is used whole.
        if (TextUtils.isEmpty(fileName)) {
            return name;
        }
        if (fileName.endsWith(".jpg") || fileName.endsWith(".png")) {
            return fileName;
        }
        // Otherwise the local file's extension is appended. Example: fileName "shop" with file
        // "a.jpeg" gives "shop.jpeg", and a local name with no dot leaves "shop" bare.
        int index = name.lastIndexOf(".");
        if (index == -1) {
            return fileName;
        }
        String subffux = name.substring(index);
        return fileName + subffux;
    }

    public String getWosHost() {
        return wosHost;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWosHost(String wosHost) {
        this.wosHost = wosHost;
    }
}
