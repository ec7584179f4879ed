/*
 * Constants for the resume detail page: a request code, two request-source flags, codes for the
 * entry point an item click came from, and the extra keys used when jumping to the detail page.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume;

public interface JobResumeDetailKey {
    final int CLEAR_REQUEST_CODE = 100;

    // 网络请求key
    final static int FROM_EXT_RECOMMEND = 0;
    /**
     * The FROM_EXT values are 0 and 1, while the DETAIL_FROM codes start at 1001, so no value
     * appears in both sets.
     */
    final static int FROM_EXT_FILTER = 1;

    // item点击key
    final static int DETAIL_FROM_LIVE_CHOSEN_COMMENT = 1001; // 直播选人评论列表
    final static int DETAIL_FROM_LIVE_CHOSEN_AUDIENCE = 1002;// 直播选人观众列表
    final static int DETAIL_FROM_GANJI_SUPER_JOB = 1003; // 赶集超级招聘
    final static int DETAIL_FROM_INVITE_LIST = 1004; // 主动招聘（邀请列表）
    final static int DETAIL_FROM_SEARCH_LIST = 1005; // 搜索地图列表
    final static int DETAIL_FROM_AI_VIDEO_LIST = 1006; // AI视频列表
    final static int DETAIL_FROM_MGR_DELIVERY = 1007; // 招聘管理(投递)
    final static int DETAIL_FROM_MGR_DOWNLOAD = 1008; // 招聘管理(下载)
    final static int DETAIL_FROM_DETAIL_SUGGESSTION = 1009; // 详情页面(推荐面试)
    final static int DETAIL_FROM_MGR_JOB_ITEM_LIST = 1010; // 详情页面(邀请列表)
    final static int DETAIL_FROM_DISABLE_LIST = 1011; // 不符合列表
    final static int DETAIL_FROM_INTERVIEW_LIST = 1012; // 面试通知
    final static int DETAIL_FROM_INTERVIEW_DETAIL = 1013; // 面试卡片
    final static int DETAIL_FROM_MSG_DELIVERY = 1014; // 消息(投递)
    final static int DETAIL_FROM_MSG_INTERESTME = 1015; // 消息(感兴趣的人才列表)
    final static int DETAIL_FROM_MSG_SUGGUESTION = 1016; // 消息(主动推荐的人才列表)
    /**
     * These three codes separate the chat entry points (the top, the avatar and a card) and carry
     * no comment of their own.
     */
    final static int DETAIL_FROM_CHAT_TOP = 1017;
    final static int DETAIL_FROM_CHAT_AVATAR = 1018;
    final static int DETAIL_FROM_CHAT_CARD = 1019;
    final static int DETAIL_FROM_PUBLISH_SUGGUESTION = 1020; // 发布页面(推荐面试)
    final static int DETAIL_FROM_INVITE_SUGGUESTION = 1021; // 邀请页面(推荐面试)
    final static int DETAIL_FROM_WEB = 1022; // H5
    /**
     * This is the code for an entry from a push, between the H5 source and the chat tip.
     */
    final static int DETAIL_FROM_PUSH = 1023;
    final static int DETAIL_FROM_CHAT_TIP = 1024; // 搜索已下载和聊天列表顶部新人提示
    /**
     * The DETAIL_FROM codes run from 1001 to 1025 with no gaps, so a new source would take 1026 to
     * stay unique.
     */
    final static int DETAIL_FROM_DYNAMIC_CHAT_CARD = 1025; // 简历详情中新部分聊天卡片

    // 详情页 跳转
    final static String KEY_FROM = "from";
    /**
     * These are the key strings for extras on the jump to the detail page, next to KEY_FROM.
     */
    final static String KEY_FROM_REPORT = "fromReport";
    final static String KEY_POSITION = "position";
}
