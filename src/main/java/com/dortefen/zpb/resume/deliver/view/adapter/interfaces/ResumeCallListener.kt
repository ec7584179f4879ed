/*
 * Callbacks a resume list item raises for calling and receiving a resume, passing the item
 * position.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.interfaces

import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean

interface ResumeCallListener {
    fun onItemCall(phone: Any?, position: Int)
    fun onItemReceiveResume(item:DeliverDownBean.DataDTO, position: Int)
}
