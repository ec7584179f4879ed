/*
 * Groups mutable, nullable settings for a room: identifiers and scene strings, timing and retry
 * limits, the detain prompt and digital-human image addresses.
 */
package com.dortefen.jobb.audit.airoom.bean

/**
 * Only cmdTimeOutDur, detainTimeoutDur and maxDetainCount have non-null defaults (30, 60 and 3),
 * and every field can still be reassigned to null.
 */
class WrtcRoomConfig(var biz: String? = null,
                     var cateId: String? = null,  // 品类ID
                     var scene: String? = null,  // im配置场景
                     var rtcAppId: String? = null,
                     var roomExt: String? = null,  // hrg配置场景
                     var digitalSei: String? = null,  //数字人事件trigger
                     var cmdTimeOutDur: Int? = 30,  //指令超时时间
                     var detainTimeoutDur: Int? = 60,  // 挽留超时时间
                     var maxDetainCount: Int? = 3,  // 挽留最大次数
                     var detainSei: String? = null,
                     var timeoutTip: DetainData? = null,
                     var digitalManStaticImgUrl: String? = null,  // 数字人静态图地址
                     var digitalManStaticBigImgUrl: String? = null,
)
