/*
 * Entry point for click collection. It fetches remote config with ClickCheckTask and stores that
 * config's page list only when collectType is the forced value 2; any other type stores an empty
 * list.
 */
package com.dortefen.hrg.clickcheck

import com.dortefen.hrg.clickcheck.task.ClickCheckTask
import kotlin.jvm.JvmStatic

/**
 * 点击事件SDK入口
 */
object ClickEventSDK {

    //强制采集
    private const val collectTypeForce = 2

    /**
     * SDK初始化
     */
    @JvmStatic
    fun initialize() {
        initializePageData()
    }

    /**
     * 请求云控，该版本只要备注了强制采集，即可全采集
     */
    @JvmStatic
    fun initializePageData() {
        // The result is saved whenever the returned stream emits, after initialize has already
        // returned.
        ClickCheckTask().exec().map { it.data }
            .subscribe {
                ClickEventDataManager.saveCollectPagesInCache(
                    if (it.collectType == collectTypeForce) {
                        it.collectItem
                    } else {
                        emptyList()
                    }
                )
            }
    }
}
