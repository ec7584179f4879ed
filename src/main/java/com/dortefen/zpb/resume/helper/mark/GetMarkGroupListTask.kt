/*
 * Fetches the list of mark groups from an IM gateway or a resume gateway and keeps the latest
 * result for each in its own companion field. fetchUseCache answers from the matching field when
 * it is set; otherwise it runs the task and stores each emitted result. getCacheBySync returns
 * only what is stored now. When the matching field is empty, it starts a fetch, so the result
 * shows up only on a later call.
 */
package com.dortefen.zpb.resume.helper.mark

import com.dortefen.zpb.resume.common.net.ResumeBaseTask

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

/**
 * isIMCall picks the gateway URL here, and the same flag picks the cache field in the companion
 * methods.
 */
class GetMarkGroupListTask @JvmOverloads constructor(isIMCall: Boolean = false) :
    ResumeBaseTask<GetMarkGroupListTask.Result>() {

    init {
        setUrl(
            if (isIMCall) {
                "https://im-gateway.example/gjpro/im/bcgroup/grouplist"
            } else {
                "https://resume-gateway.example/bcgroup/grouplist"
            }
        )
    }

    companion object {
        @JvmField
        var cache: Result? = null

        @JvmField
        var cacheIM: Result? = null

        @JvmStatic
        fun fetchUseCache(isIMCall: Boolean = false): Observable<Result> {
            if (isIMCall) {
                if (cacheIM != null) {
                    return Observable.just(cacheIM)
                }
            } else {
                if (cache != null) {
                    return Observable.just(cache)
                }
            }

            // doOnNext writes only the field that matches isIMCall, so IM and resume results stay
            // apart.
            return GetMarkGroupListTask(isIMCall).exec1()
                .doOnNext {
                    if (isIMCall) {
                        cacheIM = it
                    } else {
                        cache = it
                    }
                }
        }

        @JvmStatic
        fun getCacheBySync(isIMCall: Boolean = false): Result? {
            val markGroupResult = if (isIMCall) cacheIM else cache
            if (markGroupResult == null) {
                // The empty callbacks drop both the result and any error; doOnNext has already
                // filled the cache, and this call still returns null.
                fetchUseCache(isIMCall).subscribe({}, {})
            }
            return markGroupResult
        }
    }

    data class Result(
        var isgray: Boolean? = false,//新标签灰度开关
        var groupList: List<MarkGroupInfo>? = null,
    )
}
