/*
 * Callbacks that receive JSON data when a common dialog is confirmed or cancelled.
 */
package com.dortefen.zpb.platform.api.dialog

import org.json.JSONObject

interface IDialogListener {
    fun onConfirm(data: JSONObject)

    fun onCancel(data: JSONObject)
}
