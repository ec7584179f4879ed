package com.dortefen.job.dynamicupdate.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * 原生页面中承载一块 js 视图的容器：holderId 在所属页面容器内唯一，jsName 为渲染它的脚本
 */
public class CmViewContainer {
    private final String holderId;
    private final String jsName;
    private final ViewGroup rootView;

    public CmViewContainer(String holderId, String jsName, ViewGroup rootView) {
        this.holderId = holderId;
        this.jsName = jsName;
        this.rootView = rootView;
    }

    public String getHolderId() {
        return holderId;
    }

    public String getJsName() {
        return jsName;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * js布局里的控件以字符串id为tag
     */
    public View findDUViewById(String viewId) {
        return rootView == null || viewId == null ? null : rootView.findViewWithTag(viewId);
    }
}
