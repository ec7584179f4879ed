// Stand-in for the Weibo SDK (utilities): a fresh id for a share object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
