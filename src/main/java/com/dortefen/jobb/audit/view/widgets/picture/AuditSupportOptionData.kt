/*
 * Holds the dialog's title, its options, the preselected contentTypeId, the confirm button text
 * and the callback that receives the chosen option or null.
 */
package com.dortefen.jobb.audit.view.widgets.picture

import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo

data class AuditSupportOptionData(
    val title: String? = null,
    val options: List<AuditFormItemVo>? = null,
    val selectedContentId: Int? = null,
    val buttonText: String? = null,
    val onConfirmClickListener: ((AuditFormItemVo?) -> Unit)? = null
)
