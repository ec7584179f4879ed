/*
 * Shows a coupon dialog built from a CouponResult: an optional top image, a vertical list of
 * CouponItem rows, an optional bottom jump button and a close button. The list uses a lazily built
 * adapter whose rows are VH holders. Each holder caches its six TextViews once and fills them on
 * bind. Building the dialog also records the next allowed request time in the per-user MMKV store
 * and reports a view trace. Clicking the bottom button routes, traces and dismisses.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.task.CouponItem
import com.dortefen.bangjob.job.task.CouponResult
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter
import com.dortefen.client.framework.base.adapter.BaseViewHolder
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.RouterPacketHelper
import com.dortefen.client.framework.roll.RollRxDialog
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.client.framework.zlog.page.PageInfo

/**
 * 邀投红包对话框
 */
class JobInviteCouponDialog(context: Context, pageInfo: PageInfo?, private val data: CouponResult) :
    RollRxDialog(context, R.style.dialog_goku) {

    /**
     * Created on first access, which is the adapter assignment in init. Rows come straight from
     * data.couponList.
     */
    private val mAdapter: BaseRecyclerAdapter<CouponItem> by lazy {
        object : BaseRecyclerAdapter<CouponItem>(pageInfo, context, data.couponList) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CouponItem> {
                val view = mInflater.inflate(R.layout.dialog_job_invite_coupon_item, parent, false)
                return VH(pageInfo, view)
            }
        }
    }

    private var mRv: RecyclerView? = null

    init {
        setContentView(R.layout.dialog_job_invite_coupon)
        // The image is set only when topInfo, its img and a non-empty URL are all present.
        // Otherwise the layout's default is kept.
        findViewById<SimpleDraweeView>(R.id.coupon_body_top_img_sdv)?.also { sdv ->
            data.topInfo?.img?.also { url ->
                if (!TextUtils.isEmpty(url)) {
                    sdv.setImageURI(url)
                }
            }
        }
        mRv = findViewById(R.id.coupon_rv)
        mRv?.layoutManager = LinearLayoutManager(context)
        mRv?.adapter = mAdapter

        // Empty or null content hides the button, but the click listener below is still attached.
        findViewById<TextView>(R.id.coupon_jump_btn)?.also { btn ->
            val content = data.bottomButtonInfo?.content
            if (TextUtils.isEmpty(content)) {
                btn.visibility = View.GONE
            } else {
                btn.visibility = View.VISIBLE
                btn.text = content
            }
            // Routing happens only for a non-empty jumpUrl. The click trace and dismiss run either
            // way.
            btn.setOnClickListener {
                val jumpUrl = data.bottomButtonInfo?.jumpUrl
                if (!TextUtils.isEmpty(jumpUrl)) {
                    RouterPacketHelper.jump(jumpUrl, context)
                }
                ZCMTrace.trace(pageInfo, "job_b_coupon_winds_click")
                dismiss()
            }
        }

        findViewById<View>(R.id.coupon_close_btn)?.also { btn ->
            btn.setOnClickListener {
                dismiss()
            }
        }
        // Stores an absolute time in milliseconds. For example, hour = 2 gives now + 2 × 3,600,000
        // = now + 7,200,000. Null, zero or negative hours leave any earlier stored value
        // untouched.
        data.intervalHours?.also { hour ->
            if (hour > 0) {
                MMKVHelper.getUserKV().encode(
                    "job_invite_coupon_req_time_next",
                    System.currentTimeMillis() + hour * 60 * 60 * 1000
                )
            }
        }
        ZCMTrace.trace(pageInfo, "job_b_coupon_winds_view")
    }

    /**
     * Row holder for one coupon. Views are looked up once here and reused on every bind.
     */
    class VH(pageInfo: PageInfo?, itemView: View?) : BaseViewHolder<CouponItem>(pageInfo, itemView) {

        private var mAmountTv: TextView? = null
        private var mAmountUnitTv: TextView? = null
        private var mCouponDescTv: TextView? = null
        private var mCouponNameTv: TextView? = null
        private var mCouponRuleTv: TextView? = null
        private var mIndateTv: TextView? = null

        init {
            itemView?.also { view ->
                mAmountTv = view.findViewById(R.id.coupon_item_amount_tv)
                mAmountUnitTv = view.findViewById(R.id.coupon_item_amount_unit_tv)
                mCouponDescTv = view.findViewById(R.id.coupon_item_coupon_desc_tv)
                mCouponNameTv = view.findViewById(R.id.coupon_item_coupon_name_tv)
                mCouponRuleTv = view.findViewById(R.id.coupon_item_coupon_rule_tv)
                mIndateTv = view.findViewById(R.id.coupon_item_indate_tv)
            }
        }

        /**
         * Null or empty strings become "", so a recycled row does not keep text from its previous
         * coupon.
         */
        private fun setText(atv: TextView?, str: String?) {
            atv?.text = if (TextUtils.isEmpty(str)) "" else str
        }

        /**
         * A null item skips all six setText calls, leaving whatever the row showed before.
         */
        override fun onBind(data: CouponItem?, position: Int) {
            super.onBind(data, position)
            data?.also { d ->
                setText(mAmountTv, d.amount)
                setText(mAmountUnitTv, d.amountUnit)
                setText(mCouponDescTv, d.couponDesc)
                setText(mCouponNameTv, d.couponName)
                setText(mCouponRuleTv, d.couponRule)
                setText(mIndateTv, d.indate)
            }
        }


    }
}
