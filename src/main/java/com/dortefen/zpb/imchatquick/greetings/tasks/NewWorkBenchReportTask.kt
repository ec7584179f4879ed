/*
 * Builds a request that reports a workbench click to a fixed URL. It sends scene, info id and
 * strategy id as parameters, added after whatever the base task already adds.
 */
package com.dortefen.zpb.imchatquick.greetings.tasks

import com.dortefen.zpb.imchatquick.base.ChatQuickBaseTask

class NewWorkBenchReportTask(
        private val scene: String,
        private val strategyId: String,
        private val infoId: String) : ChatQuickBaseTask<String>() {

    companion object {
        const val SCENE_FIND_TALENTS = "findTalents"
        const val SCENE_HAVE_CHAT = "haveChat"
    }

    init {
        url = "https://report.example/workbench/report/click"
    }

    /**
     * super runs first so the base parameters are kept, and these three are added after them.
     */
    override fun processParams() {
        super.processParams()
        addParam("scene", scene)
        addParam("infoId", infoId)
        addParam("strategyId", strategyId)
    }
}
