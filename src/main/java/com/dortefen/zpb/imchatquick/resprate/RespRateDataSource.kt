/*
 * Keeps one shared reply-rate snapshot and passes copies of it to registered callbacks after each
 * sync request finishes. Sync triggers from setSyncBegin, cmdCall and reqSync all feed one lazily
 * built emitter. Its stream keeps only the first tick in each three seconds and runs a
 * ReplyRateTask request on the io scheduler. Responses merge their non-null fields into lastDate,
 * then notify callbacks. Ticks only pass while isStart is set by setSyncBegin and not yet cleared
 * by setSyncEnd.
 */
package com.dortefen.zpb.imchatquick.resprate

import android.text.TextUtils
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.imchatquick.ChatQuickSupport
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.schedulers.Schedulers
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

object RespRateDataSource {
    const val TAG = "RespRateDataSource"

    /**
     * Null until a response carries grayUser; after that, fetchGrayFlag answers from it without a
     * request.
     */
    private var grayFlag: AtomicBoolean? = null
    /**
     * Highest addTime accepted by cmdCall. Because optLong defaults to -1 and this starts at -1,
     * events without addTime are always dropped.
     */
    private var cmdLastTime: Long = -1
    /**
     * Mutated in place by updateAndNotify and syncLocalUnHandleCount; getRespRateDate returns this
     * same instance.
     */
    internal val lastDate = RespRateData()
    /**
     * Keyed by the callback's hashCode and held softly, so a reclaimed callback is pruned in
     * notifyEvent; two callbacks with equal hash codes replace each other.
     */
    private var updateCbs = ConcurrentHashMap<Int, SoftReference<((RespRateData) -> Unit)>>()
    private val isStart = AtomicBoolean(false)
    private val tracePage: ITracePage by lazy {
        ITracePage { "RespRateWidget" }
    }

    @Volatile
    private var _syncEmitter: SyncEmitter? = null
    /**
     * Returns the live emitter and rebuilds it once its subscriber is cancelled, disposing the
     * dead subscription first. The unlocked check is a fast path, and it is repeated inside the
     * lock so two threads do not both build a stream.
     */
    private fun getSyncHelper(): SyncEmitter? {
        if (_syncEmitter != null && _syncEmitter!!.isAvailable()) {
            return _syncEmitter
        }
        if (_syncEmitter != null) {
            _syncEmitter?.disposable?.dispose()
            _syncEmitter = null
        }

        synchronized(this) {
            if (_syncEmitter == null || !_syncEmitter!!.isAvailable()) {
                val helper = SyncEmitter()
                // LATEST keeps only the newest pending tick when downstream lags.
                val flowable = Flowable.create(helper, BackpressureStrategy.LATEST)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .doOnError {
                        if (it is MissingBackpressureException) {
                            Logger.e(TAG, "MissingBackpressureException", it)
                        }
                    }
                    .observeOn(Schedulers.io())
                // subscribe has no subscribeOn, so SyncEmitter.subscribe runs synchronously here
                // and stores the emitter before _syncEmitter is published.
                helper.disposable =
                    flowable.subscribe({
                            reqSyncObservable().subscribe({
                                Logger.d(TAG, "sendSync succeed")
                            }, {
                                Logger.e(TAG, "sendSync", it)
                            })
                        }, {
                            Logger.e(TAG, "syncHelper", it)
                        })

                _syncEmitter = helper
            }
        }

        return _syncEmitter
    }

    @JvmStatic
    fun registerUpdateCb(cb: ((RespRateData) -> Unit)?) {
        if (cb == null) {
            return
        }
        // Removing and then putting the same lambda refreshes its soft reference.
        updateCbs.remove(cb.hashCode())
        updateCbs[cb.hashCode()] = SoftReference(cb)
    }

    @JvmStatic
    fun setSyncBegin() {
        // While already started, repeat calls do nothing, so only the first call after a stop
        // sends a sync.
        if (isStart.get()) {
            return
        }
        isStart.set(true)
        // 这里主动通知下业务层
        getSyncHelper()?.sendSync()
    }

    @JvmStatic
    fun setSyncEnd() {
        if (!isStart.get()) {
            return
        }
        // Later sendSync calls log and return, but the stream stays subscribed.
        isStart.set(false)
    }

    @JvmStatic
    fun getRespRateDate(): RespRateData {
        return lastDate
    }

