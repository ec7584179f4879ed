/*
 * Decides which list entry an edited bean replaces. Form items match on contentTypeId, and support
 * beans match on supportContentName, where two nulls count as equal. Beans of different kinds
 * never match.
 */
@file:JvmName("AuditFormsViewKt")

package com.dortefen.jobb.audit.view.widgets.form

import android.text.TextUtils

import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

fun IAuditFormBaseBean.isSameItem(newItem: IAuditFormBaseBean) : Boolean{
    return  if (this is AuditFormItemVo && newItem is AuditFormItemVo) {
        // 内容类型id相同
        this.contentTypeId == newItem.contentTypeId
    } else if (this is AuditFormSupportBean && newItem is AuditFormSupportBean) {
        // 内容名称相同
        TextUtils.equals(this.supportContentName, newItem.supportContentName)
    } else if(this is EnterpriseAddress && newItem is EnterpriseAddress) {
        // Any two EnterpriseAddress beans count as the same item, so an edited address replaces
        // every address entry.
        true
    } else {
        false
    }
}
