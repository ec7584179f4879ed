/*
 * Fetches image banner data for a named placement, with a per-user cooldown kept in user
 * preferences. setCloseTimeFlag stores a "not before" timestamp under a key built from the
 * position. getBeehiveWithCfg checks that timestamp through checkNeedFetch before it runs
 * GetBeehiveOpData. A successful response has its entries tagged with placement-specific trace
 * keys; an empty or null result becomes an error.
 */
package com.dortefen.bangjob.job.helper

import android.text.TextUtils
import com.dortefen.client.framework.utils.sp.SpManager
import rx.Observable

/**
 * 运营
 */
object BeehiveOperateHelper {

    const val p_banner_nearby = "banner_nearby"
    const val p_zcm_im_list_banner = "zcm_im_list_banner"
    const val p_zcm_im_list_bottom = "zcm_im_list_bottom"
    const val p_zcm_chat_tab_intention_banner = "zcm_chat_tab_intention_banner"
    const val p_zcm_chat_tab_resume_banner = "zcm_chat_tab_resume_banner"
    const val p_zcm_find_talent_tab_bottom = "zcm_find_talent_tab_bottom"


    @JvmStatic
    fun getBeehiveWithCfg(position: String?): Observable<BeehiveResult> {
        if (position.isNullOrEmpty()) {
            return Observable.error(RuntimeException("position is empty!"))
        }
        // Returns an error rather than an empty stream, so subscribers see the cooldown in
        // onError.
        if (!checkNeedFetch(position)) {
            return Observable.error(RuntimeException("设置了请求间隔，还没到时间"))
        }
        return GetBeehiveOpData(position).exeForObservable().map {
            // isInValid is true when no entry with a picture is left after BeehiveResult's init
            // filter.
            if (it == null || it.isInValid()) {
                throw RuntimeException("无效数据")
            }
            it.updateTraceInfo(position)
        }
    }

    /**
     * If the position was never closed, the stored value defaults to -1, which is always in the
     * past, so fetching is allowed.
     */
    private fun checkNeedFetch(position: String): Boolean {
        if (TextUtils.isEmpty(position)) {
            return true
        }

        val flagKey = "list_op_banner_req_time_" + position
        val targetLongTime = SpManager.getUserSp().getLong(flagKey, -1L)
        return targetLongTime <= System.currentTimeMillis()
    }

    @JvmStatic
    fun setCloseTimeFlag(position: String?, cfg: BeehiveConfig?) {
        // A missing config or a delay of zero or less writes nothing, so the cooldown stays as it
        // was.
        if (!TextUtils.isEmpty(position) && cfg != null && cfg.delayDurationMS > 0) {
            val flagKey = "list_op_banner_req_time_" + position
            // Example: a close at time T with delayDurationMS 3600000 blocks fetching until T plus
            // one hour.
            val targetLongTime = System.currentTimeMillis() + cfg.delayDurationMS
            SpManager.getUserSp().setLong(flagKey, targetLongTime)
        }
    }

}
