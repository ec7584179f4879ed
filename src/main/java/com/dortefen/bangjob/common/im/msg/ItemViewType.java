package com.dortefen.bangjob.common.im.msg;

/**
 * One constant per chat row layout. Values must stay unique, and apart from ERROR they must stay
 * below VIEW_TYPE_COUNT.
 */
public interface ItemViewType {
    // error
    int ERROR = -1;
    // 左边文本
    int LEFT_TEXT_MESSAGE = 0;
    // 右边文本
    int RIGHT_TEXT_MESSAGE = 1;
    // 左边音频消息
    int LEFT_AUDIO_MESSAGE = 2;
    // 右边音频消息
    int RIGHT_AUDIO_MESSAGE = 3;
    // 左边图片
    int LEFT_PICTURE_MESSAGE = 4;
    // 右边图片
    int RIGHT_PICTURE_MESSAGE = 5;
    // 左边足迹消息类型
    int LEFT_FOOTPRINT_MESSAGE = 6;
    // 左边推荐消息
    int LEFT_RECOMMEND_MESSAGE = 7;
    // 提示消息
    int PROMPT_MESSAGE = 8;
    // 左边帖子
    int LEFT_POST = 9;
    // 右边帖子
    int RIGHT_POST = 10;
    // 点赞
    int JOB_TALK_ABOUT_MESSAGE = 11;
    // 发出名片的消息
    int JOB_SEND_INVITATION = 12;
    // 名片已交换的提示消息
    int JOB_SEND_INVITATION_TIP = 13;
    // 左边动画表情
    int LEFT_FACE_MESSAGE = 14;
    // 右边animationFace
    int RIGHT_FACE_MESSAGE = 15;
    /**
     * 职聊发送简历卡片item 类型
     */
    int JOB_SEND_RESUME_CARD = 16;

    /**
     * 职聊邀请投简历卡片item 类型
     */
    int JOB_SEND_RESUME_CARD_INVI = 17;

    /**
     * 职聊发送订制按钮卡片
     */
    int JOB_SEND_INPUTOPTBAR_INVITATION = 18;

    /**
     * 左边视频文件
     */
    int LEFT_VIDEO_MESSAGE = 19;
    /**
     * 右边视频文件
     */
    int RIGHT_VIDEO_MESSAGE = 20;


    // imsdk tip message
    int IMSDK_TIP_MESSAGE = 21;
    // 下载tip message
    int DOWNLOAD_TIP_MESSAGE = 22;
    // 视频邀请tip message
    int VIDEO_INTERVIEW_TIP_MESSAGE = 23;
    //聊天框卡片
    int UNIVERSAL_CAED_2 = 24;
    /**
     * 索要简历自定义消息
     */
    int ASK_FOR_RESUME = 25;

    int AI_HR_TIP_MESSAGE = 26;
    /**
     * 地理位置
     */
    int LEFT_LOCATION_MESSAGE = 27;
    /**
     * 右边地理位置
     */
    int RIGHT_LOCATION_MESSAGE = 28;


    // 自定义消息（邀请投递)
    int LEFT_JOB_SEND_INVITATION = 29;

    /**
     * Right-side counterpart of LEFT_JOB_SEND_INVITATION (29).
     */
    int RIGHT_JOB_SEND_INVITATION = 30;
    /**
     * 左边AI面试消息
     */
    int LEFT_AI_VIDEO_MESSAGE = 31;
    /**
     * 右边AI面试消息
     */
    int RIGHT_AI_VIDEO_MESSAGE = 32;
    /**
     * AI智能面试提醒
     */
    int AI_INTER_ROOM_MESSAGE = 33;
    /**
     * 左边视频面试邀请的自定义消息
     */
    int LEFT_JOB_SEND_VIDEO_INVITER = 34;

    /**
     * 右边视频面试邀请的自定义消息
     */
    int RIGHT_JOB_SEND_VIDEO_INVITER = 35;
    /**
     * AI智能面试提醒
     */
    int AI_INTER_ROOM_INVITE_MESSAGE = 36;

    /**
     * 左边交换微信消息
     */
    int LEFT_EXCHANGE_WX_MESSAGE = 37;
    /**
     * 右边交换微信消息
     */
    int RIGHT_EXCHANGE_WX_MESSAGE = 38;


    /**
     * 左边未支持消息
     */
    int LEFT_UNKNOWN_MSG = 39;

    /**
     * 职位推荐卡片消息
     */
    int POST_CARD_MESSAGE = 40;

    /**
     * 指令撤回消息
     */
    int RECALL_MESSAGE = 41;
    /**
     * 新的灭屏卡片
     */
    int SUITABLE_MESSAGE = 42;
    /**
     * 左边交换微信 新 消息
     */
    int LEFT_EXCHANGE_WECHAT_MESSAGE = 43;

    /**
     * 右边交换微信 新 消息
     */
    int RIGHT_EXCHANGE_WECHAT_MESSAGE = 44;

    /**
     * 向AI发起提问
     */
    int AI_ASK = 45;

    /**
     * 职佰通投递的消息卡片
     */
    int SUPER_JOB_INVITE_MESSAGE = 46;

    /**
     * ZP 新消息提示
     */
    int ZP_TIP = 47;

    /**
     * 灵工发送的动态卡片
     */
    int JOB_DYNAMIC_CLIENT_CARD_MSG = 48;

    /**
     * 灵工发送的动态卡片 对方收到渲染时的消息
     */
    int LEFT_JOB_DYNAMIC_CLIENT_HEAD_CARD_MSG = 49;

    /**
     * 灵工发送的动态卡片 我方收到渲染时的消息
     */
    int RIGHT_JOB_DYNAMIC_CLIENT_HEAD_CARD_MSG = 50;

    /**
     * ZP Im 底部公告栏
     */
    int ZP_IM_GUIDE = 51;

    /**
     * 招呼用语卡片 -- （已沟通进行操作的样式）
     */
    int GREET_CARD = 52;

    /**
     * C-V端的简历卡片
     */
    int CV_CARD = 53;

    /**
     * AI智能面试提醒（置灰样式）
     */
    int AI_INTER_ROOM_GREY_MESSAGE = 54;

    /**
     * Must exceed every non-negative type above. The largest is AI_INTER_ROOM_GREY_MESSAGE = 54,
     * so anything beyond that needs this count raised first.
     */
    int VIEW_TYPE_COUNT = 55;

}
