package com.dortefen.jobb.audit.publishmap.task

import com.dortefen.jobb.audit.base.ZpAuditBaseTask

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CheckRuleTask : ZpAuditBaseTask<CheckRuleTask.RuleData?>() {
    data class RuleData(
        val addressFilterRegex: String?,
        val floorNumberRegex: String?,
        val floorNumberTip: String?,
    )

    companion object {
        // Rules fetched once are reused for later calls
        private var result: RuleData? = null
        fun fetch(): Observable<RuleData?> {
            // A cached result is emitted on the subscribing thread; only the network path switches
            // to the main thread.
            return result?.let {
                Observable.just<RuleData?>(it)
            } ?: kotlin.run {
                val task: CheckRuleTask = CheckRuleTask()
                task.exec()
                    .map<RuleData?> { reply ->
                        // A reply without data yields empty rules, which are not cached, so the
                        // next call requests again.
                        reply.data?.also { result = it } ?: RuleData(null, null, null)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    init {
        setUrl(url)
        addParams(getParams())
    }

    override fun getUrl(): String {
        return "https://audit.example/zcm/ajax/work-address/check-rule"
    }
}
