/*
 * Shows an enterprise address as one read-only line in preview mode. The business TextView is
 * looked up once, when the holder is built, and filled on every bind.
 */
package com.dortefen.jobb.audit.view.auditform.holder

import android.view.View
import android.widget.TextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.utils.extension.setTextEmptyGone
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.view.AuditAddressView
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormAddressPreviewHolder(val view: View, val listener: AuditFormAdapter.Listener?) :
        BaseViewHolder<IAuditFormBaseBean>(view) {
    val addressDetail: TextView = view.findViewById(R.id.tv_audit_address_business)

    override fun onBind(data: IAuditFormBaseBean?, position: Int) {
        super.onBind(data, position)
        if (data is EnterpriseAddress) {
            val addressVO = data.addressVO
            // Joins the business address and the work address, in that order, with a hyphen after
            // dropping null and blank parts. For example, business "A" with a blank work address
            // gives "A". If both are missing, an empty string goes to setTextEmptyGone.
            val workStr = listOfNotNull(AuditAddressView.genBusinssAddressByJobArea(addressVO),
                    (AuditAddressView.genWorkAddress(addressVO?.workAddress, addressVO?.floorNumber))).filter {
                        !it.isNullOrBlank()
            }.joinToString(separator = "-")

            addressDetail.setTextEmptyGone(workStr)
        }
    }
}
