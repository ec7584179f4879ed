/*
 * Caches a contact-day count and tip text fetched from the server, and returns defaults of 60 and
 * a matching tip until a valid response arrives. Both getters and prefetch go through
 * tryFetchIfNeeded, which keeps at most one request in flight and stops requesting once a day
 * count is cached. Results are written on the main thread.
 */
package com.dortefen.zpb.imchatquick.tasks

import com.dortefen.hrg.utils.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 * 联系天数配置管理类
 * 负责从后端获取联系天数配置并缓存
 */
object ContactDaysConfigManager {

    /** 默认联系天数 */
    private const val DEFAULT_DAYS = 60

    /** 默认提示文本 */
    private const val DEFAULT_TIPS = "以上是60天内的联系人"

    @Volatile
    private var contactDays: Int? = null

    @Volatile
    private var contactTips: String? = null

    /**
     * Claimed by compareAndSet, so concurrent callers start only one request. It is cleared in
     * doFinally after success or error, so the next call can retry a failed fetch.
     */
    private val isFetching = AtomicBoolean(false)

    /**
     * 获取联系天数，若缓存为空则触发一次异步拉取
     */
    @JvmStatic
    fun getContactDays(isBUser: Boolean?): Int {
        // The call that starts the fetch still returns 60; fetched values show only on later
        // calls.
        if (contactDays == null) {
            tryFetchIfNeeded(isBUser)
            return DEFAULT_DAYS
        }
        return contactDays ?: DEFAULT_DAYS
    }

    /**
     * 获取联系提示文案，若缓存为空则触发一次异步拉取
     */
    @JvmStatic
    fun getContactTips(isBUser: Boolean?): String {
        if (contactTips == null) {
            tryFetchIfNeeded(isBUser)
            return DEFAULT_TIPS
        }
        return contactTips ?: DEFAULT_TIPS
    }

    /**
     * 主动预取
     */
    @JvmStatic
    fun prefetch(isBUser: Boolean?) {
        tryFetchIfNeeded(isBUser)
    }

    private fun tryFetchIfNeeded(isBUser: Boolean?) {
        if (contactDays != null) return
        if (!isFetching.compareAndSet(false, true)) return

        GetContactDaysConfigTask(isBUser)
            .exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                isFetching.set(false)
            }
            .subscribe({ response ->
                val result = response?.data ?: return@subscribe
                val days = result.contactDays
                // Missing, zero or negative counts are dropped, so the default stays and later
                // calls fetch again.
                if (days != null && days > 0) {
                    contactDays = days
                }
                val tips = result.contactTips
                if (!tips.isNullOrBlank()) {
                    contactTips = tips
                }
            }, { throwable ->
                Logger.e(throwable)
            })
    }
}
