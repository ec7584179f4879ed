/*
 * Shows a native IMAlert dialog built from fields a page sends, and reports which button was
 * tapped back to the page through callbackWeb. parse maps the JSON keys content, first_txt,
 * second_txt, title and type onto Params. invoke picks a two-button or a one-button dialog from
 * type. It shows nothing for any other type or for a null result.
 */
package com.dortefen.client.framework.hybrid.protocol

import com.google.gson.annotations.SerializedName
import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext

class DialogFunc(context: WebContext) : AbstractWebInvokeParser<DialogFunc.Params>(context) {

    class Params {
        @SerializedName("content")
        var content: String? = null
        @SerializedName("first_txt")
        var firstTxt: String? = null
        @SerializedName("second_txt")
        var secondTxt: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("type")
        var type: String? = null

        companion object {
            const val DOUBLE = "double"
            const val SINGLE = "single"
        }
    }


    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // In the two-button form, secondTxt labels the positive button and answers "0", while
        // firstTxt labels the negative button and answers "1".
        if(data!=null && data.type == Params.DOUBLE){
            IMAlert.Builder(context.context)
                .setEditable(false)
                .setTitle(data.title)
                .setMessage(data.content)
                .setPositiveButton(data.secondTxt) { dialog, which ->
                    callbackWeb("0")
                }
                .setNegativeButton(data.firstTxt) { dialog, which ->
                    callbackWeb("1")
                }
                .create().show()
        }else if(data!=null && data.type == Params.SINGLE){
            // The one-button form puts firstTxt on the negative button, so its only answer is "1",
            // the same as the negative choice of the two-button form.
            IMAlert.Builder(context.context)
                .setEditable(false)
                .setTitle(data.title)
                .setMessage(data.content)
                .setNegativeButton(data.firstTxt) { dialog, which ->
                    callbackWeb("1")
                }
                .create().show()
        }
        // Returns true whether or not a dialog was shown.
        return true
    }
}
