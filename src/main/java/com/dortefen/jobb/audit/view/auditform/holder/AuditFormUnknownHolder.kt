/*
 * Holds a row for unrecognised bean types and adds no binding beyond the base holder.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import android.view.View
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormUnknownHolder(val view: View) : BaseViewHolder<IAuditFormBaseBean>(view) {
}
