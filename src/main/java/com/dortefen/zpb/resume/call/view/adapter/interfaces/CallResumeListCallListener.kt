/*
 * Callback for a resume row's call button, which receives the row's item and position.
 */
package com.dortefen.zpb.resume.call.view.adapter.interfaces

interface CallResumeListCallListener {
    /**
     * 拨打按钮
     */
    fun onItemCall(bean: Any, position: Int)
}
