package com.dortefen.jobb.audit.utils;

import android.content.Context;

import com.dortefen.client.core.utils.DensityUtil;

/**
 * 审核模块的尺寸换算，沿用 DensityUtil
 */
public final class ZPBAuditDensityUtil {

    private ZPBAuditDensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return DensityUtil.px2dip(context, px);
    }
}
