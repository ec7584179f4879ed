package com.dortefen.bangjob.operations.callback;

import android.content.Context;

/**
 * 点击运营位后的跳转，由宿主实现
 */
public interface OperationsSkipCallBack {

    void onOperationsClick(Context context, String currentPageType, String linkUrl);
}
