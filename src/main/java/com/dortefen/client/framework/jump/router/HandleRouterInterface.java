package com.dortefen.client.framework.jump.router;

import android.content.Context;

import com.dortefen.client.framework.protoconfig.module.router.RouterMapConfig;

/**
 * Handles router packets; true when this handler took the packet.
 */
public interface HandleRouterInterface extends RouterMapConfig {
    boolean handRouter(Context context, RouterPacket routerPacket);
}
