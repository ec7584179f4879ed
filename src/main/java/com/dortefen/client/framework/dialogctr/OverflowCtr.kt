/*
 * Keeps a pool of pending dialog events and shows, one at a time, the highest-priority event
 * allowed on the currently exposed page. Callers add events through the offer overloads. Local
 * events start in SHOW; others start unchecked and are decided by a DialogCtrTask request.
 * onPageExpose must run first: it registers the shower, which displays events and calls back into
 * checkShow, and it sets the page name that filters the pool. mData, mShower and lastExposePage
 * are shared by every call.
 */
package com.dortefen.client.framework.dialogctr

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.dialogctr.utils.ShowUtil
import java.lang.ref.SoftReference
import java.util.LinkedList
import rx.Observable

/**
 * Describe:弹窗溢出管理
 */
object OverflowCtr {
    const val TAG = "OverflowCtr"

    /**普通弹窗优先级*/
    const val normal = 50

    /**高级弹窗优先级*/
    const val high = 100

    /**低级弹窗优先级*/
    const val low = 10

    /**控制平台的数据转别名，如果不需要别名则为null*/
    var pageAliasFun: IPageAliasFun? = null

    /**溢出池*/
    private val mData = LinkedList<OverflowEvent>()

    /**当前正在展示的弹窗管理器*/
    private var mShower: SoftReference<IOverflowShower>? = null
    /**
     * Backing value for curExposePage; reading it has no side effect, while assigning
     * curExposePage also runs checkShow.
     */
    private var lastExposePage: String? = null

    /**
     * 控制弹窗，从接口获取是否展示
     */
    private fun reqCtr(event: OverflowEvent): Observable<Boolean?> {
        // The current page is sent as both page arguments; the result maps to isShow, which is
        // null when the task emits a null result.
        return DialogCtrTask(event.toastId, curExposePage, curExposePage)
                .exeForObservable().map { it?.isShow }
    }

    /**
     * 本地弹窗 无toastId
     */
    @JvmStatic
    fun offerLocal(create: ICreate?, showInPages: Set<String>? = null) {
        // Local offers pass isJumpCtr true, so the event starts in SHOW with normal priority and
        // never makes the network check.
        offer(create, null, showInPages, true)
    }

    /**
     * 本地弹窗 无toastId
     */
    @JvmStatic
    @JvmOverloads
    fun offerLocal(create: ICreate?, showInPage: String? = null) {
        offer(create, null, showInPage, true)
    }

    /**
     * 本地弹窗 无toastId，直接传弹窗的创建方法
     */
    @JvmStatic
    fun <T : Dialog> offerLocal(dialogCreate: (Activity) -> T) {
        // The null cast selects the single-page String overload.
        offer(warpDialog(dialogCreate), null, null as String?, true)
    }

    /**
     * 放入溢出池，从接口获取是否展示
     */
    @JvmStatic
    fun offer(create: ICreate?, toastId: String?, showInPage: String? = null) {
        offer(create, toastId, showInPage, false)
    }

    /**
     * 放入溢出池，isJumpCtr为true时直接展示，否则从接口获取是否展示
     *
     * @param toastId     弹窗id
     * @param create      展示的回调
     * @param showInPage pageName列表，不过滤传null
     */
    @JvmStatic
    fun offer(create: ICreate?, toastId: String?, showInPage: String? = null, isJumpCtr: Boolean = false, overflowPriority: Int = normal) {
        // An empty or null id becomes the current time in milliseconds, so every event carries a
        // non-empty id.
        val id = if (TextUtils.isEmpty(toastId)) System.currentTimeMillis().toString() else toastId!!
        val event = OverflowEvent(create, id, showInPage)
        // Only jump-control events take overflowPriority; other events keep OverflowEvent's
        // default status and priority until the request decides them.
        if (isJumpCtr) {
            event.status = OverflowEvent.Status.SHOW
            event.priority = overflowPriority
        }
        offer(event)
    }

    /**
     * 放入溢出池，从接口获取是否展示
     */
    @JvmStatic
    fun offer(create: ICreate?, toastId: String?, showInPages: Array<String>? = null) {
        // The array becomes a set and is forwarded to the Set overload without jump control.
        offer(create, toastId, showInPages?.toSet())
    }

    /**
     * 放入溢出池，isJumpCtr为true时直接展示，否则从接口获取是否展示
     *
     * @param toastId     弹窗id
     * @param create      展示的回调
     * @param showInPages pageName列表，不过滤传null
     */
    @JvmStatic
    fun offer(create: ICreate?, toastId: String?, showInPages: Array<String>? = null, isJumpCtr: Boolean = false) {
        offer(create, toastId, showInPages?.toSet(), isJumpCtr)
    }

    /**
     * 放入溢出池，从接口获取是否展示
     */
    @JvmStatic
    fun offer(create: ICreate?, toastId: String?, showInPages: Set<String>? = null) {
        offer(create, toastId, showInPages, false)
    }

