/*
 * Shows a new-user benefit card built from one NewUserWorkBenchVo. Each constructor inflates the
 * same layout and binds the child views. update then fills the background, three NewUserCardItem
 * rows, an optional bottom button, an optional HTML description and an insurance block. Exposure
 * and click events go through ZCMTrace using page info read lazily from the context, and clicks
 * navigate through ZPRouter. update can run again with new data, and each call reassigns text,
 * visibility and listeners.
 */
package com.dortefen.bangjob.job.talents

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.hrg.zpwidgets.ShapeTextView

import org.json.JSONObject

/**
 * Description：新用户权益卡片模块
 */
class NewUserCard : RelativeLayout {
    /**
     * The three benefit rows; each gets its own CardVo and its own click trace event in update.
     */
    private val cardPublish: NewUserCardItem
    private val cardAuth: NewUserCardItem
    private val cardShelf: NewUserCardItem
    private val btn: ShapeTextView
    private val descTv: TextView
    private val cardBg: SimpleDraweeView
    private val insuranceView: InsuranceView

    /**
     * Every constructor repeats the inflate and lookups because there is no primary constructor
     * and Kotlin needs each secondary one to assign every val; the lookups must follow inflate,
     * since the children exist only after the layout is attached.
     */
    constructor(context: Context?): super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card, this)
        cardPublish = findViewById(R.id.nu_card_item_pub)
        cardAuth = findViewById(R.id.nu_card_item_auth)
        cardShelf = findViewById(R.id.nu_card_item_shelf)
        btn = findViewById(R.id.nu_bottom_btn)
        descTv = findViewById(R.id.nu_bottom_desc_tv)
        cardBg = findViewById(R.id.nu_card_bg)
        insuranceView = findViewById(R.id.insuranceView)
    }
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card, this)
        cardPublish = findViewById(R.id.nu_card_item_pub)
        cardAuth = findViewById(R.id.nu_card_item_auth)
        cardShelf = findViewById(R.id.nu_card_item_shelf)
        btn = findViewById(R.id.nu_bottom_btn)
        descTv = findViewById(R.id.nu_bottom_desc_tv)
        cardBg = findViewById(R.id.nu_card_bg)
        insuranceView = findViewById(R.id.insuranceView)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card, this)
        cardPublish = findViewById(R.id.nu_card_item_pub)
        cardAuth = findViewById(R.id.nu_card_item_auth)
        cardShelf = findViewById(R.id.nu_card_item_shelf)
        btn = findViewById(R.id.nu_bottom_btn)
        descTv = findViewById(R.id.nu_bottom_desc_tv)
        cardBg = findViewById(R.id.nu_card_bg)
        insuranceView = findViewById(R.id.insuranceView)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):
            super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card, this)
        cardPublish = findViewById(R.id.nu_card_item_pub)
        cardAuth = findViewById(R.id.nu_card_item_auth)
        cardShelf = findViewById(R.id.nu_card_item_shelf)
        btn = findViewById(R.id.nu_bottom_btn)
        descTv = findViewById(R.id.nu_bottom_desc_tv)
        cardBg = findViewById(R.id.nu_card_bg)
        insuranceView = findViewById(R.id.insuranceView)
    }

    /**
     * Resolved on the first trace call in update, then reused for every later trace from this
     * view.
     */
    private val tracePageInfo by lazy {  PageInfo.get(context)}
    /**
     * Null data leaves the view unchanged and logs nothing; otherwise the exposure event is sent
     * on every call, so two updates log two exposures.
     */
    fun update(data: NewUserWorkBenchVo?) {
        if (data == null)
            return
        ZCMTrace.trace(tracePageInfo, "zp_b_xkyd_expo")

        cardBg.setImageURI(data.backgroundImgUri)

        // The lambda only adds tracing; NewUserCardItem.update performs the row's own jump and
        // invokes this afterwards.
        cardPublish.update(data.publish) {
            ZCMTrace.trace(tracePageInfo, "zp_b_xkyd_job_click")
        }

        cardAuth.update(data.auth) {
            ZCMTrace.trace(tracePageInfo, "zp_b_xkyd_certification_click")
        }

        cardShelf.update(data.shelf) {
            ZCMTrace.trace(tracePageInfo, "zp_b_xkyd_realease_click")
        }

        // Null or empty label hides the button with GONE so it takes no space.
        if (!TextUtils.isEmpty(data.button)) {
            btn.visibility = View.VISIBLE
            btn.text = data.button ?: ""
            // Replaces any listener from an earlier update, so clicks use the latest data; the
            // click is traced even when buttonAction is empty and no jump happens.
            btn.setOnClickListener {
                ZCMTrace.trace(tracePageInfo, "zp_b_xkyd_guide_bt_click", data.buttonPointType ?: "")
                if (!TextUtils.isEmpty(data.buttonAction))
                    ZPRouter.jump(context, data.buttonAction)
            }
            ZCMTrace.trace(tracePageInfo, "zp_b_xkyd_guide_bt_show", data.buttonPointType ?: "")
        } else {
            btn.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.desc)) {
            descTv.visibility = View.VISIBLE
            descTv.text = Html.fromHtml(data.desc.toString())
        } else {
            descTv.visibility = View.GONE
        }
        // Insurance clicks navigate through RouterSourceHelper and then trace a JSON payload, e.g.
        // buttonPointType "a" gives {"buttonPointType":"a"}, while a null value is dropped by
        // org.json's put, giving {}.
        insuranceView.setData(data.insurance){ action ->
            ZPRouter.navigation(RouterSourceHelper.of(context), action)
            ZCMTrace.trace(tracePageInfo, "old_bx_click", JSONObject().apply {
                put("buttonPointType",data.buttonPointType)
            }.toString())
        }
        // Read after setData, so the visibility the insurance view has at this point decides
        // whether its view event is logged.
        if (insuranceView.visibility == View.VISIBLE){
            ZCMTrace.trace(tracePageInfo, "old_bx_view", JSONObject().apply {
                put("buttonPointType",data.buttonPointType)
            }.toString())
        }

    }
}
