/*
 * Renders a router packet as an Android Uri or as a full path string.
 */
package com.dortefen.client.framework.jump.router.core

import android.net.Uri

interface IRouterPacket {
    fun toUri(): Uri
    fun toFullPath(): String
}
