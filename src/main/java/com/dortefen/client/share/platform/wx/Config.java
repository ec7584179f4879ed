/*
 * Builds the external directory and file name used for WeChat share images; FILE_ROOT is read from
 * the application's external files directory once, when the class is first loaded.
 */
package com.dortefen.client.share.platform.wx;

import com.dortefen.wand.spi.android.ServiceProvider;

public class Config {
    /** 微信分享图片存放根路径 */
    public static final String FILE_ROOT = ServiceProvider.getApplication().getExternalFilesDir(null).getAbsolutePath();

    public static final String WX_SHARE_SUB_DIR = "/58bangjob/WXShareImages/";

    /** 微信分享图片存放路径 */
    public static final String WX_SHARE_EXTER_DIR = FILE_ROOT + WX_SHARE_SUB_DIR;
    /** 微信分享图片文件名 */
    public static final String WX_SHARE_NAME = "wx.png";
}
