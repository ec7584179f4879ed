/*
 * Holds the parameters for a video call started from a clickable card. They are nested as
 * invitation, then a transfer info object with the info id, buid, sex, resume id, interview type
 * and voice type.
 */
package com.dortefen.jobb.information.interview.bean;

/**
 * 可点击视频卡片视频call action参数接口
 */
public class VideoCallParamsBean {

    public InvitationDTO invitation;


    /**
     * Field names such as rootcateid and ai_scence_transfer_info are spelled exactly as the JSON
     * keys, since no SerializedName renames them.
     */
    public static class InvitationDTO {
        /**
         * 7
         */
        public String rootcateid;
        /**
         * "ai_scence_transfer"
         */
        public String scene;

        /**
         * 鸿雁传输 字段名称固定
         */
        public AiScenceTransferInfoDTO ai_scence_transfer_info;

        public static class AiScenceTransferInfoDTO {
            /**
             * 16000
             */
            public String infoid;

            /**
             * 217
             */
            public String buid;

            /**
             * 性别 ：1为男、0为女（已认证）
             */
            public int sex;

            /**
             * 简历ID
             */
            public String deliverId;

            /**
             * 面试类型 1创建者面试 2投递者面试  AI获取不到
             */
            public int interviewType;

            /**
             * 音色前端不填写传空字符 ""
             */
            public String voiceType;
        }
    }
}
