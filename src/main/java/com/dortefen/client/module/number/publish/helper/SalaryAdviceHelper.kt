/*
 * Requests salary advice for the current job category and local city, and passes the response data
 * to a SalaryAdviceCallback on the Android main thread.
 */
package com.dortefen.client.module.number.publish.helper

import com.dortefen.client.module.number.publish.Interface.IAutoDispose
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.ZpSalaryAdviceTask
import com.dortefen.client.module.number.publish.util.JobCateManager
import io.reactivex.android.schedulers.AndroidSchedulers

class SalaryAdviceHelper {
    //获取薪资建议
    fun getSalaryAdvice(
        autoDispose: IAutoDispose?,
        callback: SalaryAdviceCallback
    ) {
        val interVO = PublishUrlManager.getPublishUrl(48)
        val params: MutableMap<String?, Any?> = HashMap()
        // With no request entry, the call returns quietly and the callback is never invoked.
        if (interVO == null) {
            return
        }
        params["cateid"] = JobCateManager.getInstance().cateId
        params["cityid"] =
            PublishModuleSingle.getInstance().curLocalCityId
        val disposable = ZpSalaryAdviceTask(interVO.reqUrl, interVO.reqParam)
            .setReqMap(params)
            .method(interVO.reqMethod)
            .exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response?.let {
                    // A null response skips the callback; a non-null response passes its data,
                    // which may itself be null.
                    callback.callback(it.data)
                }
            }, { })
        // Handing the subscription to autoDispose lets that owner dispose it; with a null
        // autoDispose, it is not tracked.
        autoDispose?.addDisposable(disposable)
    }
}
