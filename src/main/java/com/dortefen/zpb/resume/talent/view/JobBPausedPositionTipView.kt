/*
 * Shows a banner with a tip and an optional action button when the current job is paused and the
 * shared tip data asks for it. The tip data and the most recently registered view live in the
 * companion object, so setData can be called from anywhere and refreshes that view.
 * updateVisibility supplies the paused state and info id, and refreshFromData combines them with
 * the shared data. A click sends a trace event and opens the button URL, with the placeholder
 * replaced by the current info id.
 */
package com.dortefen.zpb.resume.talent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import java.lang.ref.WeakReference
import org.json.JSONObject

class JobBPausedPositionTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so PageInfo is built from the context only when the first trace event is sent.
     */
    private val tracePage: ITracePage by lazy {
        object : ITracePage {
            override fun getTracePageName() = PageInfo(context).toPageInfoName()
        }
    }

    private val tipDescTextView: TextView
    private val actionButtonTextView: TextView

    private var isPaused:Boolean = false
    private var curInfoid:String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_paused_position_tip_layout, this, true)
        tipDescTextView = findViewById(R.id.paused_position_tip_desc)
        actionButtonTextView = findViewById(R.id.paused_position_tip_button)
        actionButtonTextView.setOnClickListener {
            eventTrace("zp_b_find_talents_shangjiayindao_click")

            pausedPositionTipData?.run {
                val url = this.btnUrl ?: return@run
                if (url.isEmpty()) return@run

                // Example: "a?id=zpbInfoId" with curInfoid "42" becomes "a?id=42". Without an info
                // id the URL is passed on unchanged, although refreshFromData hides the button in
                // that case.
                val targetJumpUrl = if (url.contains(PLACEHOLDER_INFOID) && !curInfoid.isNullOrEmpty()) {
                    url.replace(PLACEHOLDER_INFOID, curInfoid.orEmpty())
                }else url

                ZPRouterProvider.jump(context, targetJumpUrl)
            }
        }

        visibility = GONE
        // The newest constructed view becomes the one that setData refreshes.
        registerInstance(this)
    }

    fun updateVisibility(isPaused:Boolean, infoId:String?){
        Logger.d(TAG, "updateVisibility() called with: isPaused = $isPaused, infoId = $infoId, instance:${viewInstance?.get()}, data = $pausedPositionTipData")
        this.isPaused = isPaused
        this.curInfoid = infoId

        refreshFromData()
    }

    private fun refreshFromData(){
        val data = pausedPositionTipData
        // A null isShow counts as hidden. The exposure event is traced on every refresh that shows
        // the view.
        val shouldShow = isPaused && data != null && data.shouldShow()
        if (shouldShow){
            visibility = VISIBLE
            eventTrace("zp_b_find_talents_shangjiayindao_expo")
        }else{
            visibility = GONE
            return
        }

        val tipTitle = data?.tipTitle
        if (tipTitle.isNullOrEmpty()){
            tipDescTextView.visibility = GONE
        }else{
            tipDescTextView.text = tipTitle
            tipDescTextView.visibility = VISIBLE
        }

        val btnUrl = data?.btnUrl
        // A URL that needs the placeholder cannot be filled in without an info id, so the button
        // is hidden instead.
        val isUrlInvalid = (btnUrl?.contains(PLACEHOLDER_INFOID) == true && curInfoid.isNullOrEmpty())
        val btnTitle = data?.btnTitle
        if (isUrlInvalid || btnTitle.isNullOrEmpty() || data?.btnUrl.isNullOrEmpty()){
            actionButtonTextView.visibility = GONE
            return
        }

        actionButtonTextView.visibility = VISIBLE
        actionButtonTextView.text = btnTitle
    }

    private fun eventTrace(actionType:String){
        val traceBuilder = ZpTrace.build(
            this.tracePage, actionType, "zp_b_find_talents"
        )

        val paramsJson = JSONObject()
        // putOpt leaves the key out when curInfoid is null.
        paramsJson.putOpt("infoid", curInfoid)

        traceBuilder.withEx1(paramsJson.toString()).trace()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching takes back the shared slot, since another view may have registered in the
        // meantime.
        registerInstance(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the slot only if it still points at this view, so detaching an older view does
        // not unregister a newer one.
        if (viewInstance?.get() === this) clearInstance()
    }

    companion object {
        val TAG: String = JobBPausedPositionTipView::class.java.simpleName
        const val PLACEHOLDER_INFOID = "zpbInfoId"
        /**
         * Held weakly, so the static slot does not keep a detached view alive.
         */
        private var viewInstance: WeakReference<JobBPausedPositionTipView>? = null
        private var pausedPositionTipData: JobBTalentPausedTipBean? = null

        @JvmStatic
        fun setData(data: JobBTalentPausedTipBean?){
            pausedPositionTipData = data
            Logger.d(TAG, "instance: ${viewInstance?.get()}, setData() called with: data = $data")
            // The data is stored even when no view is registered, so a view created later picks it
            // up on its next updateVisibility.
            viewInstance?.get()?.run {
                //延迟到下一次消息循环再刷新界面
                postDelayed({
                    this.refreshFromData()
                }, 0)
            }
        }

        private fun registerInstance(view: JobBPausedPositionTipView){ viewInstance = WeakReference(view) }

        private fun clearInstance(){ viewInstance = null }
    }

}
