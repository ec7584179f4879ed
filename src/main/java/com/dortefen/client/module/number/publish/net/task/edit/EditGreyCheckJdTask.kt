/*
 * Defines an HTTP task that sends an edited job's category, title and content for a single-page
 * check, typed to return GreyCheckJdResult. processParams assembles the body in a fixed order:
 * base parameters, the optional fields, the publish map, then the edit scene.
 */
package com.dortefen.client.module.number.publish.net.task.edit

import android.text.TextUtils
import com.dortefen.client.module.number.common.bean.jd.GreyCheckJdResult
import com.dortefen.client.module.number.common.task.ZpCommonHttpTask

class EditGreyCheckJdTask(
    private val publishParam: Map<String, Any?>,
    private val cateId: String?,
    private val jobTitle: String?,
    private val jd: String?,
) : ZpCommonHttpTask<GreyCheckJdResult?>() {
    init {
        url = "https://post.example/multiPagePost/singlePageCheck"
    }

    override fun processParams() {
        super.processParams()
        // TextUtils.isEmpty is true for both null and "", so a missing or blank value sends no key
        // at all rather than an empty one.
        if (!TextUtils.isEmpty(cateId)) {
            addParam("cateId", cateId)
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            addParam("title", jobTitle)
        }
        if (!TextUtils.isEmpty(jd)) {
            addParam("content", jd)
        }
        // The publish map is added after the three optional fields.
        addParams(publishParam)
        // Added last, so scene is always sent with the value "edit".
        addParam("scene", "edit")
    }
}
