/*
 * A single callback through which callers can trigger preloading.
 */
package com.dortefen.zpb.resume.common.view.fragment.interfaces;

/**
 * 预加载接口
 */
public interface OnPreLoadListener {
    void preLoad();
}
