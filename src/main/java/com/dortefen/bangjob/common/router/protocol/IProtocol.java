/*
 * Contract for URI handlers: verify checks the URI and handleUrl acts on it.
 */
package com.dortefen.bangjob.common.router.protocol;

import android.content.Context;
import android.net.Uri;

public interface IProtocol {
    void handleUrl(Uri uri, Context context);

    boolean verify(Uri uri);
}
