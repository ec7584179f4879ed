/*
 * Bottom-sheet dialog offering up to two publish choices taken from a PublishConfig. onCreate
 * inflates the layout and binds the two slots, makes the sheet background transparent and keeps it
 * from being hidden by dragging. It then fills the slots from the first two list items. Each slot
 * keeps its PublishItem in its view tag. A click reads that tag to log a trace, route to the
 * item's action and dismiss the dialog. A show event is traced once a non-null config has been
 * bound.
 */
package com.dortefen.client.module.number.common.view.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.publish.R
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.util.getDp
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil
import com.dortefen.client.module.number.publish.utils.SafeOperateUtil
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog
import com.dortefen.client.module.number.publish.view.widgets.JobDraweeView
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils

class PublishTypeDialog(private val activity: FragmentActivity, private val data: PublishConfig?) : RxBottomSheetDialog(activity, R.style.cm_number_publish_title_style), ITracePage {

    companion object{
        /**
         * A context that is not a FragmentActivity is ignored silently. A null config still shows
         * the dialog, with both slots unfilled and no show trace.
         */
        fun show(context: Context, publishConfig: PublishConfig?) {
            if (context !is FragmentActivity){
                return
            }
            val baseActivity = context
            val dialog = PublishTypeDialog(baseActivity, publishConfig)
           DialogUtils.showDialog(dialog, baseActivity);
        }
    }

    private var firstPubView: View? = null
    private var secondPubView: View? = null
    private var firstPubDrawee: JobDraweeView? = null
    private var firstPubTv: TextView? = null
    private var secondPubDrawee: JobDraweeView? = null
    private var secondPubTv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData writes into the views found by initView, so initView must come first.
        initView()
        setRadiusBg()
        initData()
    }

    fun initView(){
        setContentView(R.layout.cm_number_publish_type_dialog)
        firstPubView = findViewById<View>(R.id.publish_type_first)
        // The tag stays null until initData binds an item. A click on an unbound slot skips the
        // trace and the jump but still dismisses the dialog.
        firstPubView?.setOnClickListener {
            traceClick(it.tag)
            jumpAction(it.tag)
            dismissDialog()
        }
        firstPubTv = findViewById<TextView>(R.id.publish_type_txt_first)
        firstPubDrawee = findViewById<JobDraweeView>(R.id.publish_type_icon_first)
        secondPubView = findViewById<View>(R.id.publish_type_second)
        secondPubView?.setOnClickListener {
            traceClick(it.tag)
            jumpAction(it.tag)
            dismissDialog()
        }
        secondPubTv = findViewById<TextView>(R.id.publish_type_txt_second)
        secondPubDrawee = findViewById<JobDraweeView>(R.id.publish_type_icon_second)
    }


    private fun jumpAction(viewTag: Any?){
        (viewTag as? PublishItem)?.let {
            ZPRouterProvider.jump(activity, it.action)
        }
    }

    private fun dismissDialog(){
        DialogUtils.dismissDialog(this, activity)
    }

    private fun initData(){
        // Without a config, no slot is bound and traceShow is never reached.
        this.data ?: return
        val item0 = ArrayUtils.getItem(data.publishList, 0) as PublishItem?
        item0?.let {
            firstPubView?.tag = it
            firstPubTv?.text = item0.title
            firstPubDrawee?.setupViewAutoScale(item0.icon)
            firstPubView?.background = DrawableGetUtil.getNeedDrawable(
                floatArrayOf(6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp()),
                SafeOperateUtil.parseColor(item0.bgColor, "#fff1f1")
            )
        }

        val item1 = ArrayUtils.getItem(data.publishList, 1) as PublishItem?
        item1?.let {
            secondPubView?.tag = it
            secondPubTv?.text = item1.title
            secondPubDrawee?.setupViewAutoScale(item1.icon)
            secondPubView?.background = DrawableGetUtil.getNeedDrawable(
                floatArrayOf(6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp(), 6.getDp()),
                SafeOperateUtil.parseColor(item1.bgColor, "#E5F4FF")
            )
        }
        traceShow()
    }

    /**
     * 底部弹窗背景设为透明，且不可下滑隐藏
     */
    fun setRadiusBg(){
        // delegate is null-checked. If no design_bottom_sheet view is found, the sheet keeps its
        // default background and stays hideable.
        val bottomSheet = delegate?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior =  BottomSheetBehavior.from(it)
            // With isHideable false, the behaviour never moves the sheet into the hidden state, so
            // dragging it down doesn't dismiss it.
            bottomSheetBehavior.isHideable = false
        }
    }

    class PublishConfig (
        val publishList: ArrayList<PublishItem>?
    ){
        /**
         * Checks only that the list has entries, not that any item has a title or an action.
         */
        fun isValid(): Boolean{
            return ArrayUtils.notEmpty(publishList)
        }
    }

    class PublishItem (
        val bgColor: String? = null,
        val title: String? = null,
        val icon: String? = null,
        val action: String? = null,
    )


    override fun getTracePageName(): String {
        /**
         * The trace page name is built by PageInfo from the host activity together with this
         * dialog.
         */
        return PageInfo(activity, this).toPageInfoName()
    }

    private fun traceShow(){
        ZpTrace.build(this, "publish_type_dialog_show", "zp_b_step_publish").trace()
    }

    private fun traceClick(viewTag: Any?){
        (viewTag as? PublishItem)?.let {
            // The trace's extra field is this map as JSON, with one key, type, holding the item's
            // title. A null title becomes an empty string.
            val data: LinkedHashMap<String, String> = LinkedHashMap()
            data["type"] = it.title ?: ""
            ZpTrace.build(this, "publish_type_dialog_click", "zp_b_step_publish")
                .withEx1(JsonUtils.toJson(data))
                .trace();
        }

    }

}
