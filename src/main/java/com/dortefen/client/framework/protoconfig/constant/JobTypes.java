/*
 * Groups integer code constants into nested interfaces, one per kind of value, so comparisons use
 * named codes rather than raw numbers. Values repeat across interfaces (0 appears in every one of
 * them), so a code is meaningful only together with the interface it belongs to.
 */
package com.dortefen.client.framework.protoconfig.constant;

public interface JobTypes {

    /**
     * Three user states ordered by sign: -1 is a non-ZP user, 0 a plain ZP user and 1 a ZP VIP
     * user.
     */
    public interface JobUserType {
        public static final int ZP_USER_VIP = 1;
        public static final int ZP_USER = 0;
        public static final int NOT_ZP_USER = -1;
    }


    /**
     * Codes 0 to 3 form one sequence of date and complaint outcomes, while 11 sits apart from that
     * range.
     */
    public interface InterviewType {
        public static final int TYPE_INTERVIEW_NOT_DATE = 0; //未约面
        public static final int TYPE_INTERVIEW_HAVE_DATE = 1;//已约面
        public static final int TYPE_INTERVIEW_COMPLAIN_DATE = 2;//申诉流程
        public static final int TYPE_INTERVIEW_FAIL_DATE = 3;//申诉失败

        public static final int TYPE_INTERVIEW_HAVA_COLLECTED = 11;//已收集面试
    }

    /**
     * Feedback outcomes for a resume run from 0 to 5, with 0 meaning no feedback has been given
     * yet.
     */
    public interface ResumeOperateFeedbackType {
        public static final int TYPE_UN_FEEDBACK = 0;  // 未反馈可能感兴趣的人
        public static final int TYPE_INTERVIEW = 1; // 约面
        public static final int TYPE_DETERMINE = 2; // 确定意向
        public static final int TYPE_UNSUITABLE = 3;  // 不适合
        public static final int TYPE_INTERESTED = 4; // 可能感兴趣
        public static final int TYPE_UNCONNECTED = 5; // 已失联
    }
    /**
     * Optimization modes 0 to 3, from a normal refresh up to boutique exposure.
     */
    public interface OptimizeType {
        public static final int TYPE_OPTIMIZE_NORMAL_REFRESH = 0;  // 普通刷新
        public static final int TYPE_OPTIMIZE_REFRESH = 1; // 优化刷新
        public static final int TYPE_OPTIMIZE_BOUTIQUE = 2; // 优化精品
        public static final int TYPE_OPTIMIZE_EXTEND_BOUTIQUE = 3; // 优化精品曝光
    }

    /**
     * Message type codes are not contiguous: small values, 103 and 110, business sub-types 201 to
     * 206, the 300 range and 401 each form separate groups.
     */
    public interface MessageType{
        public static final int ASSISTANT = 0;//招聘小助手
        public static final int PERSONAL_LETTER = 10;//个人信件
        public static final int BUSINESS_PRODUCT = 11;//业务消息(通知类)

        public static final int CHAT = 4;

        public static final int TOP_VIEW=12;//置顶信息
        public static final int TASK_TYPE=13;
        public static final int INTERACTIVE_TYPE=14;  //互动（通知类返回）

        public static final int FACE_INTERVIEW_TYPE=15;

        public static final int AI_HR_ENTRANCE_TYPE=16;

        public static final int BOSS_CHOSEN_TYPE = 17; // B端接口处理部分的消息(通知类)

        public static final int BUSINESS_JING_ZHUN = 201;//精准
        public static final int BUSINESS_ZHI_DING = 202;//置顶
        public static final int BUSINESS_YOU_XUAN = 203;//优选
        public static final int BUSINESS_ZHI_LIAO = 204;//直聊
        public static final int BUSINESS_JIAN_LI = 205;//简历
        public static final int BUSINESS_JOB_SEO = 206;//信息优告
        public static final int ROB_TALENT = 103;//抢人才
        public static final int TOP_QUICK_HANDLE = 110;//首页快捷入口


        public static final int BOTTOM_UNFIT = 300;//不匹配求职者
        public static final int FALSE_MESSAGE_TYPE = 301;//假的消息

        public static final int PARTITION_LINE = 401;//分割线  sortKey对应RunningConfig表basicType字段  自己创建内存中使用
    }

}
