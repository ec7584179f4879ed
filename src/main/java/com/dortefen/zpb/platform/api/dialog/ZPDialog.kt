/*
 * Gets whichever IZpCommonDialog implementation ServiceProvider supplies and delegates to it. It
 * passes the activity, JSON settings and listener through unchanged and returns the resulting
 * Dialog.
 */
package com.dortefen.zpb.platform.api.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.dortefen.wand.spi.android.ServiceProvider
import org.json.JSONObject

object ZPDialog {

    @JvmStatic
    fun showDialog(activity: FragmentActivity, jsonObject: JSONObject, listener: IDialogListener?): Dialog {
        return ServiceProvider.getService(IZpCommonDialog::class.java)
                .show(activity, jsonObject, listener)
    }
}
