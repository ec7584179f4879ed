package com.dortefen.client.share.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台定义及通道动作到平台的映射
 */
public class Platform {
    public static final String WEI_XIN_SESSION_ACTION = "WEI_XIN_SESSION_ACTION";
    public static final String WEI_XIN_TIMELINE_ACTION = "WEI_XIN_TIMELINE_ACTION";
    public static final String QQ_ACTION = "QQ_ACTION";
    public static final String QQ_ZONE_ACTION = "QQ_ZONE_ACTION";
    public static final String WEI_BO_ACTION = "WEI_BO_ACTION";
    public static final String MMS_ACTION = "MMS_ACTION";
    public static final String OAUTH_QQ_ACTION = "OAUTH_QQ_ACTION";
    public static final String OAUTH_WX_ACTION = "OAUTH_WX_ACTION";
    public static final String OAUTH_WB_ACTION = "OAUTH_WB_ACTION";
    public static final String LAUNCH_MINI_WX_ACTION = "LAUNCH_MINI_WX_ACTION";

    /**
     * 分享平台
     */
    public interface SharePlatform {
        int WEI_XIN_SESSION = 0;
        int WEI_XIN_TIMELINE = 1;
        int QQ = 2;
        int Q_ZONE = 3;
        int WEI_BO = 4;
        int MMS = 6;
        int URL = 7;
    }

    public enum OAuthType {
        QQ, WX, WB
    }

    public enum MiniProgramType {
        WX
    }

    public static final Map<String, Integer> sharePlatform = new HashMap<>();
    public static final Map<String, OAuthType> oAuthPlatform = new HashMap<>();
    public static final Map<String, MiniProgramType> launchMiniPlatform = new HashMap<>();

    static {
        sharePlatform.put(WEI_XIN_SESSION_ACTION, SharePlatform.WEI_XIN_SESSION);
        sharePlatform.put(WEI_XIN_TIMELINE_ACTION, SharePlatform.WEI_XIN_TIMELINE);
        sharePlatform.put(QQ_ACTION, SharePlatform.QQ);
        sharePlatform.put(QQ_ZONE_ACTION, SharePlatform.Q_ZONE);
        sharePlatform.put(WEI_BO_ACTION, SharePlatform.WEI_BO);
        sharePlatform.put(MMS_ACTION, SharePlatform.MMS);
        oAuthPlatform.put(OAUTH_QQ_ACTION, OAuthType.QQ);
        oAuthPlatform.put(OAUTH_WX_ACTION, OAuthType.WX);
        oAuthPlatform.put(OAUTH_WB_ACTION, OAuthType.WB);
        launchMiniPlatform.put(LAUNCH_MINI_WX_ACTION, MiniProgramType.WX);
    }
}
