package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * 页面内流程（如绑定/解绑手机）把结果交给宿主页面：type 0 成功，1 失败，2 未登录等无法进行
 */
public interface ResultCallback {
    int TYPE_SUCCESS = 0;
    int TYPE_FAILED = 1;
    int TYPE_ERROR = 2;

    void onResult(int type, String msg, RequestLoadingView... loadingViews);
}
