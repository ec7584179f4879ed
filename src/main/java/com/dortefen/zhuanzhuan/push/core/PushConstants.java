/*
 * Holds the push core's shared constants: the logging switch and tag read by PushLog, intent
 * action and permission strings, message and event type codes, vendor identifiers,
 * SharedPreferences file and key names, and service endpoints.
 */
package com.dortefen.zhuanzhuan.push.core;

public final class PushConstants {
    /**
     * Mutable, not final: PushLog drops every message while this is false, so setting it at
     * runtime turns logging on.
     */
    public static boolean DEBUG = false; //是否打印日志
    /**
     * Also mutable, and CommonsUtil passes it as the tag for its warnings.
     */
    public static String TAG = "ZZPushLog"; //设置日志过滤标签
    public static final int PUSH_SDK_VSERSION = 1; //SDK版本号

    public static final String ACTION_VALUE = "com.dortefen.zhuanzhuan.push.common";
    public static final String PUSH_PERMISSION = ".permission.ZZPUSH_RECEIVE";
    public static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * These two values keep a message payload apart from an event payload.
     */
    public static final int PUSH_MESSAGE_VALUE = 0;
    public static final int PUSH_EVENT_VALUE = 1;

    /**
     * push type
     */
    public static final String PUSH_TYPE_NAME = "push_type";
    public static final String PUSH_TYPE_ACTION = "push_action";
    public static final String PUSH_TYPE_VALUE = "push_value";
    public static final String PUSH_TYPE_CHANNEL = "push_ext_channel";

    //厂商协议
    public static final int PUSH_MI = 1;
    /**
     * Each vendor identifier (1, 16, 256, 4096) is a distinct single bit, so no two share a bit.
     */
    public static final int PUSH_GCM = 16;
    public static final int PUSH_HW = 256;
    public static final int PUSH_GT = 4096;

    /**
     * SharedPreferences keys
     */
    public static final String PUSH_SP_NAME = "zz_push_config";
    public static final String PUSH_SP_PUSHID = "push_id";  //推送ID
    public static final String PUSH_SP_DEVICES = "devices_id";
    public static final String PUSH_SP_CHANNEL = "push_channel_v1";
    public static final String PUSH_SP_XM_TOKEN = "xm_token";
    public static final String PUSH_SP_HW_TOKEN = "hw_token";
    public static final String PUSH_SP_GT_TOKEN = "gt_token";

    public static final String PUSH_SP_CHANNEL_LAST = "push_channel_last_v1";
    public static final String PUSH_SP_ALIAS = "alias";
    public static final String PUSH_SP_HW_TOKEN_LAST = "hw_token_last_v1";
    public static final String PUSH_SP_XM_TOKEN_LAST = "xm_token_last_v1";
    public static final String PUSH_SP_GT_TOKEN_LAST = "gt_token_last_v1";

    /**
     * The message type codes run from 2 to 6 with no gaps, and the token code is listed last.
     */
    public static final int MESSAGE_TYPE_THROUGH = 3;
    public static final int MESSAGE_TYPE_CLICK = 4;
    public static final int MESSAGE_TYPE_ARRIVED = 5;
    public static final int MESSAGE_TYPE_COMMAND = 6;
    public static final int MESSAGE_TYPE_TOKEN = 2; //token 回调

    public static final String PUSH_SP_CHANNEL_UPLOAD_TIME = "channel_upload_time";
    public static final String PUSH_URL_CHANNEL = "http://push-service.example/getchannel";
    public static final String PUSH_URL_UPLOAD = "https://push-service.example/settokens";
}
