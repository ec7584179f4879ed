package com.dortefen.client.share.platform.wx;

/**
 * 微信分享参数的大小限制及校验，校验不通过时返回错误描述
 */
public class WxArgsCheck {
    public static final int THUMB_DATA_MAX_SIZE = 32 * 1024;
    public static final int MINI_PROGRAM_THUMB_MAX_SIZE = 128 * 1024;
    public static final int IAMGE_DATA_MAX_SIZE = 10 * 1024 * 1024;
    private static final int TITLE_MAX_LENGTH = 512;
    private static final int DESCRIPTION_MAX_LENGTH = 1024;

    public static String checkTitle(String title) {
        if (title != null && title.getBytes().length > TITLE_MAX_LENGTH) {
            return "分享标题过长";
        }
        return null;
    }

    public static String checkDescription(String description) {
        if (description != null && description.getBytes().length > DESCRIPTION_MAX_LENGTH) {
            return "分享描述过长";
        }
        return null;
    }
}
