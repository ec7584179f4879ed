/*
 * Lets the user pick a mark group for a resume through dialogs, saves the choice, and returns the
 * chosen MarkGroupInfo. The API comes as RxJava 2 Observables, RxJava 1 wrappers and
 * fire-and-forget calls. markObservable opens SelectMarkGroupDialog; when the chosen group is
 * unfit, SelectMarkReasonDialog adds a reason to that same info. saveMark then runs SaveMarkTask
 * and swaps its Boolean result back for the info. setUnfitObservable skips the group dialog, and
 * cancelMarkObservable skips both dialogs. Failures reach subscribers as MarkError, and a null
 * context fails at once with UNKNOWN.
 */
package com.dortefen.zpb.resume.helper.mark

import android.content.Context

import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.Observable

import rx.android.schedulers.AndroidSchedulers

object MarkHelper {

    /**
     * 弹框选择简历标签分类
     */
    @JvmStatic
    @JvmOverloads
    fun mark(context: Context?, ids: MarkIds, source: MarkPageSource, lastSelectId: Int? = null) {
        // The empty handlers drop the result and any error, but saveMark's toasts still appear.
        // The empty error handler also keeps errors away from RxJava's global error handler.
        markObservable(context, ids, source, lastSelectId).subscribe(
            {}, {})
    }

    /**
     * 弹框选择简历标签分类
     */
    @JvmStatic
    @JvmOverloads
    fun markObservableRx1(context: Context?, ids: MarkIds, source: MarkPageSource, lastSelectId: Int? = null): rx.Observable<MarkGroupInfo> {
        // Each subscription to the returned RxJava 1 Observable subscribes anew to markObservable,
        // so the dialogs open once per subscriber.
        return rx.Observable.create { subscriber ->
            markObservable(context, ids, source, lastSelectId).subscribe(
                {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                }, {
                    subscriber.onError(it)
                    subscriber.onCompleted()
                })
        }
    }

    @JvmStatic
    @JvmOverloads
    fun markObservable(context: Context?, ids: MarkIds, source: MarkPageSource, lastSelectId: Int? = null): Observable<MarkGroupInfo> = if (context == null) {
        // No dialog opens here; a subscriber gets MarkError(UNKNOWN) only when it subscribes.
        Observable.error(MarkError(MarkErrorCode.UNKNOWN))
    } else {
        // lastSelectId goes to the group dialog unchanged.
        SelectMarkGroupDialog.open(context, source, lastSelectId)
            .flatMap { info ->
                if (info.isUnFit) {
                    // 不合适需要再选择一次原因
                    SelectMarkReasonDialog.open(context, source)
                        .map {
                            // apply changes the dialog's own info object and returns it, so the
                            // reason reaches both saveMark and the subscriber.
                            info.apply {
                                reason = it
                            }
                        }
                } else {
                    Observable.just(info)
                }
            }
            .flatMap { info -> saveMark(ids, info, source).map { info } }
    }