    @JvmStatic
    fun cmdCall(eventJson: String?) {
        if (TextUtils.isEmpty(eventJson)) {
            return
        }

        try {
            val json = JSONObject(eventJson!!)
            val time = json.optLong("addTime", -1)
            // Example: with cmdLastTime 100, addTime 100 returns here, while addTime 150 is stored
            // and sends a sync.
            if (time <= cmdLastTime) {
                return
            } else {
                cmdLastTime = time
            }
            getSyncHelper()?.sendSync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A fresh request here is neither throttled nor gated by isStart, maps a null grayUser to
     * false, and also updates the snapshot and notifies.
     */
    fun fetchGrayFlag(): Observable<Boolean> {
        return grayFlag?.let {
            Observable.just(it.get())
        } ?: run {
            reqSyncObservable().map {
                it.grayUser ?: false
            }
        }
    }

    internal fun notifyEvent() {
        Logger.d(TAG, "notifyEvent call")
        // The ConcurrentHashMap iterator tolerates registrations during the loop and supports
        // remove.
        val iterator = updateCbs.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value
            val itemHandle = value.get()
            if (itemHandle == null) {
                iterator.remove()
                continue
            }

            try {
                // Each callback receives lastDate.copy(), not lastDate itself; an exception from
                // one callback is printed and the rest still run.
                itemHandle(lastDate.copy())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun updateAndNotify(it: ReplyRateTask.Result?) {
        if (it == null) {
            return
        }
        if (it.grayUser != null) {
            grayFlag = AtomicBoolean(it.grayUser!!)
        }
        if (it.replyRate != null) {
            lastDate.replyRate = it.replyRate!!
        }
        if (it.replyRateContent != null) {
            lastDate.replyRateContent = it.replyRateContent!!
        }
        if (it.replyRatePopup != null) {
            lastDate.replyRatePopup = it.replyRatePopup!!
        }
        if (it.needReplyCount != null) {
            lastDate.needReplyCount = it.needReplyCount!!
        }

        // Non-gray users without a valid server count fall back to the local unhandled count
        if (it.grayUser != true && (it.needReplyCount == null || it.needReplyCount!! < 0)) {
            // Example: grayUser false with needReplyCount -1 first writes -1 into lastDate, then
            // this replaces it with the local list size before notifying.
            syncLocalUnHandleCount()
        } else {
            notifyEvent()
        }
    }

    /**
     * Each subscription runs a new ReplyRateTask. doOnNext merges into lastDate before the result
     * reaches the subscriber, and merge errors are swallowed so the result still passes.
     */
    internal fun reqSyncObservable(): Observable<ReplyRateTask.Result> {
        return ReplyRateTask()
            .exec()
            .map {
                it.data
            }
            .doOnNext {
                try {
                    updateAndNotify(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    @JvmStatic
    fun reqSync() {
        getSyncHelper()?.sendSync()
    }

    /**
     * Callbacks are notified only on success; on failure nothing is notified for that response.
     */
    private fun syncLocalUnHandleCount() {
        ChatQuickSupport.support
            .fetchLocalQuickChat()
            .subscribe({
                lastDate.needReplyCount = it.size
                notifyEvent()
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Turns push-style sendSync calls into Flowable items. subscribe stores the emitter,
     * cancellation clears it, and isAvailable reports whether it can still take values.
     */
    internal class SyncEmitter : FlowableOnSubscribe<Long> {
        private val currentEmitter = AtomicReference<FlowableEmitter<Long>>()
        var disposable: Disposable? = null

        override fun subscribe(emitter: FlowableEmitter<Long>) {
            currentEmitter.set(emitter)
            emitter.setCancellable {
                currentEmitter.set(null)
            }
        }

        fun isAvailable(): Boolean {
            val curEmitter = currentEmitter.get()
            return curEmitter != null && !curEmitter.isCancelled
        }

        /**
         * The time value only travels downstream; the subscriber in getSyncHelper ignores it.
         */
        fun sendSync(time: Long = System.currentTimeMillis()) {
            // isStart is the enclosing object's flag, so every caller is gated by setSyncBegin and
            // setSyncEnd.
            if (!isStart.get()) {
                Logger.e(TAG, "sendSync break! status is disable")
                return
            }

            val curEmitter = currentEmitter.get()
            if (curEmitter != null && !curEmitter.isCancelled) {
                Logger.d(TAG, "sendSync call")
                curEmitter.onNext(time)
            } else {
                Logger.e(TAG, "sendSync cancel!")
            }
        }
    }
}
