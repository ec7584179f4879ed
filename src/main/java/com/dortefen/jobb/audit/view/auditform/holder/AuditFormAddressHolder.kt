/*
 * Binds an EnterpriseAddress into an AuditAddressView for edit mode. Each bind hands the listener
 * to the view and then builds an AuditAddressViewInfo. The work address is formatted with its
 * floor number and the business address comes from the job area. Edit permission and the
 * no-permission tip come from the bean itself.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.view.AuditAddressView
import com.dortefen.jobb.audit.view.widgets.view.AuditAddressViewInfo
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormAddressHolder(val view: AuditAddressView, val listener: AuditFormAdapter.Listener?) :
        BaseViewHolder<IAuditFormBaseBean>(view) {

    override fun onBind(data: IAuditFormBaseBean?, position: Int) {
        super.onBind(data, position)
        listener?.let { view.setListener(listener) }
        if (data is EnterpriseAddress) {
            data.addressVO?.let {
                view.updateUi(AuditAddressViewInfo(
                        workAddress = AuditAddressView.genWorkAddress(it.workAddress, it.floorNumber),
                        businessAddress = AuditAddressView.genBusinssAddressByJobArea(it),
                        canEdit = data.addressCanEdit(),
                        showNoPermissionTip = data.showNoPermissionTips)
                )
            } ?: kotlin.run {
                // With no addressVO, both addresses are set to null but the view is still updated,
                // so a reused view does not keep the previous row's address.
                view.updateUi(AuditAddressViewInfo(
                        workAddress = null,
                        businessAddress = null,
                        canEdit = data.addressCanEdit(),
                        showNoPermissionTip = data.showNoPermissionTips
                ))
            }
        }

    }
}
