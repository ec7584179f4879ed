/*
 * Contract for showing a common dialog described by a JSON object and returning the Dialog. The
 * companion keys name its fields: title, content, each button's label and URL, and a source.
 */
package com.dortefen.zpb.platform.api.dialog

import android.app.Activity
import android.app.Dialog
import org.json.JSONObject

interface IZpCommonDialog {

    fun show(activity: Activity, jsonObject: JSONObject, listener: IDialogListener?): Dialog

    companion object {
        val TITLE = "title"

        val CONTENT = "content"

        val CANCELBTN = "cancelBtn"
        val CANCELURL = "cancelUrl"

        val CONFIRMBTN = "confirmBtn"
        val CONFIRMURL = "confirmUrl"

        val SOURCE = "source"
    }
}