    /**
     * 放入溢出池，isJumpCtr为true时直接展示，否则从接口获取是否展示
     *
     * @param toastId     弹窗id
     * @param create      展示的回调
     * @param showInPages pageName列表，不过滤传null
     */
    @JvmStatic
    fun offer(create: ICreate?, toastId: String?, showInPages: Set<String>? = null, isJumpCtr: Boolean = false,overflowPriority: Int = normal) {
        val id = if (TextUtils.isEmpty(toastId)) System.currentTimeMillis().toString() else toastId!!
        val event = OverflowEvent(create, id, showInPages)
        if (isJumpCtr) {
            event.status = OverflowEvent.Status.SHOW
            event.priority = overflowPriority
        }
        offer(event)
    }

    /**
     * 放入溢出池，已设置状态的直接按状态处理，否则从接口获取是否展示
     *
     * @param event 弹窗id等信息
     */
    @JvmStatic
    @Synchronized
    fun offer(event: OverflowEvent?) {
        // Null or invalid events are logged and dropped; they never reach the pool.
        if (event == null || event.isInvalid()) {
            Logger.e(TAG, "offer Invalid-> $event")
            return
        }
        // The event keeps the function set now, so reassigning pageAliasFun later does not change
        // events already queued.
        event.pageAliasFun = pageAliasFun
        // An equal queued event is replaced in place, keeping its position, only while it is still
        // NONE. An equal event that is DOING, SHOW or NOT_SHOW is kept, and the new one is
        // appended after it.
        val index = mData.withIndex().firstOrNull { (_, t) -> t == event && t.status == OverflowEvent.Status.NONE }?.index
                ?: -1
        if (index != -1) {
            Logger.e(TAG, "offer Replace -> $event")
            mData[index] = event//替换更新
            checkShow()
            return
        }
        Logger.d(TAG, "offer -> $event")
        mData.offer(event)
        checkShow()
    }

    /**
     * 判断池子里是否有相关弹窗
     */
    @JvmStatic
    fun checkHas(toastId: String?): Boolean {
        // Matches events in any status, including ones waiting on a request.
        if (TextUtils.isEmpty(toastId)) return false
        return mData.any { it.toastId == toastId }
    }

