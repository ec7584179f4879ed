/*
 * Priority levels for interceptors, ranging from 100 for the packet check down to 5 for the
 * default path.
 */
package com.dortefen.client.framework.jump.router.core

object RInterPriority {
    const val levelPacketCheck = 100
    const val high = 50
    const val normal = 30
    const val low = 10
    const val levelDefPath = 5


}
