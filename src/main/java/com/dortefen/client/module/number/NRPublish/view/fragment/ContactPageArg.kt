/*
 * Serializable page argument that carries an optional preselected contact and whether the page is
 * a new publish or an edit.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import com.dortefen.client.module.number.common.bean.ContactItem

import java.io.Serializable

class ContactPageArg(
    var contactItem: ContactItem? = null,
    var publishType: PublishType
) : Serializable {
    companion object {
        private const val serialVersionUID = -4872726946414828433L
    }
}
