/*
 * Fixes where QQ share images are saved: a folder under the app's external files directory,
 * resolved once at class load, plus a default file name.
 */
package com.dortefen.client.share.platform.qq;

import com.dortefen.wand.spi.android.ServiceProvider;

public class Config {
    public static final String FILE_ROOT = ServiceProvider.getApplication().getExternalFilesDir(null)
            .getAbsolutePath();
    public static final String QQ_SHARE_DIR =  FILE_ROOT+"/58bangjob/QQShareImages/";
    public static final String QQ_SHARE_NAME =  "qq.png";
}
