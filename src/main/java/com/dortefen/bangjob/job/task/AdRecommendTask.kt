/*
 * Requests ad recommendations, sending the scene type, info id, series id and a category type that
 * defaults to 1.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class AdRecommendTask(private val sceneType:Int?, private val infoId: Long?, private val seriesId: String?, private val categoryType: Int = 1): AbsEncryptTask<ResultData>("https://instructor.jobs.example", "/instructor/commerce/v1/encrypt/commerce") {

    override fun processParams() {
        // Base parameters are added before the four task-specific ones.
        super.processParams()
        addParams("sceneType",sceneType)
        addParams("infoId",infoId)
        addParams("seriesId",seriesId)
        addParams("categoryType",categoryType)
    }
}
