/*
 * Submits a category, job title and description for a server content check and leaves out empty
 * inputs; Result reports whether the check passed, and ExtMap carries optional callback details.
 */
package com.dortefen.client.module.number.NRPublish.task

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

/**
 *@title JD校验接口
 */
class NRCheckJdTask(var cateId: String?, var jobTitle: String?, var jd: String?) : ZpNRBaseTask<NRCheckJdTask.Result>() {

    init {
        url = "https://post.recruit.example/multiPagePost/check/content"
    }

    override fun processParams() {
        super.processParams()
        // The title is sent under the key title and the description text under content, and null
        // and "" are skipped alike.
        if (!TextUtils.isEmpty(cateId)) {
            addParam("cateId", cateId)
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            addParam("title", jobTitle)
        }
        if (!TextUtils.isEmpty(jd)) {
            addParam("content", jd)
        }
    }

    class Result {
        var extMap: ExtMap? = null
        var tipDesc: String? = null
        var state: String? = null

        private var STATE_PASS: String = "0"

        /**
         * The check passes only when state is exactly "0"; a null state or any other value counts
         * as not passed.
         */
        fun isPass():Boolean{
            return state == STATE_PASS
        }
    }

    class ExtMap {
        var callbackTitle: String? = null
        var callbackKey: String? = null
        var callbackValue: String? = null
        var callbackContent: String? = null
        var callbackButText: String? = null
        var callbackUrl: String? = null
    }
}
