/*
 * Saves a job work address by adding a new one or modifying an existing one, and before a
 * modification asks the server whether the user must confirm first. save picks add or modify from
 * isNewAdd. The private add and modify then pick, from usingNew, between task and oldTask. task
 * runs ZpAddrSaveTask with an Op, while oldTask runs ZpPublishSaveAreaStrTask against a URL looked
 * up in PublishUrlManager. Both return an Observable of AddrSaveRespData. checkModify emits a
 * JobAreaVo built from the address only when saving may go ahead, so its output can feed save with
 * isNewAdd false.
 */
package com.dortefen.client.module.number.publish.address

import android.content.Context
import android.text.TextUtils

import com.dortefen.client.module.number.publish.bean.address.AddressParse
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.task.AddrSaveRespData
import com.dortefen.client.module.number.publish.net.task.Op
import com.dortefen.client.module.number.publish.net.task.ZpAddrSaveTask
import com.dortefen.client.module.number.publish.net.task.ZpPublishModifyDialogTask
import com.dortefen.client.module.number.publish.net.task.ZpPublishSaveAreaStrTask
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.hrg.zrequest.exception.ServerApiException

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

object AddrListHelper {


    /**
     * Each call yields an Observable of AddrSaveRespData; forceCheck defaults to true and is
     * passed on to the request.
     */
    interface IAddrTask {
        fun add(paramVo: JobAreaVo?, forceCheck: Boolean = true, hrEntId: String?, source: String?): Observable<AddrSaveRespData>
        fun modify(paramVo: JobAreaVo?, forceCheck: Boolean = true, hrEntId: String?, source: String?): Observable<AddrSaveRespData>
    }

    /**
     * Checks paramVo before any request. A null paramVo fails both operations, add needs addressId
     * empty, and modify needs it set. Each failure is returned as an Observable error rather than
     * thrown.
     */
    private val task = object : IAddrTask {
        override fun add(paramVo: JobAreaVo?, forceCheck: Boolean, hrEntId: String?, source: String?): Observable<AddrSaveRespData> {
            return if (paramVo == null) {
                Observable.error(RuntimeException("paramVo is empty!!!"))
            } else if (!TextUtils.isEmpty(paramVo.addressId)) {
                Observable.error(RuntimeException("add 模式 addressId不该有值!!!"))
            } else {
                // Only the data field of the response is emitted downstream.
                ZpAddrSaveTask(Op.ADD, paramVo, forceCheck, hrEntId, source).exec().map { it.data }
            }
        }

        override fun modify(paramVo: JobAreaVo?, forceCheck: Boolean, hrEntId: String?, source: String?): Observable<AddrSaveRespData> {
            return if (paramVo == null) {
                Observable.error(RuntimeException("paramVo is empty!!!"))
            } else if (TextUtils.isEmpty(paramVo.addressId)) {
                Observable.error(RuntimeException("modify 模式 addressId 不能为空!!!"))
            } else {
                ZpAddrSaveTask(Op.MODIFY, paramVo, forceCheck, hrEntId, source).exec().map { it.data }
            }
        }

    }

    /**
     * Takes the request URL, params and method from PublishUrlManager entries 13 and 29; hrEntId
     * and source are not sent on this path.
     */
    private val oldTask = object : IAddrTask {
        override fun add(paramVo: JobAreaVo?, forceCheck: Boolean, hrEntId: String?, source: String?): Observable<AddrSaveRespData> {
            val modifyUrl = PublishUrlManager.getPublishUrl(13)
            // With no URL entry the Observable completes with no item and no error, so subscribers
            // see nothing happen.
            modifyUrl ?: return Observable.empty()
            return Observable.create { emitter: ObservableEmitter<AddrSaveRespData> ->
                ZpPublishSaveAreaStrTask(modifyUrl.reqUrl, modifyUrl.reqParam).run {
                    setAddress(paramVo)
                    method(modifyUrl.reqMethod)
                    setForceCheck(if(forceCheck) 1 else 0)
                    // The inner subscription is handed to the emitter, so disposing the outer
                    // Observable also cancels the request.
                    emitter.setDisposable(exec().subscribe({
                        // Success is reported as code 0, with the address id parsed from the
                        // response data.
                        emitter.onNext(AddrSaveRespData(code = 0, workAddressId = AddressParse.parseAddAddress(it.data)))
                        emitter.onComplete()
                    }) {
                        // A ServerApiException becomes a normal item carrying the server code and
                        // message, so callers read business failures from code rather than from
                        // onError; any other error goes to onError.
                        if (it != null && it is ServerApiException) {
                            emitter.onNext(AddrSaveRespData(code = it.code, bizMsg = it.message))
                        } else {
                            emitter.onError(it)
                        }
                        emitter.onComplete()
                    })
                }
            }
        }

        override fun modify(paramVo: JobAreaVo?, forceCheck: Boolean, hrEntId: String?, source: String?): Observable<AddrSaveRespData> {
            val modifyUrl = PublishUrlManager.getPublishUrl(29)
            modifyUrl ?: return Observable.empty()
            return Observable.create { emitter: ObservableEmitter<AddrSaveRespData> ->
                ZpPublishSaveAreaStrTask(modifyUrl.reqUrl, modifyUrl.reqParam).run {
                    setAddress(paramVo)
                    method(modifyUrl.reqMethod)
                    setForceCheck(if(forceCheck) 1 else 0)
                    // Unlike add, modify also sends the existing address id.
                    setAddressId(paramVo?.addressId)
                    emitter.setDisposable(exec().subscribe({
                        emitter.onNext(AddrSaveRespData(code = 0, workAddressId = AddressParse.parseAddAddress(it.data)))
                        emitter.onComplete()
                    }) {
                        if (it != null && it is ServerApiException) {
                            emitter.onNext(AddrSaveRespData(code = it.code, bizMsg = it.message))
                        } else {
                            emitter.onError(it)
                        }
                        emitter.onComplete()
                    })
                }
            }
        }
    }

