package com.dortefen.bangjob.job.skin;

import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;

/**
 * 底部tab皮肤
 */
public class HomeTabConfig {
    /**
     * 皮肤资源目录，以分隔符结尾，下面按 md5 分目录
     */
    public static final String TAB_IMAGE_STORAGE_PATH =
            ServiceProvider.getApplication().getFilesDir().getAbsolutePath() + File.separator + "tabskin" + File.separator;
}
