package com.dortefen.bangjob.common.model.vo;

/**
 * 表情：编码与图片资源
 */
public class FaceInfo {

    private final String key;
    private final int resId;

    public FaceInfo(String key, int resId) {
        this.key = key;
        this.resId = resId;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }
}
