/*
 * Accepts an exception in its constructor without keeping it, and answers every routing packet as
 * handled while doing nothing with it.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.HandleRouterInterface;
import com.dortefen.client.framework.jump.router.RouterPacket;

public class ErrorRecordHandleRouter implements HandleRouterInterface {
    public ErrorRecordHandleRouter(Exception e) {
    }

    @Override
    public boolean handRouter(Context context, RouterPacket routerPacket) {
        return true;
    }
}
