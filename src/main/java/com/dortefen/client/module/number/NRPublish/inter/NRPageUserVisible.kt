/*
 * Tells a listener, by page name, when a page shows or hides.
 */
package com.dortefen.client.module.number.NRPublish.inter

/**
 * 多页面判断页面显示事件
 */
interface NRPageUserVisible {
    fun onPageUserVisible(pageName: String)

    fun onPageUserGone(pageName: String)
}
