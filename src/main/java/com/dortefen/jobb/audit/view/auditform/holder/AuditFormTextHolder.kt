/*
 * Binds an editable text row that accepts either a single form item or a support bean. A plain
 * item goes to the view with a callback that forwards edits straight to the adapter listener. For
 * a support bean, only its first content entry is shown, and each edit is written back into the
 * bean before the whole bean is reported.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.form.AuditFormTextView
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormTextHolder(val view: AuditFormTextView, val listener: AuditFormAdapter.Listener?) : BaseViewHolder<IAuditFormBaseBean>(view) {

    override fun onBind(data: IAuditFormBaseBean, position: Int) {
        super.onBind(data, position)
        if (data is AuditFormItemVo) {
            view.setData(data, listener, object : FormDataChangeListener {
                override fun updateItemData(item: AuditFormItemVo?) {
                    listener?.updateItemData(item)
                }

            })
        } else if (data is AuditFormSupportBean) {
            // A null or empty content list skips setData entirely.
            data.supportContentList?.firstOrNull()?.let {
                view.setData(it, listener, object : FormDataChangeListener {
                    override fun updateItemData(item: AuditFormItemVo?) {
                        if (item != null) {
                            // Clearing first leaves exactly one entry, the edited item, and the
                            // selected id is taken from that same item so the two stay in step; a
                            // null item changes nothing.
                            data.supportContentList.clear()
                            data.supportContentList.add(item)
                            data.selectedContentId = item.contentTypeId
                            listener?.updateItemData(data)
                        }
                    }

                })
            }
        }
    }
}
