package com.dortefen.job.dynamicupdate.app;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 原生页面里 js 视图容器的集合，按 holderId 查找；pageContainerId 是脚本端认的页面名
 */
public class CmPageContainer {
    private final Context context;
    private final String pageContainerId;
    private final Map<String, CmViewContainer> viewHolders = new HashMap<>();

    public CmPageContainer(Context context, String pageContainerId) {
        this.context = context;
        this.pageContainerId = pageContainerId;
    }

    public Context getContext() {
        return context;
    }

    public String getPageContainerId() {
        return pageContainerId;
    }

    public void addViewHolder(CmViewContainer viewContainer) {
        if (viewContainer != null) {
            viewHolders.put(viewContainer.getHolderId(), viewContainer);
        }
    }

    public CmViewContainer removeViewHolder(String holderId) {
        return viewHolders.remove(holderId);
    }

    public CmViewContainer getViewHolder(String holderId) {
        return viewHolders.get(holderId);
    }
}