    /**
     * usingNew true chooses task and false chooses oldTask; forceCheck is forwarded unchanged.
     */
    private fun add(usingNew: Boolean, paramVo: JobAreaVo?, forceCheck: Boolean = true, hrEntId: String?, source: String?) =
            if (usingNew) task.add(paramVo, forceCheck, hrEntId, source)
            else oldTask.add(paramVo, forceCheck, hrEntId, source)

    private fun modify(usingNew: Boolean, paramVo: JobAreaVo?, forceCheck: Boolean = true, hrEntId: String?, source: String?) =
            if (usingNew) task.modify(paramVo, forceCheck, hrEntId, source)
            else oldTask.modify(paramVo, forceCheck, hrEntId, source)

    /**
     * 修改地址前校验，需要时弹窗提示用户确认
     */
    fun checkModify(context: Context?, address: JobWorkAddress?, traceFn: ((String) -> Unit)? = null): Observable<JobAreaVo> {
        // Checks run in order: a null address first, then a missing entry 30 in PublishUrlManager.
        // Each fails as an error before any request is made.
        return if (address == null) {
            Observable.error(RuntimeException("address is null"))
        } else {
            //系统参数
            val modifyUrl = PublishUrlManager.getPublishUrl(30)
            modifyUrl ?: return Observable.error(RuntimeException("sys err"))
            Observable.create { emitter ->
                emitter.setDisposable(ZpPublishModifyDialogTask(modifyUrl.reqUrl, modifyUrl.reqParam).run {
                    setMethod(modifyUrl.reqMethod)
                    // Results are observed on the main thread because the reply may open a dialog.
                    exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val dialog = it?.data
                            // A null reply is an error. A reply with no dialog, or with empty
                            // content, means no confirmation is needed, so the address is emitted
                            // at once.
                            if (it == null) {
                                emitter.onError(RuntimeException("rsp is null"))
                            } else if (dialog == null || TextUtils.isEmpty(dialog.content)) {
                                emitter.onNext(JobAreaVo(address))
                                emitter.onComplete()
                            } else {
                                // traceFn, when given, receives "show" before the dialog opens and
                                // a click name after a button press.
                                traceFn?.invoke("show")
                                PublishCommonDialogNew.show(
                                    context, DataLRVo(
                                        "提示",
                                        dialog.content,
                                        dialog.cancel,
                                        dialog.confirm
                                    )
                                ) { buttonType: ButtonType, _, dialog1 ->

                                    dialog1.dismiss()
                                    // The dialog is dismissed first in either case. LEFT completes
                                    // without an item, so the modification is dropped; RIGHT emits
                                    // the address and completes.
                                    if (buttonType == ButtonType.LEFT) {
                                        traceFn?.invoke("btn_left_click")
                                        emitter.onComplete()
                                    } else if (buttonType == ButtonType.RIGHT) {
                                        traceFn?.invoke("btn_right_click")
                                        emitter.onNext(JobAreaVo(address))
                                        emitter.onComplete()
                                    }
                                }
                            }
                        }) {
                            // A network failure shows a tip and completes empty, so subscribers
                            // get neither an item nor an error.
                            NetUtils.netErrorTip(it)
                            emitter.onComplete()
                        }
                })
            }
        }
    }


    /**
     * 保存地址
     */
    fun save(isNewAdd: Boolean, usingNew: Boolean, paramVo: JobAreaVo?, forceCheck: Boolean = true, hrEntId: String?, source: String?) =
        if (isNewAdd) {
            // isNewAdd true routes to add, which on the usingNew path requires addressId to be
            // empty; false routes to modify, which on that path requires it to be set.
            add(usingNew, paramVo, forceCheck, hrEntId, source)
        } else {
            modify(usingNew, paramVo, forceCheck, hrEntId, source)
        }

    //数据来源 保存地址
    const val SOURCE_APP_ADDRESS = "App_Address"
    //数据来源 发布sdk页
    const val SOURCE_APP_POST_SDK = "App_PostSDK"
}
