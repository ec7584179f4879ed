/*
 * Supplies fixed upload settings for one client: a ".jpg" suffix, a temp folder under the app
 * cache directory, 10 s connect and 45 s read timeouts, and a header map. Width and height start
 * from Config values and, like range and server path, can be replaced through setters. The header
 * map reads the current server path on each call, so a setServerPath before getRequestProperty
 * changes the Pic-Path header.
 */
package com.dortefen.jobb.audit.upload.config;

import android.text.TextUtils;

import com.dortefen.jobb.audit.constant.Config;
import com.dortefen.client.core.utils.FileUtil;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

public class CFWuBaUploadConfig implements  CFImageUploadConfig{
    public static final String IMAGE_SUFFIX = ".jpg";
    private final String IMAGE_UPLOAD_TEMP_DIR = "/image_temp/";

    /**
     * Evaluated once per instance at construction, calling ServiceProvider.getApplication() at
     * that moment, so the path is fixed for the life of the object.
     */
    private final String IMAGE_UPLOAD_TEMP_PATH = FileUtil.getAppCacheDir(ServiceProvider.getApplication()) + IMAGE_UPLOAD_TEMP_DIR;

    public float imageWidth = Config.IMAGE_WIDTH;
    public float imageHeight = Config.IMAGE_HEIGHT;
    /**
     * Stays 0 until setRange is called.
     */
    private long range = 0;

    /**
     * Milliseconds: 10 * 1000 is 10 seconds.
     */
    private final int DEFAULT_CONNECT_TIMEOUT_MILLION = 10 * 1000;

    private final int DEFAULT_READ_TIMEOUT_MILLION = 45 * 1000;

    /**
     * Same strings as the NO_WATERMARK, P1BIG and BIDDINGBIG entries of
     * CFUploadConfig.UploadServerPath.
     */
    public static final String DIR_NO_WATERMARK = "/userauth/pp/";
    public static final String DIR_P1BIG = "/p1/big/";
    public static final String DIR_BIDDINGBIG = "/bidding/big/";

    private String mServerPath = DIR_NO_WATERMARK;

    @Override
    public long getRange() {
        return range;
    }

    @Override
    public float getImageWidth() {
        return imageWidth;
    }

    @Override
    public float getImageHeight() {
        return imageHeight;
    }

    @Override
    public String getImageSuffix() {
        return IMAGE_SUFFIX;
    }

    @Override
    public String getUploadImageTempPath() {
        return IMAGE_UPLOAD_TEMP_PATH;
    }

    @Override
    public String getUploadUrl() {
        return "";
    }

    @Override
    public String getServerPath() {
        // A null or empty path falls back to the no-watermark folder, e.g. after setServerPath("")
        // this returns "/userauth/pp/".
        return TextUtils.isEmpty(mServerPath) ? DIR_NO_WATERMARK : mServerPath;
    }

    @Override
    public String getCustomerData() {
        return null;
    }

    @Override
    public int getConnectionTimeOutTime() {
        return DEFAULT_CONNECT_TIMEOUT_MILLION;
    }

    @Override
    public int getReadTimeOutTime() {
        return DEFAULT_READ_TIMEOUT_MILLION;
    }

    @Override
    public Map<String, String> getRequestProperty() {
        // A new map is built on every call, so a caller that edits it does not affect later calls.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("Pic-Flash", "1");
        // Goes through getServerPath, so the empty-path fallback also applies to this header.
        map.put("Pic-Path", getServerPath());
        map.put("Pic-Size", "0*0");
        map.put("Pic-Bulk", "0");
        map.put("Pic-dpi", "0");
        map.put("Pic-Cut", "0*0*0*0");
        map.put("Pic-IsAddWaterPic", "true");
        map.put("File-Extensions", "jpg");
        return map;
    }

    // 预留参数设置
    @Override
    public Map<String, String> getBaseParams() {
        return null;
    }


    public void setRange(long range) {
        this.range = range;
    }

    /**
     * 服务器路径
     *
     * @param serverPath
     */
    @Override
    public void setServerPath(String serverPath) {
        mServerPath = serverPath;

    }

    @Override
    public void setImageHeight(float imageHeight) {

        this.imageHeight = imageHeight;
    }

    @Override
    public void setImageWidth(float imageWidth) {

        this.imageWidth = imageWidth;
    }
}
