/*
 * Pluggable web-view host that the detail fragment creates reflectively with Class.newInstance,
 * adds to its layout, and drives through URL loading, back and lifecycle calls.
 */
package com.dortefen.zpb.resume.detail.manager;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 实现类需提供无参构造方法
 */
public interface IWebviewManager {

    ViewGroup getWebviewLayout(Context context);

    void onResume();

    void onPause();

    void loadUrl(String url);

    boolean canGoBack();

    void goBack();

    void onDestroy();
}
