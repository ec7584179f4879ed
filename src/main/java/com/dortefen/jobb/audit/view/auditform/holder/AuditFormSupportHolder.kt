/*
 * Binds rows backed by an AuditFormSupportView. After the base binding, only AuditFormSupportBean
 * data is pushed into the view, along with the adapter listener, which may be null; other bean
 * types leave the view as it was.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.form.support.AuditFormSupportView
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormSupportHolder(val view: AuditFormSupportView,
                             val listener: AuditFormAdapter.Listener?) : BaseViewHolder<IAuditFormBaseBean>(view) {

    override fun onBind(data: IAuditFormBaseBean, position: Int) {
        super.onBind(data, position)
        if (data is AuditFormSupportBean) {
            view.updateUi(data, listener)
        }
    }
}
