package com.dortefen.bangjob.common.image;

/**
 * 图片上传的配置：压缩后临时文件所在目录，由 ImageDevice.init 设置
 */
public class ImageConfig {
    public static String IMAGE_UPLOAD_TEMP_PATH;
}
