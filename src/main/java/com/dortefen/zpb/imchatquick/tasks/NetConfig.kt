/*
 * Holds the method names and the endpoint URLs used by the request tasks. Each URL is built at
 * compile time by appending a path to one of four private base hosts. Tasks pass these URLs to
 * setUrl and the method strings to setMethod. Because every value is const, changing a base
 * changes every URL built on it at the next build.
 */
package com.dortefen.zpb.imchatquick.tasks

object NetConfig {
    const val tag = "ZP_B_QUICK"
    const val GET = "GET"
    /**
     * Every task in these files sets POST.
     */
    const val POST = "POST"

    /**
     * Base for the fast deal and fast detail, greeting template, block list, IM list, reply list,
     * contact-days config and info list URLs.
     */
    private const val url_base_zpimtob = "https://zpimtob.example"
    /**
     * Base for the four workbench URLs.
     */
    private const val url_base_workbench = "https://kh.example"
    /**
     * Base for the delivery-received URL only.
     */
    private const val url_base_jlwbpro = "https://jlwbpro.example"

    /**
     * Base for the six fast-reply URLs.
     */
    private const val url_base_imgjpro = "https://imgjpro.example"

    /**
     * 获取快捷回复
     */
    const val url_fast_reply = "$url_base_imgjpro/fastReply/get"

    /**
     * 添加快捷回复
     */
    const val url_fast_reply_add = "$url_base_imgjpro/fastReply/add"

    /**
     * 删除快捷回复
     */
    const val url_fast_reply_delete = "$url_base_imgjpro/fastReply/delete"

    /**
     * 编辑快捷回复
     */
    const val url_fast_reply_update = "$url_base_imgjpro/fastReply/update"

    /**
     * 修改快捷回复顺序
     */
    const val url_fast_reply_update_sort = "$url_base_imgjpro/fastReply/update/sort"

    /**
     * 同步快捷回复
     */
    const val url_fast_reply_update_sync = "$url_base_imgjpro/fastReply/update/sync"

    /**
     * 快速处理
     */
    const val url_fast_deal = "$url_base_zpimtob/mesflow/fastdeal"

    /**
     * 快速处理详情
     */
    const val url_fast_detail = "$url_base_zpimtob/mesflow/fastdetail"


    /**
     * 获取工作台
     */
    const val url_get_workbench = "$url_base_workbench/workbench/get"

    /**
     * 工作台回复任务奖励
     */
    const val url_workbench_reply_reward = "$url_base_workbench/workbench/replyTaskReward"

    /**
     * 工作台回复任务奖励判断
     */
    const val url_workbench_reply_reward_judge = "$url_base_workbench/workbench/replyTaskReward/judge"

    /**
     * 工作台点击上报
     */
    const val url_workbench_report = "$url_base_workbench/workbench/report/click"


    /**
     * 获取B端自定义打招呼模版
     */
    const val url_custom_template = "$url_base_zpimtob/greet/getCustomTemplate"

    /**
     * 获取全部打招呼模版
     */
    const val url_greet_template = "$url_base_zpimtob/greet/getAllTemplate"

    /**
     * 更新自定义打招呼模版
     */
    const val url_update_template = "$url_base_zpimtob/greet/updateTemplate"

    /**
     * 更新打招呼模版选中状态
     */
    const val url_update_checked = "$url_base_zpimtob/greet/updateChecked"

    /**
     * 更新是否发送名片
     */
    const val url_update_sendcard = "$url_base_zpimtob/greet/updateSendCard"

    /**
     * 更新是否随机
     */
    const val url_update_random = "$url_base_zpimtob/greet/updateRandom"

    /**
     * 黑名单相关
     */
    const val url_im_block_list = "$url_base_zpimtob/im/blackList"

    /**
     * 获取联系人b信息
     */
    const val url_binfo = "$url_base_zpimtob/im/list/bInfo"

    /**
     * 投递接收
     */
    const val url_deliver_received = "$url_base_jlwbpro/deliver/received"

    /**
     * 回复会话列表
     */
    const val url_reply_list = "$url_base_zpimtob/im/list/userReply/list"

    /**
     * 获取联系人天数配置
     */
    const val url_contact_days_config = "$url_base_zpimtob/im/list/contactDays/config/decrypt"

    /**
     * 信息流信息列表
     */
    const val url_info_list = "$url_base_zpimtob/mesflow/infolist"
}
