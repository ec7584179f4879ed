/*
 * Controls per-position fetching of text operation data with a next-allowed-request time kept in
 * user preferences. getBeehiveWithCfg emits an error when the position is empty or the stored time
 * is still ahead. Otherwise it runs the fetch task, rejects results with no items and fills in
 * trace keys. setCloseTimeFlag writes that time when the banner is closed, using the config's
 * delay.
 */
package com.dortefen.bangjob.job.helper

import com.dortefen.client.framework.utils.sp.SpManager
import rx.Observable

/**
 * @Description 文本格式运营类
 */
object BeehiveForTextOperateHelper {

    // 从我看过里的我或取配置
    const val p_zcm_chat_tab_interest_banner = "zcm_visitor_list_dynamic_text_operation_position"

    /**
     * 获取运营活动配置 包括是否显示关闭按钮，以及关闭多少天内不再请求数据
     */
    @JvmStatic
    fun getBeehiveWithCfg(position: String?): Observable<BeehiveForTextResult> {
        if (position.isNullOrEmpty()) {
            return Observable.error(RuntimeException("position is empty!"))
        }
        // A missing key reads as -1, which is never after now, so the first fetch for a position
        // goes ahead.
        if (!checkNeedFetch(position)) {
            return Observable.error(RuntimeException("设置了请求间隔，还没到时间"))
        }
        val task = GetBeehiveForTextOpData(position)
        val observable = task.exeForObservable()
        return observable.map {
            // 适用空数据对象，没有关联Banner 对象 或者Data List为空
            if (null == it || it.isInValid()) {
                // An exception thrown inside map reaches the subscriber as onError.
                throw RuntimeException("无效数据")
            } else {
                it.updateTraceInfo(position)
            }
        }
    }

    private fun checkNeedFetch(position: String?): Boolean {
        if (position.isNullOrEmpty()) {
            return true // 无参数返回true
        }
        // 通过存储时间进行控制
        val value = SpManager.getUserSp().getLong("list_op_banner_req_time_$position", -1L)
        return value <= System.currentTimeMillis()
    }

    /**
     * 设置关闭时，下次请求的时间
     */
    @JvmStatic
    fun setCloseTimeFlag(position: String?, cfg: BeehiveConfig?) {
        // A delay of zero or less (invalid interval) writes nothing, so closing then does not hold
        // back later fetches.
        if (position.isNullOrEmpty() || null == cfg || cfg.delayDurationMS <= 0) return
        // E.g. a one-day delay closed at time T blocks fetches until T + 86,400,000.
        val lastReqTime = cfg.delayDurationMS + System.currentTimeMillis()
        SpManager.getUserSp().setLong("list_op_banner_req_time_$position", lastReqTime)
    }
}
