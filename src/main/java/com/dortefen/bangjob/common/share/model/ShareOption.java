/*
 * Plain holder for one choice in a share picker: the target platform code, the icon resource shown
 * and the label shown.
 */
package com.dortefen.bangjob.common.share.model;

/**
 * 类描述：分享模型
 */
public class ShareOption {
    /**
     * 分享平台类型
     */
    public int platform;
    /**
     * 选择分享的时候icon
     */
    public int iconRes;
    /**
     * 选择分享的时候对应的名字
     */
    public String shareName;

    /**
     * The argument order (name, icon, platform) differs from the field order, so check callers
     * when adding fields.
     */
    public ShareOption(String name, int resId, int platform) {
        this.platform = platform;
        iconRes = resId;
        shareName = name;
    }

}
