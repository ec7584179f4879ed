/*
 * Callback that IAction can register, receiving a string tag plus an Intent.
 */
package com.dortefen.client.framework.mvp.impl;

import android.content.Intent;

public interface ActionViewCallBack {
    void onCallBack(String callbackTag, Intent intent);
}
