// Stand-in for the anti-bot (captcha) SDK's token helper (com.dortefen.wsplatformsdk.WSPUtils): the
// device token comes from the SDK's native library, which is not here, so there is no token key.
package com.dortefen.wsplatformsdk;

public final class WSPUtils {
    public static String getWSPTokenKeyValue() {
        return "";
    }
}
