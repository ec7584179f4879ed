/*
 * Callback an activity implements to receive an Intent result from a fragment.
 */
package com.dortefen.client.framework.base;

import android.content.Intent;

public interface IFragmentCallbackListener {
    /**
     * 收到Fragment回调
     *
     * @param result 回调值
     */
    void onFragmentCallback(Intent result);

}
