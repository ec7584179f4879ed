package com.dortefen.bangjob.common.task.vo

import com.dortefen.bangjob.job.helper.tasksys.bean.RewardBean

/**
 * 老工作台打招呼任务奖励：与任务系统的奖励同一结构
 */
typealias OldWorkBenchRewardBean = RewardBean
