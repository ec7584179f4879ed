/*
 * Request with no parameters, typed Any, so no specific response bean is expected.
 */
package com.dortefen.zpb.resume.talent.task

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

/**
 * 关闭发布引导
 */
class GuidePublishCloseTask: ResumeBaseTask<Any>() {
    init {
        this.url = "https://post.example/app/jobtag/usercache"
    }
}
