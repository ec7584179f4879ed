/*
 * Holds fixed string keys that are passed to NewNotify.registerNotify and sendNotify(key, entity),
 * where a listener receives an entity only when its key matches exactly. Unlike keys built by
 * createFlag from cmd and subcmd, these are plain constants. Most are upper case and equal their
 * own names, while the last three are lower-case strings. FINISH_ALL_ACTIVITY_AND_CLEAN_DATA is
 * the key on which MessageNotifyDispose drops its DAOs and its singleton.
 * NOTIFY_CONVERSATION_UPDATE is sent after pulled recent contacts have been stored.
 */
package com.dortefen.bangjob.common.model.newnotify;

import com.dortefen.client.hotfix.Hack;

/**
 * 通知消息Keys 管理，所有可通知多子请至此添加KEY
 */
public final class NotifyKeys {

    /**
     * 关闭app所有界面，清空了相应的单例，外部需要重新注册
     */
    public static final String FINISH_ALL_ACTIVITY_AND_CLEAN_DATA = "FINISH_ALL_ACTIVITY_AND_CLEAN_DATA";

    /**
     * 点击新消息提示，在消息列表中添加一条数据库中的新消息
     */
    public static final String NEW_BANGBANG_GROUP_MESSAGE = "NEW_BANGBANG_GROUP_MESSAGE";

    /**
     * 发送文本消息
     */
    public static final String NOTIFY_SEND_TEXT_MESSAGE = "NOTIFY_SEND_TEXT_MESSAGE";

    /**
     * 发送语音消息
     */
    public static final String NOTIFY_SEND_AUDIO_MESSAGE = "NOTIFY_SEND_AUDIO_MESSAGE";

    /**
     * 更新消息（解码消息：程序DB里获取的消息>程序内存里的Message对象）
     */
    public static final String NOTIFY_CONVERSATION_UPDATE = "NOTIFY_CONVERSATION_UPDATE";

    /**
     * 更新消息（消息DB数据更新：网络下发的消息>插入程序DB）
     */
    public static final String NOTIFY_CONVERSATION_MESSAGE_UPDATE = "NOTIFY_CONVERSATION_MESSAGE_UPDATE";

    /**
     * 更新消息（某些结构的消息传给某些界面）
     */
    public static final String NOTIFY_CONVERSATION_BANGBANG_GROUP_UPDATE = "NOTIFY_CONVERSATION_BANGBANG_GROUP_UPDATE";

    /**
     * 更新个人消息过滤，当没有区别时，统一执行此操作
     */
    public static final String NOTIFY_CONVERSATION_ADD_INFO_UPDATE = "NOTIFY_CONVERSATION_ADD_INFO_UPDATE";

    /**
     * 更新通知消息，当没有区别时，统一执行此操作
     */
    public static final String NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE = "NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE";

    /**
     * 更新系统消息，当没有区别时，统一执行此操作
     */
    public static final String NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE = "NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE";

    /**
     * 更新足迹信息，当没有区别时，统一执行此操作
     */
    public static final String NOTIFY_CONVERSATION_FOOTPRINT_UPDATE = "NOTIFY_CONVERSATION_FOOTPRINT_UPDATE";

    /**
     * jsbridge通信
     */
    public static final String NOTIFY_JS = "notify_js";

    /**
     * 推荐页面更新
     */
    public static final String NOTIFY_RECOMMEND_UPDATE = "notify_recommend_update";

    /**
     * 用户推荐页面更新
     */
    public static final String NOTIFY_USER_RECOMMEND = "notify_user_recommend";


    /**
     * 工具类不允许实例化
     */
    private NotifyKeys() {
        // The private constructor blocks instantiation from outside; its branch is guarded by
        // Boolean.FALSE and never runs.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
