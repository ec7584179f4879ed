/*
 * Turns a verified jump URI into ARouter navigation, copying its params query value into the
 * routerParams extra.
 */
package com.dortefen.bangjob.common.router.protocol;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dortefen.bangjob.common.router.RouterConfig;
import com.dortefen.bangjob.common.router.RouterHelper;
import com.dortefen.client.core.utils.StringUtils;

public class WebProtocol extends BaseProtocol {

    @Override
    public void handleUrl(Uri uri, Context context) {
        // URIs that fail verify are ignored without any error.
        if (verify(uri)) {
            if (RouterConfig.ROUTER_JUMP.equals(uri.getHost())) {
                String rParams = uri.getQueryParameter(RouterConfig.ROUTER_WEB_PARAMS_KEY);
                // The whole URI is given to the builder, so the slide transition is applied.
                Postcard postcard = RouterHelper.getInstance().getBuilder(uri);
                if (!StringUtils.isNullOrEmpty(rParams)) {
                    postcard.withString(RouterConfig.ROUTER_PARAMS_KEY, rParams);
                }
                postcard.navigation(context);
            } else if (RouterConfig.ROUTER_OPERATION.equals(uri.getHost())) {

            }
        }
    }


}
