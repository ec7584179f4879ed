/*
 * Lets the web page pick and upload images through JobWebUploadActivity and returns the resulting
 * URLs. parseJsonToParams reads max_count and the already selected URLs into a Serializable
 * Params. invoke passes that to the activity as "web_load_key_extra" and registers for
 * REQUEST_CODE_UPLOAD_PIC. onActivityResult wraps each returned "web_load_key_result" string as a
 * url object for callbackWeb.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import android.content.Intent
import com.dortefen.bangjob.common.view.activity.JobWebUploadActivity
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.activityresult.IActivityResultHandler
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.utils.CollectionUtils
import org.json.JSONObject
import java.io.Serializable

class UploadImgFunc(context: WebContext) : AbstractWebInvokeParser<UploadImgFunc.Params>(context) {

    override fun parse(json: String): Params {
        return Params.parseJsonToParams(json)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        if (data != null) {
            val intent = Intent(context.activity, JobWebUploadActivity::class.java)
            intent.putExtra("web_load_key_extra", data)
            context.activity.startActivityForResult(intent, REQUEST_CODE_UPLOAD_PIC)
            registerOnActivityResultListener(REQUEST_CODE_UPLOAD_PIC, context, this as IActivityResultHandler)
        }
        return false
    }

    override fun onActivityResult(context: WebContext, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(context, requestCode, resultCode, data)
        // Only RESULT_OK reports back. With a missing or empty result list, the page still gets
        // state 0 and an empty urls list.
        if (requestCode == REQUEST_CODE_UPLOAD_PIC && resultCode == Activity.RESULT_OK) {
            val resultList = data?.getStringArrayListExtra("web_load_key_result")
            val beans: ArrayList<Params.UploadImgBean> = arrayListOf()
            if (CollectionUtils.isNotEmpty(resultList)) {
                resultList?.forEach {
                    beans.add(Params.UploadImgBean(it))
                }
            }
            callbackWeb(JsonUtils.toJson(UploadImgResult(0, beans)))
        }
    }

    class Params : Serializable {
        @JvmField var maxCount = 0
        @JvmField var selected: List<UploadImgBean>? = null

        class UploadImgBean(var url: String?) : Serializable

        companion object {
            fun parseJsonToParams(jsonStr: String): Params {
                val params = Params()
                try {
                    val jsonObj = JSONObject(jsonStr)
                    val max_count = jsonObj.optInt("max_count")
                    // 遍历已选文件
                    val imgBeans: MutableList<UploadImgBean> = arrayListOf()
                    val selected = jsonObj.optJSONArray("selected")
                    if (selected != null) {
                        for (i in 0 until selected.length()) {
                            val url = selected.getJSONObject(i).optString("url")
                            val imgBean = UploadImgBean(url)
                            imgBeans.add(imgBean)
                        }
                    }
                    params.maxCount = max_count
                    // selected stays null rather than empty when the page sends none, so readers
                    // must handle null.
                    if (CollectionUtils.isNotEmpty(imgBeans)) {
                        params.selected = imgBeans
                    }
                } catch (e: Exception) {

                }
                // Any JSON error jumps here with the defaults, maxCount 0 and selected null,
                // because both fields are set only after the whole array is read. For example, if
                // the third entry is not an object, getJSONObject throws and max_count is lost as
                // well.
                return params
            }
        }
    }

    class UploadImgResult(var state: Int, var urls: List<Params.UploadImgBean>)

    companion object {
        const val REQUEST_CODE_UPLOAD_PIC = 0x5058
    }
}
