/*
 * Models a Gson-mapped remote command with a room id, an event type and an extend string, and
 * holds the event type, the command strings and the per-command payload classes as nested
 * constants and types.
 */
package com.dortefen.jobb.audit.airoom.cmd

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dortefen.hrg.utils.json.StringAdapter

class AiCmd {

    companion object {
        const val CMD_EVENT_TYPE_AI_AUDIT = "airemote"
        const val CMD_NAME_UPDATE_EVENT = "UPDATEEVENT"

        // 主讲人画面
        const val main_speaker_action = "mainSpeakerAction"

        // 修改审核阶段
        const val cmd_change_step = "changeStep"

        // 准备
        const val cmd_ready = "ready"

        // 图文审核通过
        const val cmd_photo_audit_success = "photoAuditSuccess"

        // 图文审核异常
        const val cmd_photo_audit_failed = "photoAuditFailed"

        // 提示重试次数用尽
        const val cmd_photo_audit_failed_max = "photoAuditFailedMax"

        // 单个单子失败达3次，直接结束房间；拿不到任务
        const val cmd_photo_audit_failed_max_next_step = "photoAuditFailedMaxNextStep"

        // 标准流程结束
        const val cmd_end = "end"

        // 可以进行拍摄
        const val cmd_taking_photo_start = "takingPhotoStart"

        // 超时异常
        const val cmd_timeout = "timeout"

        const val cmd_taking_photo_end = "takingPhotoEnd"

        const val cmd_prologue_play_complete = "prologuePlayComplete"

        const val cmd_digital_man_open_result = "digitalManOpenResult"
    }

    // 房间号
    @SerializedName("roomid")
    var roomid: String? = null

    @SerializedName("eventtype")
    var eventtype: String? = null

    /**
     * Gson reads and writes this field through StringAdapter instead of its default string
     * handling.
     */
    @SerializedName("extend")
    @JsonAdapter(StringAdapter::class)
    var extend: String? = null


    /**
     * changeStep has no default, so there is no no-arg constructor; Gson builds the object without
     * one, and a missing key gives null.
     */
    data class ChangeStepResult(
        // 切换阶段的扩展参数
            @SerializedName("changeStep")
            var changeStep: Int?
    )


    /**
     * Every parameter has a default, which gives a no-arg constructor: a missing duration key
     * keeps 5 * 1000 = 5000, and an explicit null gives null.
     */
    data class PhotoAuditFailedMax(
        // 展示时长
            @SerializedName("duration")
            var duration: Int? = 5 * 1000
    )

    /**
     * 数字人打开结果指令
     */
    class DigitalResult {

        // 打开结果
        @SerializedName("openResult")
        var openResult: Boolean? = null
    }
}
