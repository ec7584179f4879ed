/*
 * Single callback for a chat action on a list item at a position.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.interfaces

interface ResumeChatListener {
    fun onItemChat(chat: Any?, position: Int)
}
