/*
 * Adds taps on the row body and on its avatar area to the call-button callback.
 */
package com.dortefen.zpb.resume.call.view.adapter.interfaces

interface CallResumeListListener : CallResumeListCallListener {
    /**
     * 单击其他区域
     */
    fun onItemClick(bean: Any, position: Int)
    /**
     * 点击头像区域
     */
    fun onItemAvatarClick(bean: Any, position: Int)
}
