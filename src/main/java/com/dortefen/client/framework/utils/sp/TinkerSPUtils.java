package com.dortefen.client.framework.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 热修复读取的隐私同意标记，存放在独立的SharedPreferences中
 */
public class TinkerSPUtils {
    private static final String SP_NAME = "tinker_sp";
    private static final String KEY_PRIVATE = "key_private";
    private static volatile TinkerSPUtils sInstance;
    private final SharedPreferences mSp;

    private TinkerSPUtils(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static TinkerSPUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TinkerSPUtils.class) {
                if (sInstance == null) {
                    sInstance = new TinkerSPUtils(context);
                }
            }
        }
        return sInstance;
    }

    public void setPrivate(boolean isAgree) {
        mSp.edit().putBoolean(KEY_PRIVATE, isAgree).apply();
    }

    public boolean getPrivate() {
        return mSp.getBoolean(KEY_PRIVATE, false);
    }
}
