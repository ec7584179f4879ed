package com.dortefen.client.module.number.publish.net.task

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.hrg.zrequest.exception.ServerApiException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class CheckRuleTask(url:String, params:Map<String, Any>) : ZpPublishBaseTask<CheckRuleTask.RuleData>() {

    init {
        setUrl(url)
        addParams(params)
    }

    companion object {
        private var result: RuleData? = null

        fun fetch(): Observable<RuleData> {
            // The first successful result is cached in the companion for the whole process, and
            // later calls return it without a request. Calls made before the first result arrives
            // each hit the network.
            result?.also { return Observable.just(it) }

            val urlEntity = PublishUrlManager.getPublishUrl(45)
            // The cache is written before observeOn, on the emitting thread, not the main thread. A
            // reply without data yields empty rules, which are not cached. A non-zero code fails
            // the stream with ServerApiException, as exe1 does.
            return CheckRuleTask(urlEntity.reqUrl, urlEntity.reqParam).exec()
                .map {
                    if (it.code != 0) throw ServerApiException(it.code, it.message)
                    it.data?.also { data -> result = data } ?: RuleData(null, null, null)
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    data class RuleData(
        //地址的正则。
        val addressFilterRegex: String?,
        //楼层号的正则
        val floorNumberRegex: String?,
        //楼层的提示汉字（?层...?楼）
        val floorNumberTip: String?
    )
}
