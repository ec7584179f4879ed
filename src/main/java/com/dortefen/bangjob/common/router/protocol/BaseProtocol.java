/*
 * Shared URI checking for protocols: a string is parsed to a Uri, which is kept only when its
 * scheme is zcmnative, its host is jump or operation, and its path is non-empty.
 */
package com.dortefen.bangjob.common.router.protocol;

import android.net.Uri;

import com.dortefen.bangjob.common.router.RouterConfig;
import com.dortefen.client.core.utils.StringUtils;

public abstract class BaseProtocol implements IProtocol {

    /**
     * Returns null for a null or empty string, for a parse exception, or for a failed verify, so a
     * null result does not say which of these happened.
     */
    public Uri getVerifiedUri(String uriString) {
        if (StringUtils.isNullOrEmpty(uriString)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(uriString);
            if (verify(uri)) {
                return uri;
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean verify(Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            if (!StringUtils.isNullOrEmpty(scheme) && scheme.equals(RouterConfig.ROUTER_SCHEME)) {
                String host = uri.getHost();
                if (!StringUtils.isNullOrEmpty(host)) {
                    if (host.equals(RouterConfig.ROUTER_JUMP) || host.equals(RouterConfig.ROUTER_OPERATION)) {
                        String patch = uri.getPath();
                        if (!StringUtils.isNullOrEmpty(patch)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
