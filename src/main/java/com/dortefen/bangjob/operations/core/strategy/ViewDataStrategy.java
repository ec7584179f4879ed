/*
 * Declares the ways a caller obtains ad data by type: into a data callback, straight into a show
 * strategy and view holder, for the launch screen, as a silent preload, or as a forced reload.
 */
package com.dortefen.bangjob.operations.core.strategy;

import com.dortefen.bangjob.operations.callback.LoadDataCallback;
import com.dortefen.bangjob.operations.view.OpViewHolder;

/**
 * 加载广告数据，可以是异步加载数据、同步加载数据等
 */
public interface ViewDataStrategy {

    void load(String type, LoadDataCallback callback);

    void load(String type, ViewShowStrategy handler, OpViewHolder _holder);

    void load(String type, final ViewShowStrategy handler, final OpViewHolder _holder, boolean cache);

    void preLoad(String type);

    void reload(String type, ViewShowStrategy handler, OpViewHolder _holder);

}
