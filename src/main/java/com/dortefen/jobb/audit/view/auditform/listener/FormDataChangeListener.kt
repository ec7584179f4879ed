/*
 * Callback through which a form view reports an edited item, possibly null.
 */
package com.dortefen.jobb.audit.view.auditform.listener

import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo

interface FormDataChangeListener {
    fun updateItemData(item: AuditFormItemVo?)
}
