/*
 * Request task typed to CallTabShowBean whose init sets the endpoint and adds no parameters.
 */
package com.dortefen.zpb.resume.call.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

class FetchCallTabShowTask : ResumeBaseTask<CallTabShowBean>() {
    // 判断Tab 是否展示
    init {
        setUrl("https://jobs-api.example/ordereffective/tabcontrol")
    }
}
