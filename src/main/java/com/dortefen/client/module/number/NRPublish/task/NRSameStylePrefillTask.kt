/*
 * Fetches prefill data for a post in the same style as the one identified by infoId and parses an
 * NRSameStylePrefillData.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.samestyle.NRSameStylePrefillData
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRSameStylePrefillTask(private val infoId: String?)
    : ZpNRBaseTask<NRSameStylePrefillData>() {
    init {
        url = "https://api.hire.example/multiPagePost/data/sameStylePrefill"
    }

    override fun processParams() {
        super.processParams()
        // infoId is nullable and is sent without a check.
        addParam("infoId", infoId)
    }
}
