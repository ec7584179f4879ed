package com.dortefen.client.module.video.live.presenter

/**
 * realStart refuses to push in unInitialize and only ever moves initialize to liveing.
 */
enum class LiveStatus {
    unInitialize,//初始化失败
    initialize,//初始化成功
    liveing,//直播中
}
