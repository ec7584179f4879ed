/*
 * Groups the instant-messaging constants into nested interfaces and classes: integer list item
 * types with their count, SDK settings and message-type strings, and string codes for notification
 * categories and their actions. Nothing here holds state or runs code; callers only read the
 * values. Every field is a compile-time constant, so Java copies its value into each class that
 * reads it. After changing a value, every class that uses it must be recompiled as well.
 */
package com.dortefen.client.framework.protoconfig.constant.im;

/**
 * Fields declared in an interface are implicitly public, static and final, so none of the members
 * below needs those modifiers to be shared; where they are written out, as on VIEW_TYPE_COUNT,
 * they change nothing.
 */
public interface Constants {

    String LOG_TAG = "[BJ_IM]";

    /**
     * Must stay equal to the number of non-negative ItemViewType values: 0 through 25 gives 26,
     * and ERROR (-1) is not counted. A new type numbered 26 would need this raised to 27.
     */
    public static final int VIEW_TYPE_COUNT = 26;

    /**
     * Type numbers run from 0 to 25 with no gaps or repeats, so VIEW_TYPE_COUNT equals the highest
     * value plus one; keep new entries consecutive to preserve that.
     */
    interface ItemViewType {
        /**
         * Lies outside the 0-based range, so a negative check tells it apart from every real type.
         */
        int ERROR = -1;
        int LEFT_TEXT_MESSAGE = 0;
        int RIGHT_TEXT_MESSAGE = 1;
        int LEFT_AUDIO_MESSAGE = 2;
        int RIGHT_AUDIO_MESSAGE = 3;
        int LEFT_PICTURE_MESSAGE = 4;
        int RIGHT_PICTURE_MESSAGE = 5;
        int LEFT_FOOTPRINT_MESSAGE = 6;//招聘足迹消息
        int LEFT_RECOMMEND_MESSAGE = 7;//推荐关联消息
        int PROMPT_MESSAGE = 8;//消息提示
        int LEFT_POST = 9;//左侧职位消息
        int RIGHT_POST = 10;//右侧职位消息
        int JOB_TALK_ABOUT_MESSAGE = 11;//索要电话、交换微信
        int JOB_SEND_INVITATION = 12;//发送面试邀请
        int JOB_SEND_INVITATION_TIP = 13;//发送面试邀请消息提示

        int LEFT_FACE_MESSAGE = 14;//左侧表情消息
        int RIGHT_FACE_MESSAGE = 15;//右侧表情消息
        int JOB_SEND_RESUME_CARD = 16;//简历名片消息
        int JOB_SEND_RESUME_CARD_INVI = 17;//简历名片模版邀请消息
        int JOB_SEND_INPUTOPTBAR_INVITATION = 18;//(输入框上面)发送面试邀请
        int LEFT_VIDEO_MESSAGE = 19;//视频语音通话消息
        int RIGHT_VIDEO_MESSAGE = 20;//右侧视频
        int IMSDK_TIP_MESSAGE = 21;//IMSDK内部tip消息
        int DOWNLOAD_TIP_MESSAGE = 22;//下载应用消息
        int VIDEO_INTERVIEW_TIP_MESSAGE = 23;//视频面试消息
        int UNIVERSAL_CAED_2 = 24;//通用card2消息
        int ASK_FOR_RESUME = 25;//索要简历消息;
    }

    interface IMSDK {
        // app id
        String APP_ID = "YOUR_IM_APP_ID";
        String CLIENT_TYPE = "app_cat";
        String ENCRYPT_VERSION = "c1.0";
        String SDK_IMTOKEN_SP = "key_im_sdk_imtoken_sp";
        String GET_IMTOKEN_KEY = "YOUR_IMTOKEN_KEY";
        String IM_LOGIN_INFO = "IM_LOGIN_INFO";

        /**
         * The two read states are 0 and 1; any other number matches neither constant.
         */
        int STATUS_UNREAD = 0;
        int STATUS_READ = 1;
        int TALK_TYPE = 2;
        int COUNT_PER_REQUEST = 10;
        int CITYID = 0;

        String TOUSU_URL = "https://about.example/vote/weiliao/app";


        /**
         * Each string here is distinct, so one name maps to one type; IMSDK_TIP ("tip") and
         * ZCM_TIP ("zcm_tip") are separate types despite their similar names.
         */
        interface MsgType {

            String TEXT = "text";                       // 文字
            String IMAGE = "image";                     // 图片
            String LOCATION = "location";               // 位置
            String AUDIO = "audio";                     // 音频
            String BANGBANG_NOTIFY = "old_im_system_msg";   //老IM系统消息
            String IMSDK_TIP = "tip";
            String GIF = "gif";
            String VIDEO = "video";// 视频
            String WUBA_CARD = "wuba_card";
            String ZCM_INVITE_TIP = "zcm_invite_tip";
            String ZCM_DOWNLOAD_TIP_MESSAGE = "zcm_download";
            String ZCM_ERROR = "zcm_error";
            String ZCM_RESUME_CARD = "zcm_resume_card";
            String ZCM_INVITE_RESUME_CARD = "zcm_invite_resume_card";
            String ZCM_ASK_FOR_RESUME = "zcm_ask_for_resume";
            String ZCM_TIP = "zcm_tip";
            String ZCM_VIDEO_TIP_MESSAGE = "zcm_video_tip_message";
            String ZCM_SYSTEM_MESSAGE = "zcm_sysmsg";//系统消息
            String BANGBANG_TEXT = "bangbang_text";//帮帮文本
            String BANGBANG_BELL = "bangbang_bell";//铃声
            String UNIVERSAL_CARD2 = "universal_card2";
        }

