/*
 * Combines the call and chat callbacks with item and avatar clicks for one listener.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.interfaces

interface ResumeListListener : ResumeCallListener,ResumeChatListener{
    fun onItemClick(any: Any?,position:Int)
    fun onItemAvatarClick(any: Any?,position:Int)
}
