package com.dortefen.bangjob.common.im.conf.media;

import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;

/**
 * 聊天图片、语音的本地存放目录，文件名为内容的 md5
 */
public class PathUtils {
    private static final String IMAGE_DIR = "im/image";
    private static final String AUDIO_DIR = "im/audio";

    public static String getImageDir() {
        return dir(IMAGE_DIR);
    }

    public static String getAudioDir() {
        return dir(AUDIO_DIR);
    }

    public static String getImagePath(String name) {
        return getImageDir() + File.separator + name;
    }

    public static String getAudioPath(String name) {
        return getAudioDir() + File.separator + name;
    }

    private static String dir(String name) {
        File dir = new File(ServiceProvider.getApplication().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
