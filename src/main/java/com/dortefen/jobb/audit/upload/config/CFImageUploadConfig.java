/*
 * Contract for an image upload configuration: output image size, temp file location and suffix,
 * target URL and server path, timeouts, request headers and extra parameters; server path and
 * image size can be changed after creation.
 */
package com.dortefen.jobb.audit.upload.config;

import java.util.Map;

public interface CFImageUploadConfig {

    long getRange();

    float getImageWidth();

    float getImageHeight();

    String getImageSuffix();

    String getUploadImageTempPath();

    String getUploadUrl();

    String getServerPath();

    String getCustomerData();

    int getConnectionTimeOutTime();

    int getReadTimeOutTime();

    Map<String, String> getRequestProperty();

    Map<String, String> getBaseParams();
    void setServerPath(String serverPath);

    void setImageHeight(final float imageHeight);

    void setImageWidth(final float imageWidth);


}
