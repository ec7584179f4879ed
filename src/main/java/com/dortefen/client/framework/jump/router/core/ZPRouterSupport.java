/*
 * Adapts ZPRouter's static jump methods to the IZPRouter interface, so IZPRouter callers reach the
 * same routing with or without JSON params.
 */
package com.dortefen.client.framework.jump.router.core;

import android.content.Context;

import com.dortefen.hrg.api.router.IZPRouter;

import org.json.JSONObject;

public class ZPRouterSupport implements IZPRouter {
    @Override
    public void jump(Context context, String uri) {
        ZPRouter.jump(context, uri);
    }

    @Override
    public void jump(Context context, String uri, JSONObject params) {
        ZPRouter.jump(context, uri, params);
    }

}
