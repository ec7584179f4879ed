/*
 * Inherits BaseProtocol's URI check; its handleUrl takes no action.
 */
package com.dortefen.bangjob.common.router.protocol;

import android.content.Context;
import android.net.Uri;

public class PushProtocol extends BaseProtocol {
    @Override
    public void handleUrl(Uri url, Context context) {
    }
}