    /**
     * 展示弹窗
     *
     * @param event 被展示的
     */
    private fun show(event: OverflowEvent) {
        // A missing shower makes this comparison false, so the code carries on. A SHOW event then
        // stops at the no-shower check, while a NONE event still sends its request.
        if (mShower?.get()?.isReady() == false) {
            Logger.e(TAG, "show not ready!!! -> $event")
            return
        }
        if (!event.isShowInPage(curExposePage)) {
            Logger.e(TAG, "show not currentPage [$curExposePage] -> $event")
            return
        }
        when (event.status) {
            OverflowEvent.Status.SHOW -> {
                val shower = mShower?.get()
                if (shower == null) {
                    Logger.e(TAG, "show no shower -> $event")
                    return
                }
                Logger.d(TAG, "show -> $event")
                // The event leaves the pool before display, so a checkShow set off by the shower
                // cannot pick it again. If shower.show throws, the event is already gone and the
                // error is only printed.
                removeEvent(event)
                try {
                    shower.show(event)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // foundPageTopEvent ignores status, so a DOING top event blocks lower-priority ones
            // until its request returns.
            OverflowEvent.Status.DOING -> Logger.e(TAG, "show status doing break -> $event")
            OverflowEvent.Status.NOT_SHOW -> {
                Logger.e(TAG, "show not -> $event")
                // A rejected event is dropped, and the next candidate is checked at once.
                removeEvent(event)
                checkShow()
            }
            else -> {
                Logger.d(TAG, "show req net -> $event")
                // Marking DOING before subscribing makes a repeat checkShow fall into the DOING
                // branch instead of sending a second request.
                event.status = OverflowEvent.Status.DOING
                reqCtr(event).subscribe({
                    // a null result fails here and is handled by the error callback below
                    if (it!!) {
                        event.status = OverflowEvent.Status.SHOW
                        // Calling show again re-runs the readiness and page checks. If the page
                        // changed meanwhile, the event stays queued with its decided status.
                        show(event)
                    } else {
                        event.status = OverflowEvent.Status.NOT_SHOW
                        show(event)
                    }
                }) {
                    // A failed request falls back to showing the dialog instead of dropping it.
                    event.status = OverflowEvent.Status.SHOW
                    show(event)
                }
            }
        }
    }

    /**
     * 判断顶部是否有需要展示的，有则展示
     */
    private fun checkShow() {
        // For example, if two events match the page with priorities 10 and 50, the 50 event is
        // passed to show.
        val top = foundPageTopEvent(curExposePage)
        if (top != null) {
            Logger.d(TAG, "[page=$curExposePage]checkShow found -> $top")
            show(top)
        } else {
            Logger.d(TAG, "[page=$curExposePage]checkShow notFound")
        }
    }

    /**
     * 寻找的当前页面的需要显示的优先级最高的事件
     */
    @Synchronized
    private fun foundPageTopEvent(page: String?): OverflowEvent? {
        var find: OverflowEvent? = null
        mData.forEach {
            if (it.isShowInPage(page)) {
                // The strict comparison means that on a tie the event found earlier in the pool
                // wins.
                if (find == null || find!!.priority < it.priority) {
                    find = it
                }
            }
        }
        return find
    }

    /**
     * 移除事件
     *
     * @param event 被展示的
     */
    private fun removeEvent(event: OverflowEvent) {
        Logger.d(TAG, "[page=$curExposePage]removeEvent -> $event")
        mData.remove(event)
    }

    /**
     * 当前展示的页面
     */
    private var curExposePage: String?
        get() = lastExposePage
        set(value) {
            // Every page change re-evaluates the pool, so events waiting for this page can show.
            lastExposePage = value
            checkShow()
        }

    /**
     * 和页面相关，页面展示的时候需要调用，获取页面对应的showerGet和PageName
     */
    @JvmStatic
    fun onPageExpose(showerGet: IOverflowPageExpose?) {
        if (showerGet == null) {
            Logger.e(TAG, "onPageExpose expose page is null!!!")
            return
        }
        // The shower is swapped only when the new page supplies one; otherwise the old shower and
        // its listener stay in place while the page name still changes.
        val oldOverflowShower = mShower?.get()
        val newOverflowShower = showerGet.overflowShower
        //移除旧的监听
        if (newOverflowShower != null) {
            oldOverflowShower?.overflowStatusListener = null
            mShower = null
            //设置新的监听
            newOverflowShower.overflowStatusListener = IOverflowStatusCallback { checkShow() }
            // The soft reference can be cleared under memory pressure, after which SHOW events log
            // no shower and remain queued.
            mShower = SoftReference(newOverflowShower)
        }
        // The page is set after the shower, so the checkShow triggered here already uses the new
        // shower.
        curExposePage = showerGet.overflowPageName
        Logger.d(TAG, "onPageExpose expose page=$curExposePage")
    }

    /**
     * Adapts an RxJava 1 dialog source: each emitted dialog is wrapped with the activity and sent
     * on, and errors are passed to the subscriber.
     */
    @JvmStatic
    fun <T : Dialog> warpDialogRx1(dialogCreate: (Activity) -> Observable<T>): IOverflowCreateByRx {
        return IOverflowCreateByRx { activity ->
            Observable.create<IOverflow> { subscriber ->
                dialogCreate(activity).subscribe({
                    subscriber.onNext(OverflowDialogWarp(it, activity))
                    subscriber.onCompleted()
                }) { e ->
                    subscriber.onError(e)
                    subscriber.onCompleted()
                }
            }
        }
    }

    /**
     * Same adaptation for an RxJava 2 source, bridged into an RxJava 1 Observable for
     * IOverflowCreateByRx.
     */
    @JvmStatic
    fun <T : Dialog> warpDialogRx(dialogCreate: (Activity) -> io.reactivex.Observable<T>): IOverflowCreateByRx {
        return IOverflowCreateByRx { activity ->
            Observable.create<IOverflow> { subscriber ->
                dialogCreate(activity).subscribe({
                    subscriber.onNext(OverflowDialogWarp(it, activity))
                    subscriber.onCompleted()
                }, {
                    subscriber.onError(it)
                    subscriber.onCompleted()
                })
            }
        }
    }

    @JvmStatic
    fun <T : Dialog> warpDialog(dialogCreate: (Activity) -> T): IOverflowCreate {
        // The dialog is built only when the returned creator is called with an activity.
        return IOverflowCreate {
            OverflowDialogWarp(dialogCreate(it), it)
        }
    }

    private class OverflowDialogWarp(
            val dialog: Dialog,
            val activity: Activity
    ) : IOverflow {
        private val mDismissListeners: MutableList<DialogInterface.OnDismissListener> = mutableListOf()

        init {
            // Installs the wrapper's own dismiss listener on the dialog, replacing any listener
            // set earlier.
            dialog.setOnDismissListener { callDismiss() }
        }

        private fun callDismiss() {
            try {
                // A listener that throws stops the remaining listeners from being notified.
                mDismissListeners.forEach { it.onDismiss(dialog) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun show() {
            // When ShowUtil does not show the dialog, the close listeners still run, as if it had
            // been dismissed.
            if (!ShowUtil.showDialog(dialog, activity)) {
                callDismiss()
            }
        }

        override fun isOverflowShow(): Boolean {
            return dialog.isShowing//判断是否正在展示
        }

        override fun addCloseListener(listener: DialogInterface.OnDismissListener) {
            //保证只添加一次
            mDismissListeners.remove(listener)
            mDismissListeners.add(listener)
        }
    }
}
