/*
 * Lists request paths as compile-time string constants in a companion object. Every path carries
 * no host and starts with a slash, so a caller joins it to one of the base hosts. The bcgroup
 * marking paths come in pairs: a plain form and an IM form that puts the /gjpro/im prefix before
 * the same trailing path.
 */
package com.dortefen.zpb.resume.common.constant

class ResumeUrlPath {

    companion object {

         const val FETCH_CALL_SHOW = "/ordereffective/tabcontrol"          //电话下单tab展示控制
         const val GET_CALL_RESUME_LIST = "/ordereffective/list"          //电话下单列表
         const val GET_CALL_INFOS = "/ordereffective/infos"              //电话下单批量信息
         const val GET_VISIT_LIST = "/visitor/list"                      //访客列表
         const val GET_DOWNLOAD_LIST = "/wbpro/downloadlist"             //下载列表
         const val GET_TALENT_LIST = "/wbpro/resumelist/recommend"       //推荐人才列表
         const val GUIDE_TO_GANJI = "/ganjiVipInstructe/popup"     // 引导到赶集VIP
         const val GET_DELIVER_LIST = "/deliverlist"               // 投递简历列表
         /**
          * Unlike the other paths here, this one ends with a slash, so a further segment can be
          * appended without adding one.
          */
         const val OPERATION_PATH = "/adplace/wuba/"

         /**
          * 任务奖励
          */
         const val RECEIVE_REWARD_URL = "/task/encrypt/award"
         /**
          * The reward state and finish task paths share the /task/encrypt prefix with
          * RECEIVE_REWARD_URL above, while the workbench reward path sits under /workbench
          * instead.
          */
         const val GET_REWARD_STATE_URL = "/task/encrypt/gettaskstate"
         const val FINISH_TASK_URL = "/task/encrypt/finishtask"
         const val WORKBENCH_RECEIVE_REWARD_URL = "/workbench/greetTaskReward"
        const val SAVE_PHONE_CONFIG = "/phone/savePhoneConfig"
        const val VIRTUAL_NUMBER = "/phone/virtualnumber"

        const val OLD_WORK_CLICK_UP = "/workbench/clickUp"

        // 简历筛选列表
         const val JOB_SCREENING_LIST = "/wbpro/infolist/common"
         // 已收到的投递
         const val DELIVER_RECEIVED = "/deliver/received"
        // 简历投递已读
        const val RESUME_SET_READ = "/deliver/read"
        // 访客已读
        const val SET_VISIT_READ = "/visitor/read"
        // 获取工作台数据
        const val GET_WORKBENCH_DATA = "/workbench/get"
        // 检查简历列表刷新状态
        const val JOB_RESUME_REFRESH_CHECK = "/wbpro/resumelist/refresh/state"
        // 获取用户本地缓存
        const val JOB_USER_CACHE = "/app/jobtag/usercache"
        // job 简历引导业务，获取接口
        const val JOB_TALENT_STRONG_GUUIDE_STATUS = "/workbench/customer/workplatform"
        // 不合适原因接口
        const val IMPROPER_REASON = "/improper/reason"
        // 屏蔽简历
        const val JOB_RESUME_BLOCK = "/resumeblock/add"

        // 标记语列表
        const val MARK_REASON_LIST = "/bcgroup/markreasonlist"
        /**
         * IM form of MARK_REASON_LIST: the same trailing path behind the /gjpro/im prefix. The
         * save and group list pairs below follow the same pattern.
         */
        const val MARK_REASON_LIST_IM = "/gjpro/im/bcgroup/markreasonlist"
        // 保存标记语
        const val MARK_GROUP_SAVE = "/bcgroup/save"
        const val MARK_GROUP_SAVE_IM = "/gjpro/im/bcgroup/save"
        // 分组列表
        const val MARK_GROUP_LIST = "/bcgroup/grouplist"
        const val MARK_GROUP_LIST_IM = "/gjpro/im/bcgroup/grouplist"
        // 反馈
        const val MARK_FEEDBACK = "/feedback"
    }
}
