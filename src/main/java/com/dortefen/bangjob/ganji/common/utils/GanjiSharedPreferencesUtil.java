package com.dortefen.bangjob.ganji.common.utils;

import android.content.Context;

import com.dortefen.client.core.sp.SPUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * 赶集端自己的 SharedPreferences（ganji.shareInfo），与帮帮端的分开存，全进程一个实例
 */
public final class GanjiSharedPreferencesUtil extends SPUtils {

    public static final String SHARED_PREFERENCES_NAME = "ganji.shareInfo";

    private static volatile GanjiSharedPreferencesUtil instance;

    private GanjiSharedPreferencesUtil(Context context) {
        super(context, SHARED_PREFERENCES_NAME);
    }

    public static GanjiSharedPreferencesUtil getInstance() {
        return getInstance(ServiceProvider.getApplication());
    }

    public static GanjiSharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (GanjiSharedPreferencesUtil.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new GanjiSharedPreferencesUtil(app == null ? context : app);
                }
            }
        }
        return instance;
    }
}
