package com.dortefen.client.module.number.publish.utils;

import android.view.View;

public class ViewUtil {

    /**
     * 空view忽略；可见性不变时不再设置
     */
    public static void setVisibility(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }
}
