package com.dortefen.hrg.lbscheck

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.dortefen.hrg.lbscheck.task.CheckResult
import com.dortefen.hrg.lbscheck.task.CheckTask
import com.dortefen.hrg.lbscheck.task.ReportTask
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation
import com.dortefen.zpb.platform.api.location.ZPLocation
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 位置校验：先问后台本场景是否需要采集位置，需要时（非静默采集先弹窗征得同意）定位并上报。
 */
object LBSChecker {
    private const val TAG = "LBSChecker"

    const val ERR_NONE = 0
    const val ERR_LOCATION_FAIL = 1
    const val ERR_USER_REFUSE = 2

    @JvmStatic
    @JvmOverloads
    fun checkAndReport(context: Context?, sceneId: Int, checkParams: Map<String, Any>? = null): Observable<LBSResultData> {
        return CheckTask(sceneId, checkParams).exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                val check = response.data
                if (check?.collectType == null || check.collectType == 0 || TextUtils.isEmpty(check.lbsToken)) {
                    return@flatMap Observable.just(LBSResultData(sceneId, true, check?.lbsToken))
                }
                // 非静默采集须先征得同意，拿不到 Activity 弹窗时按拒绝处理
                val ask = when {
                    check.isCollectSilent() -> Observable.just(true)
                    context is Activity -> askUser(context, check)
                    else -> Observable.just(false)
                }
                ask.flatMap { agree ->
                    if (agree) locate(context, sceneId, check, checkParams) else
                        Observable.just(LBSResultData(sceneId, false, check.lbsToken, errCode = ERR_USER_REFUSE, extData = checkParams))
                }.flatMap { report(it, check) }
            }
    }

    private fun askUser(activity: Activity, check: CheckResult): Observable<Boolean> {
        return Observable.create { emitter ->
            if (activity.isFinishing) {
                emitter.onNext(false)
                emitter.onComplete()
                return@create
            }
            val dialog = Dialog(activity, R.style.lbs_dialog_transparent)
            val view = LayoutInflater.from(activity).inflate(R.layout.lbs_comm_dialog, null)
            view.findViewById<TextView>(R.id.comm_dialog_title)?.text = check.authorizationTitle
            view.findViewById<TextView>(R.id.comm_dialog_content)?.text = check.authorizationContent ?: check.externalMsg
            view.findViewById<TextView>(R.id.comm_dialog_btn_left)?.setOnClickListener {
                dialog.dismiss()
                emitter.onNext(false)
                emitter.onComplete()
            }
            view.findViewById<TextView>(R.id.comm_dialog_btn_right)?.setOnClickListener {
                dialog.dismiss()
                emitter.onNext(true)
                emitter.onComplete()
            }
            dialog.setCancelable(false)
            dialog.setContentView(view)
            dialog.show()
        }
    }

    private fun locate(context: Context?, sceneId: Int, check: CheckResult, ext: Map<String, Any>?): Observable<LBSResultData> {
        return Observable.create { emitter ->
            val api = ZPLocation.getZPLocationApi()
            if (api == null || context == null) {
                emitter.onNext(LBSResultData(sceneId, false, check.lbsToken, errCode = ERR_LOCATION_FAIL, extData = ext))
                emitter.onComplete()
                return@create
            }
            api.getIZPLocationObserver(context, object : IZPBLocationObserver {
                override fun onSuccess(location: ZPBSafetyLocation) {
                    emitter.onNext(LBSResultData(sceneId, true, check.lbsToken, location.lon, location.lat, ERR_NONE, ext))
                    emitter.onComplete()
                }

                override fun onFail(locationFail: ZPBSafetyLocation?) {
                    emitter.onNext(LBSResultData(sceneId, false, check.lbsToken, locationFail?.lon ?: 0.0,
                        locationFail?.lat ?: 0.0, ERR_LOCATION_FAIL, ext))
                    emitter.onComplete()
                }
            })
        }
    }

    /**
     * 结果都上报；上报失败时位置已取得的仍算完成，未完成的按后台下发的文案提示。
     */
    private fun report(data: LBSResultData, check: CheckResult): Observable<LBSResultData> {
        return ReportTask(data).exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { data }
            .onErrorReturn {
                Logger.e(TAG, "report error:${it.message}")
                data
            }
            .doOnNext {
                val msg = check.msgConfig?.get(it.errCode)
                if (!it.isFinish && !TextUtils.isEmpty(msg)) {
                    ZPToast.showToast(msg)
                }
            }
    }
}
