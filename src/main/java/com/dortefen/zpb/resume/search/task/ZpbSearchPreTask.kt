/*
 * Network task for the resume search pre-request, returning String, with its url set at
 * construction and a mutable shared grey flag.
 */
package com.dortefen.zpb.resume.search.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

/**
 * 人才中心人才搜索页面接口
 *
 */
class ZpbSearchPreTask : ResumeBaseTask<String>() {

    init {
        url = "https://search.example/resumesearch/pre"
    }

    companion object {
        //人才中心找人灰度逻辑
        @JvmField
        var SEARCH_GREY = 1
    }

}
