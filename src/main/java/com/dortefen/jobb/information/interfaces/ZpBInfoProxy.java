package com.dortefen.jobb.information.interfaces;

import android.content.Context;

/**
 * 信息模块依赖宿主的能力：提示、任务上报、页面跳转、用户信息
 */
public interface ZpBInfoProxy {
    void showCommonToast(Context mContext, String tip);

    void showFailedToast(Context mContext, String tip);

    void showSucceedToast(Context mContext, String tip);

    void commit2TaskManager(String info);

    void toStoreManagement(Context context);

    void postEmptyEvent(String type);

    void startCommonWeb(Context context, String url);

    void startCerfify(Context context);

    boolean isCatering();

    String getUserId();

    void locationHookSwitch(boolean bSwitch);
}
