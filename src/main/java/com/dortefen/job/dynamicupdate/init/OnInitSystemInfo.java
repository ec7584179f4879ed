package com.dortefen.job.dynamicupdate.init;

import android.content.Context;

/**
 * 宿主提供的系统信息（JSON 文本），引擎初始化时交给脚本
 */
public interface OnInitSystemInfo {
    String init(Context context);
}
