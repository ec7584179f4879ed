/*
 * Wraps an inflated banner layout and keeps its visibility in step with a BeehiveResult.
 * Construction inflates the layout, attaches an adapter that starts empty, a circle indicator and
 * lifecycle observation, and wires item clicks to router jumps with tracing. The close button
 * calls onClose and then traces the current item. update shows or hides the whole root depending
 * on whether the result carries config and activities.
 */
package com.dortefen.bangjob.job.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dortefen.bangbang.uicomponents.banner.Banner
import com.dortefen.bangbang.uicomponents.banner.indicator.CircleIndicator
import com.dortefen.bangjob.R
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo

class OperateBannerViewHolder(
    context: FragmentActivity,
    parentView: ViewGroup
) {

    val root: View? by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_beehive_list_banner, parentView, false)
    }

    /**
     * Reading root here forces the lazy inflation during construction, so root already exists by
     * the time init runs.
     */
    private val banner: Banner<BeehiveOpData, OperateBannerImgAdapter?>? = root?.findViewById(R.id.banner)
    private val info: PageInfo? = PageInfo.get(context)
    private val closeBtn: View? = root?.findViewById(R.id.banner_close)

    var onClose: (() -> Unit)? = null

    init {
        closeBtn?.setOnClickListener {
            // The holder does not hide itself on close; hiding is left to whatever onClose does,
            // and onClose runs before the trace call.
            onClose?.invoke()
            banner?.currentData?.let {
                ZCMTrace.trace(info, it.traceKeyCloseClick, it.traceAdPlace, it.traceActionId)
            }
        }
        // The adapter starts with no data; items only arrive through update.
        val local = banner
            ?.setAdapter(OperateBannerImgAdapter(null), true)
            ?.addBannerLifecycleObserver(context)
        local?.setIndicator(CircleIndicator(context))
        banner?.setOnBannerListener { data, position ->
            if (data is BeehiveOpData) {
                ZPRouter.jump(context, data.url)
                ZCMTrace.trace(info, data.traceKeyClick, data.traceAdPlace, data.traceActionId)
            }
        }
    }

    fun update(data: BeehiveResult?) {
        val config = data?.config
        // Any missing piece hides the whole root; for example, a result whose activities list is
        // empty is treated the same as a null result.
        if (data == null || config == null || data.activities.isNullOrEmpty()) {
            root?.visibility = View.GONE
        } else {
            root?.visibility = View.VISIBLE
            closeBtn?.visibility = if (config.showCloseBtn) View.VISIBLE else View.GONE
            banner?.setDatas(data.activities)
        }
    }

}
