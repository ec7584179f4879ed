/*
 * Binds an AuditFormOptionView to a plain form item or to a support bean and passes edits to the
 * adapter listener. A plain item is forwarded unchanged when it changes. A support bean shows only
 * its first content entry. An edit rebuilds the bean around the edited item, and then the whole
 * bean is reported.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.form.AuditFormOptionView
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormOptionHolder(val view: AuditFormOptionView, val listener: AuditFormAdapter.Listener?) :
        BaseViewHolder<IAuditFormBaseBean>(view) {

    override fun onBind(data: IAuditFormBaseBean?, position: Int) {
        super.onBind(data, position)
        when (data) {
            is AuditFormItemVo -> {
                view.updateUi(data, listener, object : FormDataChangeListener {
                    override fun updateItemData(item: AuditFormItemVo?) {
                        listener?.updateItemData(item as IAuditFormBaseBean)
                    }
                })
            }
            is AuditFormSupportBean -> {
                // A null or empty content list skips binding and leaves the view as it was.
                data.supportContentList?.firstOrNull()?.let {
                    view.updateUi(it, listener, object : FormDataChangeListener {
                        override fun updateItemData(item: AuditFormItemVo?) {
                            item?.let {
                                (data as AuditFormSupportBean).let { supportData ->
                                    supportData.supportContentList.clear()
                                    supportData.supportContentList.add(item)
                                    supportData.setSelectedContentId(item.contentTypeId)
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
