/*
 * Gathers the string show-type values used for IM messages and groups them into nested interfaces
 * for tips, plain messages, system messages, cards and calls. Each group has a static predicate
 * that tests a type string against that group. The predicates compare with TextUtils.equals, so a
 * null type matches nothing and gives false. A predicate does not always cover every constant in
 * its group, so adding a constant does not by itself make the predicate accept it. The top-level
 * TEXT, IMAGE and AUDIO values repeat those in NormalMsg.
 */
package com.dortefen.bangjob.common.im.conf;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;

public interface IMMsgType {


    public static final String TEXT = "text";
    public static final String IMAGE = "image";
    public static final String AUDIO = "audio";

    public static final String VIDEO = "video";
    public static final String LOCATION = "location";
    public static final String GIF = "gif";


    public static final String BANGBANG_TEXT = "bangbang_text";
    public static final String BANGBANG_BELL = "bangbang_bell";

    /**ZCM  以下以zcm_开头**/
    public static final String ZCM_ERROR = "zcm_error";

    interface Tip {
        public static final String ZCM_TIP = "zcm_tip";
        public static final String ZP_TIP = "zp_tip";
        public static final String ZCM_INVITE_TIP = "zcm_invite_tip";
        public static final String ZCM_DOWNLOAD_TIP_MESSAGE = "zcm_download";
        public static final String ZCM_VIDEO_TIP_MESSAGE = "zcm_video_tip_message";
        public static final String IMSDK_TIP = "tip";

        /**
         * Accepts all six Tip constants, including the SDK's own "tip" type alongside the zcm_ and
         * zp_ ones.
         */
        static boolean isTipMsg(String type) {
            return
                    TextUtils.equals(type, ZCM_TIP)
                            || TextUtils.equals(type, ZCM_INVITE_TIP)
                            || TextUtils.equals(type, ZCM_DOWNLOAD_TIP_MESSAGE)

                            || TextUtils.equals(type, ZP_TIP)
                            || TextUtils.equals(type, ZCM_VIDEO_TIP_MESSAGE)

                            || TextUtils.equals(type, IMSDK_TIP);
        }
    }

    ;

    interface NormalMsg {
        public static final String TEXT = "text";
        public static final String IMAGE = "image";
        public static final String AUDIO = "audio";

        /**
         * Only text, image and audio count as normal messages; video, location and gif do not.
         */
        static boolean isNormalMsg(String type) {
            return TextUtils.equals(TEXT, type)
                    || TextUtils.equals(IMAGE, type)
                    || TextUtils.equals(AUDIO, type);
        }

        /**
         * Reads the message's show type, so a null message returns false instead of throwing.
         */
        static boolean isNormalMsg(IMMessage message) {
            if (message == null) {
                return false;
            }
            String showType = message.getShowType();
            return isNormalMsg(showType);
        }
    }

    ;

    interface SysMsg {
        /**
         * ZCM
         */
        public static final String ZCM_SYSTEM_MESSAGE = "zcm_sysmsg";

        /**
         * BB
         */
        public static final String BANGBANG_NOTIFY = "old_im_system_msg";

        /**
         * Matches exactly the two system-message types declared above.
         */
        static boolean isSysMsg(String type) {

            return TextUtils.equals(ZCM_SYSTEM_MESSAGE, type)
                    || TextUtils.equals(BANGBANG_NOTIFY, type);

        }
    }

    ;

    interface Card {
        /**
         * 58:通用类卡片
         */
        public static final String WUBA_CARD = "wuba_card";

        /**
         * 58:招聘小卡片
         */
        public static final String JOB_CARD_4 = "job_card_4";
        public static final String JOB_CARD_5 = "job_card_5";
        public static final String JOB_CARD_6 = "job_card_6";

        // 分享公司前3职位
        public static final String JOB_CARD_9 = "job_card_9";

        // 推荐职位
        public static final String JOB_CARD_10 = "job_card_10";

        // 云名片
        public static final String JOB_CARD_12 = "job_card_12";

        // 微聊交换微信号名片
        public static final String JOB_CARD_13 = "zp_wechat_card";


        //C端互动动态推荐招聘顶部卡片
        public static final String JOB_DYNAMIC_CLIENT_CARD = "job_dynamic_client_card";

        //C端推荐招聘顶部卡片
        public static final String JOB_DYNAMIC_CLIENT_HEAD_CARD = "job_dynamic_client_head_card";
        /**
         * ZCM
         */
        public static final String CV_CARD = "cv_card";

        /**
         * ASK FOR
         */
        public static final String ZCM_ASK_FOR_RESUME = "zcm_ask_for_resume";

        public static final String ZP_CARD_INTEREST = "zp_card_interest";

        public static final String ZP_EXCHANGE_CONTACT_CARD = "zp_exchange_contact_card";

        public static final String JOB_IM_GREET_CARD = "job_im_greet_card";
        // im AI

        public static final String AI_ASK_CARD = "gj_invitation_chat_card";

        //招聘消息卡片C端到B端
        public static final String GJ_INVITATION_CARD_FROMC = "gj_invitation_card_fromc";
        //招聘手机卡片
        public static final String JOB_CARD_PHONE = "zp_phone_card";

        /**
         * Only three card types pass: "wuba_card" and "job_card_12" return true, but "job_card_4"
         * or "zp_phone_card" return false; a new card type must be listed here to be treated as a
         * card.
         */
        static boolean isCardMsg(String type) {
            return TextUtils.equals(WUBA_CARD, type)
                    || TextUtils.equals(JOB_CARD_12, type)
                    || TextUtils.equals(ZCM_ASK_FOR_RESUME, type)
                    ;
        }
    }

    ;

    public interface WRTC {
        public static final String CALL = "call";

        /**
         * A message is a call when its show type is "call"; a null message gives false.
         */
        static boolean isCallMsg(IMMessage message) {
            if (message == null) {
                return false;
            }
            String showType = message.getShowType();
            return TextUtils.equals(CALL, showType);
        }
    }
}
