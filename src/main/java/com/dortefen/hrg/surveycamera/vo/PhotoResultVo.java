package com.dortefen.hrg.surveycamera.vo;

/**
 * 照片信息上报接口的返回
 */
public class PhotoResultVo {

    public String photoId;

    public String getPhotoId() {
        return photoId;
    }
}
