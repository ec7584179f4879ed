package com.dortefen.jobb.audit.utils;

import android.content.Context;

import com.dortefen.client.core.sp.SPUtils;

/**
 * 按文件名取的SharedPreferences，由SPManager缓存
 */
public class SPUtil extends SPUtils {

    public SPUtil(Context context, String spName) {
        super(context, spName);
    }

    public SPUtil(Context context, String spName, int mode) {
        super(context, spName, mode);
    }
}
