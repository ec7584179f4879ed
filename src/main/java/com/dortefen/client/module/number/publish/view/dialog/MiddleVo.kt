/*
 * Dialog data that adds a single middle button label to the BaseVo fields.
 */
package com.dortefen.client.module.number.publish.view.dialog

class MiddleVo : BaseVo() {
    var middleBtn: String? =null
}
