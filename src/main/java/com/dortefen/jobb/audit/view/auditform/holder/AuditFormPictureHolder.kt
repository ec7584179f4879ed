/*
 * Binds an AuditImageUploadView, used by both edit and preview picture rows, to a form item or to
 * the first content entry of a support bean. Changes are passed to the adapter listener.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.picture.AuditImageUploadView
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormPictureHolder(val view: AuditImageUploadView, val listener: AuditFormAdapter.Listener?) :
        BaseViewHolder<IAuditFormBaseBean>(view) {
    override fun onBind(data: IAuditFormBaseBean?, position: Int) {
        super.onBind(data, position)

        when (data) {
            is AuditFormItemVo -> {
                view.setData(data, listener, object : FormDataChangeListener {
                    override fun updateItemData(item: AuditFormItemVo?) {
                        listener?.updateItemData(item as IAuditFormBaseBean)
                    }
                })
            }
            is AuditFormSupportBean -> {
                // Nothing is bound when the support bean has no first content entry.
                data.supportContentList?.firstOrNull()?.let {
                    view.setData(it, listener, object : FormDataChangeListener {
                        override fun updateItemData(item: AuditFormItemVo?) {
                            item?.let {
                                (data as AuditFormSupportBean).let { supportData ->
                                    supportData.supportContentList?.clear()
                                    supportData.supportContentList?.add(item)
                                    supportData.selectedContentId = item.contentTypeId
                                    listener?.updateItemData(supportData)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
