/*
 * Holds one room-exit request: whether the task completed, a delay in milliseconds and a numeric
 * source code.
 */
package com.dortefen.jobb.audit.airoom.bean

/**
 * The defaults mean an unfinished task, no delay and SOURCE_DEFAULT.
 */
class AiRoomQuit(val taskCompleted: Boolean = false,
                 val delayMillis: Long = 0L,
                 val source: Int = SOURCE_DEFAULT) {


    companion object {

        // 默认来源
        const val SOURCE_DEFAULT = 0

        // 网络原因导致退房
        const val SOURCE_NETWORK = 1

        // 账号被挤退
        const val SOURCE_KICK_OFF = 2

        // token 失效导致退房
        const val SOURCE_TOKEN_INVALID = 3
    }
}
