/*
 * Handles the "imLoginCheck" router path by asking IMLoginHelper to check the IM login or log in,
 * then turning the Boolean outcome into a SUCCEED or FAILURE router result that is delivered on
 * the Android main thread. Callers build the packet with one of the two companion builders. The
 * kicked-out builder writes an integer flag under KEY_KICKED_OUT, and handle reads that same key
 * back.
 */
package com.dortefen.bangjob.common.im.core

import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.core.routerByPath
import com.dortefen.client.framework.jump.router.core.routerCommonByPath
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class IMLoginCheckRouter : BasePathRouterHandler() {
    companion object {
        private const val KEY_KICKED_OUT = "kickedOut"
        private const val VALUE_KICKED_OUT = 1

        @JvmStatic
        fun buildRouterPacket(): ZPRouterPacket {
            return "imLoginCheck".routerByPath()
        }

        @JvmStatic
        fun buildRouterPacket(isKickedOut: Boolean): ZPRouterPacket {
            return "imLoginCheck".routerCommonByPath(
                KEY_KICKED_OUT to if (isKickedOut) VALUE_KICKED_OUT else 0,
            )
        }
    }

    override fun handle(packet: ZPRouterPacket): Observable<ZPRouterResult> {
        // Only the value 1 counts as kicked out. The 0 the builder writes, or any other value,
        // means false.
        val isKickedOut = packet.dataOptInt(KEY_KICKED_OUT) == VALUE_KICKED_OUT
        return IMLoginHelper.checkOrLogin(packet.tryGetActContext(), isKickedOut)
            .map { success ->
                if (success) {
                    ZPRouterResult(Result.SUCCEED, packet)
                } else {
                    ZPRouterResult(Result.FAILURE, packet)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
