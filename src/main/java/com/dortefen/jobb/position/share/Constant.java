/*
 * Shared constants for the position-share requests: the endpoint URLs the two share tasks post to,
 * their business tag and HTTP method, an image file name, and the two storage permission names
 * grouped in one array.
 */
package com.dortefen.jobb.position.share;

public class Constant {
    public static final String SHARE_INFO_API = "https://position-service.example/share/app/info";
    public static final String ZPB_POSITION_SHARE = "ZP_B_POSITION_SHARE";

    public static final String POST = "POST";

    public static final String INNER_IMG_NAME = "zpb_share_position.jpg";

    public static final String[] ALL_STORAGE = new String[]{"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * 获取 AI 面试分享数据的接口地址（带上岗位 infoId 后请求）
     */
    public static final String SHARE_AI_INTERVIEW = "https://ai-service.example/aiinter/client/shareinfo/getdata";
}
