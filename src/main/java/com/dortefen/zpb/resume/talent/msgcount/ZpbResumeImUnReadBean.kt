package com.dortefen.zpb.resume.talent.msgcount

data class ZpbResumeImUnReadBean(val jobTotal: Long, val jobSystemTotal: Long) {
    val isJobTotal: Boolean
        get() = jobTotal > 0
}
