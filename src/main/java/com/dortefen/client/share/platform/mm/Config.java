/*
 * Share-image directory under the app's external files directory, resolved once when the class
 * loads, plus the base file name used there.
 */
package com.dortefen.client.share.platform.mm;

import com.dortefen.wand.spi.android.ServiceProvider;

public class Config {
    public static final String FILE_ROOT = ServiceProvider.getApplication().getExternalFilesDir(null).getAbsolutePath();
    public static final String MMS_SHARE_DIR = FILE_ROOT + "/58bangjob/MMSShareImages/";
    public static final String MMS_SHARE_NAME = "mms.png";
}
