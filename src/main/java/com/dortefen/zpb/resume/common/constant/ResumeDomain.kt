/*
 * Gathers HTTPS base hosts as compile-time string constants in a companion object. Each one is a
 * scheme and host with no trailing slash, so a path that begins with a slash can be appended
 * directly.
 */
package com.dortefen.zpb.resume.common.constant

/**
 * desc: ResumeDomain
 *
 */
class ResumeDomain {

    companion object {

        const val HTTPS_ZPPOST = "https://zppost.example"
        const val HTTPS_HIVE_API = "https://beehiveapi.example"
        const val HTTPS_JL_APP = "https://jlwebapp.example"
        const val HTTPS_JL_WBPRO = "https://jlwbpro.example"

        const val HTTPS_JL_LIST = "https://jllist.example"
        const val HTTPS_IM_PRO = "https://impro.example"
        const val HTTPS_IM_PRO_GJ = "https://imgjpro.example"
        const val HTTPS_KH_M = "https://kh.m.example"

        const val HTTPS_ZP_RESIDENT_API = "https://zpresidentactivity.example"
    }
}