        interface SOURCE {
            int WUBA = 2;             // 来源为wuba
        }
    }

    /**
     * NotifyCategory holds the category names, and each class nested inside it holds the action
     * names for one category.
     */
    interface Bangbang {


        /**
         * A class nested in an interface is implicitly public and static, so these constants are
         * reached as Bangbang.NotifyCategory.C_MSG without any instance.
         */
        class NotifyCategory {

            /**
             * 消息相关
             */
            public static final String C_MSG = "msg";

            /**
             * 用户信息相关(包括注册，登录等)
             */
            public static final String C_USER = "user";

            /**
             * 好友相关系统
             */
            public static final String C_FRIEND = "friend";

            /**
             * 签到
             */
            public static final String C_SIGN = "sign";

            /**
             * web2app 远端通知栏提醒
             */
            public static final String C_WEB = "web";

            /**
             * 文件相关
             */
            public static final String C_FILE = "file";

            /**
             * 意向及应聘
             */
            public static final String C_VIP = "vip";

            /**
             * 统计信息
             */
            public static final String C_STATIS = "statis";

            /**
             * Declared as an inner (non-static) class, yet its fields may be static because each
             * is a compile-time constant String, so NotifyCategory.MessageType.SEND is read
             * without creating any object.
             */
            public class MessageType {
                /**
                 * 1 main服务
                 * 1.1 推送服务h_p2p 发消息
                 */
                public static final String SEND = "send";

                /**
                 * The plain and temporary names are separate strings: SEND/SEND_TMP, ACK/ACK_TMP,
                 * NOTIFY/TMP_NOTIFY and ACK_NOTIFY/ACK_TMP_NOTIFY never compare equal, so matching
                 * one does not match the other.
                 */
                public static final String SEND_TMP = "send_tmp";

                public static final String ACK = "ack";

                public static final String ACK_TMP = "ack_tmp";

                /**
                 * 1.2 推送服务h_p2p 收消息
                 */
                public static final String NOTIFY = "notify";
                public static final String TMP_NOTIFY = "tmp_notify";
                public static final String ACK_NOTIFY = "ack_notify";
                public static final String CM_NOTIFY = "cm_notify";
                public static final String ACK_TMP_NOTIFY = "ack_tmp_notify";
                public static final String PUSH_NOTIFY = "push_notify";

                /**
                 * 1.3 消息服务统一接口 获取消息
                 */
                //获取在线离线消息
                public static final String GET_ONLINE_MSG_NEW = "get_online_msg_new";
                public static final String GET_OFFLINE_MSG = "get_offline_msg";


            }

            /**
             * 2 用户注册与登录服务
             */
            public class UserType {
                //登录
                public static final String LOGIN = "login";
                //被踢下线
                public static final String KICKOUT = "kickout";
                //获取经纪人信息
                public static final String GET_BROKER = "get_broker";
                //设置经纪人
                public static final String SET_BROKER = "set_broker";
                //设置用户信息
                public static final String SET_INFO = "set_info";
                //最后联系人列表
                public static final String LAST_CONTACTS = "last_contacts";
                //查询信息
                public static final String QUERY = "query";
                //获取用户在线状态
                public static final String GET_USER_STATE = "get_userstate";
            }

            /**
             * 3 用户关系服务
             */
            public class FriendType {
                //我的黑名单
                public static final String FRIEND_BLANK = "black";
            }

            /**
             * 4 签到相关
             */
            public class SignType {
                public static final String SIGN_IN = "sign_in";
                public static final String GET_STATE = "get_state";
                public static final String GET_HISTORY = "get_history";
                public static final String GET_NEAR_VILAGE = "get_near_vilage";
                public static final String GET_LAST_VILAGE = "get_last_vilage";
                public static final String GET_VILAGE_RANK = "get_vilage_rank";
            }

            /**
             * 5 web2app 远端通知栏提醒
             */
            public class WebType {
                public static final String REMIND = "remind";
                public static final String REMIND_NOTIFY = "remind_notify";
            }

            /**
             * 6 vipservice =vip 意向
             * /vipservice/getrecommendcount?c=vip&a=get_recommend_count
             */
            public class VipType {

                public static final String GET_RECOMMEND_COUNT = "get_recommend_count";

            }

            /**
             * 7 vipservice 统计服务
             */
            public class StatisType {
                /**
                 * 发送埋点 a=wc(写埋点) s=bangbang(模块名，发送帮帮消息)
                 */
                public static final String BANGBANG = "bangbang";

            }

            /**
             * 8.文件传输
             */
            public class FileType {
                /**
                 * These repeat the strings of MessageType.NOTIFY and MessageType.SEND, so the
                 * value alone does not show which group it came from.
                 */
                public static final String NOTIFY = "notify";
                public static final String SEND = "send";

            }

        }

        interface Msg {
            /**
             * Push message types are numbered 1 to 4, unlike ItemViewType, which starts at 0; the
             * value 0 matches none of them.
             */
            interface EConstPushMsgtype {
                /**
                 * 系统消息
                 */
                int PUSH_SYS_MSG_VALUE = 1;

                /**
                 * 业务消息 bangbang_msg
                 */
                int PUSH_PERSONAL_MSG_VALUE = 2;

                /**
                 * 简历投递 resume_send
                 */
                int PUSH_RESUME_MSG_VALUE = 3;
                /**
                 * 支付结果
                 */
                int PUSH_PAY_RESULT_MSG_VALUE = 4;

            }
        }
    }
}