    /**
     * @param info 标签分类
     * @param notShowSelectUI 为true时不展示选择UI，直接保存标记
     */
    @JvmStatic
    @JvmOverloads
    fun markWithTypeObservableRx1(context: Context?, ids: MarkIds, source: MarkPageSource, info: MarkGroupInfo, notShowSelectUI: Boolean = false): rx.Observable<MarkGroupInfo> = rx.Observable.create<MarkGroupInfo> { subscriber ->
        markWithTypeObservable(context, ids, source, info, notShowSelectUI).subscribe(
            {
                subscriber.onNext(it)
                subscriber.onCompleted()
            }, {
                subscriber.onError(it)
                subscriber.onCompleted()
            })
    }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())

    /**
     * @param info 标签分类
     * @param notShowSelectUI 为true时不展示选择UI，直接保存标记
     */
    @JvmStatic
    @JvmOverloads
    fun markWithTypeObservable(context: Context?, ids: MarkIds, source: MarkPageSource, info: MarkGroupInfo, notShowSelectUI: Boolean = false): Observable<MarkGroupInfo> = if (info.isUnFit && !notShowSelectUI) {
        // 不合适
        setUnfitObservable(context, ids, source)
    } else {
        // Cases are chosen in this order. An unfit info with notShowSelectUI false opens only the
        // reason dialog, and its groupId is ignored. With notShowSelectUI true the info is saved
        // as given, even when unfit, with no reason asked. Otherwise the full dialog flow runs
        // with info.groupId as lastSelectId.
        if (notShowSelectUI) {
            saveMark(ids, info, source).map { info }
        } else {
            markObservable(context, ids, source, info.groupId)
        }
    }

    /**
     * 标记为不合适
     */
    @JvmStatic
    fun setUnfit(context: Context?, ids: MarkIds, source: MarkPageSource) {
        // Same fire-and-forget pattern as mark: results and errors are dropped.
        setUnfitObservable(context, ids, source).subscribe(
            {}, {})
    }

    /**
     * 标记为不合适
     */
    @JvmStatic
    fun setUnfitObservableRx1(context: Context?, ids: MarkIds, source: MarkPageSource): rx.Observable<MarkGroupInfo> {
        return rx.Observable.create { subscriber ->
            setUnfitObservable(context, ids, source).subscribe(
                {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                }, {
                    subscriber.onError(it)
                    subscriber.onCompleted()
                })
        }
    }

    @JvmStatic
    fun setUnfitObservable(context: Context?, ids: MarkIds, source: MarkPageSource): Observable<MarkGroupInfo> {
        if (context == null) {
            return Observable.error(MarkError(MarkErrorCode.UNKNOWN))
        }
        // A fresh unfit info is built from the chosen reason instead of reusing any existing one.
        return SelectMarkReasonDialog.open(context, source)
            .map { reason ->
                MarkGroupInfo.createUnFitMarkGroupInfo(reason)
            }
            .flatMap { info -> saveMark(ids, info, source).map { info } }
    }

    @JvmStatic
    fun cancelMarkObservableRx1(ids: MarkIds, source: MarkPageSource): rx.Observable<MarkGroupInfo> {
        return rx.Observable.create { subscriber ->
            cancelMarkObservable(ids, source).subscribe(
                {
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                }, {
                    subscriber.onError(it)
                    subscriber.onCompleted()
                })
        }
    }

    /**
     * SaveMarkTask's result is checked in map. When state is true, a toast is picked in order:
     * unfit first, then unmark, else success. For example, an info with both isUnFit and isUnMark
     * true shows the unfit toast.
     */
    private fun saveMark(ids: MarkIds, params: MarkGroupInfo?, source: MarkPageSource): Observable<Boolean> = SaveMarkTask(ids, params, source).exec1()
        .map {
            if (it.state == true) {
                if (params?.isUnFit == true) {
                    ZPToast.showToast("将减少推荐类似简历")
                } else if (params?.isUnMark == true) {
                    ZPToast.showToast("恢复该类推荐")
                } else {
                    ZPToast.showToast("标记成功")
                }
                true
            } else {
                // Throwing inside map turns a false or null state into an error stream, which the
                // handler below then receives.
                throw MarkError(MarkErrorCode.SaveMarkFailed)
            }
        }
        .onErrorResumeNext { error: Throwable ->
            // Always ends in an error, so a failure toast appears for a false or null state and for any
            // task error alike. The caller then sees a MarkError; any other exception becomes
            // SaveMarkFailed.
            ZPToast.showToast("标记失败，请稍后重试")
            if (error is MarkError) {
                Observable.error<Boolean>(error)
            } else {
                Observable.error<Boolean>(MarkError(MarkErrorCode.SaveMarkFailed))
            }
        }

    @JvmStatic
    fun cancelMarkObservable(ids: MarkIds, source: MarkPageSource): Observable<MarkGroupInfo> {
        // The same instance is saved and emitted, so the subscriber gets exactly the info that was
        // sent to SaveMarkTask.
        val mark = MarkGroupInfo.unMarkInfo()
        return saveMark(
            ids, mark, source
        ).map {
            mark
        }
    }

    /**
     * As a data class, two MarkErrors with the same code are equal. The exception message stays
     * null.
     */
    data class MarkError(val code: MarkErrorCode) : RuntimeException()

    /**
     * In this object, UNKNOWN marks a null context and SaveMarkFailed marks any failed save.
     */
    enum class MarkErrorCode {
        UNKNOWN,
        SaveMarkFailed,
        CANCEL_SELECT_MARK_GROUP,
        CANCEL_SELECT_MARK_REASON
    }

    /**
     * Holds the identifiers passed to SaveMarkTask. Every field is nullable and each constructor
     * sets only some of them.
     */
    class MarkIds{
        var confuseResumeId: String? = null
        var zpId: String? = null// 求职者加密zp_user_id
        var infoId: String? = null// 简历id
        var cUserId: String? = null
        var sessionInfo: String? = null

        constructor()

        /**
         * cUserId and sessionInfo stay null here.
         */
        constructor(confuseResumeId: String?, zpId: String?, infoId: String?) {
            this.confuseResumeId = confuseResumeId
            this.zpId = zpId
            this.infoId = infoId
        }

        /**
         * zpId and infoId stay null here.
         */
        constructor(cUserId: String?, sessionInfo: String?, confuseResumeId: String?, isChat: Boolean = true) {
            this.confuseResumeId = confuseResumeId
            this.cUserId = cUserId
            this.sessionInfo = sessionInfo
        }

    }
}
