/*
 * A bottom-sheet dialog asks the user to pick one reason from server-supplied options, shown as
 * chips grouped into titled sections, and reports the pick through a callback that open() wraps in
 * an Observable. Construction inflates the layout, wires the close, cancel and submit buttons with
 * trace events, and starts loadData. loadData fetches the list on the io scheduler and rebuilds
 * the chips on the main thread. Selection lives in curSelectItem, and chipViews lets refreshChips
 * redraw it. onStart sizes the sheet and pins it expanded, while doSubmit and doCancel invoke the
 * callback and then dismiss.
 */
package com.dortefen.zpb.resume.helper.mark

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.AndroidUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.view.dialog.BaseBottomDialog
import com.dortefen.zpb.resume.common.view.widget.MaxHeightNestedScrollView
import com.dortefen.zpb.resume.util.DpUtils
import com.dortefen.zpb.resume.util.extension.showUserError

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * 标记候选人反馈原因弹窗
 *
 *
 * 使用示例：
 * ```
 * SelectMarkReasonDialog.open(context, source)
 *     .subscribe({ reason ->
 *         // 使用所选原因
 *     },{
 *         it.showUserError()
 *         Logger.e(it)
 *     })
 * ```
 */
class SelectMarkReasonDialog private constructor(
        context: Context,
        private val source: MarkPageSource,
        private val onItemSelect: ((cancel: Boolean, item: MarkReasonBean?) -> Unit)? = null
) : BaseBottomDialog(context), ITracePage {

    /**
     * Every rendered chip paired with its bean, in display order; refreshChips walks it to mark
     * selection, and rebuildContent empties it before re-adding.
     */
    private val chipViews = ArrayList<Pair<MarkReasonBean, View>>()
    /**
     * The chosen reason or null; selection is matched by reasonId, not by object identity.
     */
    private var curSelectItem: MarkReasonBean? = null
    /**
     * Null until a non-empty response arrives; only an explicit true blocks submitting with
     * nothing selected.
     */
    private var reasonRequired: Boolean? = null

    /**
     * This must run before the property initializers below, because Kotlin runs initializers and
     * init blocks in declaration order and findViewById needs the content view. Turning off cancel
     * means the back key and outside touches do nothing, so the buttons are the only way out.
     */
    init {
        setContentView(R.layout.zpb_resume_mark_reason_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Each lookup uses !!, so construction throws if the layout lacks one of these ids.
     */
    private val sectionsContainer: LinearLayout = findViewById<LinearLayout>(R.id.reason_sections_container)!!
    private val scrollView: MaxHeightNestedScrollView = findViewById<MaxHeightNestedScrollView>(R.id.reason_scroll)!!
    private val otherEditLayout: View = findViewById<View>(R.id.reason_et_input_layout)!!
    private val otherEdit: EditText = findViewById<EditText>(R.id.reason_et_input)!!

    init {
        findViewById<View>(R.id.reason_iv_close)?.setOnClickListener {
            ZpTrace.build(this,
                "b_chat_detail_sign_popup_reason_close_click",
                "pop-up")
                .withEx1(JSONObject().apply { put("pageSource", source.code) }.toString())
                .trace()
            doCancel()
        }
        findViewById<View>(R.id.reason_btn_cancel)?.setOnClickListener {
            ZpTrace.build(this,
                "b_chat_detail_sign_popup_reason_cancel_click",
                "pop-up")
                .withEx1(JSONObject().apply { put("pageSource", source.code) }.toString())
                .trace()
            doCancel()
        }
        findViewById<View>(R.id.reason_btn_ok)?.setOnClickListener {
            ZpTrace.build(this,
                "b_chat_detail_sign_popup_reason_submit_click",
                "pop-up")
                .withEx1(JSONObject().apply { put("pageSource", source.code) }.toString())
                .trace()
            // The "other" reason needs free text of 1 to 20 characters, so 21 characters shows the
            // length toast and keeps the dialog open. The text is copied into otherReason only
            // after both checks pass, so a rejected submit leaves the bean untouched.
            if (curSelectItem != null && curSelectItem!!.isOtherReason()) {
                if (otherEdit.text.isNullOrEmpty()) {
                    ZPToast.showToast("请填写具体原因")
                    return@setOnClickListener
                }
                if (otherEdit.text.toString().length > 20) {
                    ZPToast.showToast("最长可输入20个字哦~")
                    return@setOnClickListener
                }
                curSelectItem?.otherReason = otherEdit.text.toString()
            }
            // An empty selection may be submitted unless the server required a reason; doSubmit
            // then passes null, which open() turns into MarkReasonBean.empty.
            if (curSelectItem == null && reasonRequired == true) {
                ZPToast.showToast("反馈原因，推荐更精准哦～")
                return@setOnClickListener
            }
            doSubmit()
        }

        // The exposure trace fires right away, before the reason list has arrived.
        loadData()
        ZpTrace.build(this,
            "b_chat_detail_sign_popup_reason_expo",
            "pop-up")
            .withEx1(JSONObject().apply { put("pageSource", source.code) }.toString())
            .trace()
    }

    private fun doSubmit() {
        // The callback runs before dismiss, so the caller gets its result even if dismissal
        // triggers further work.
        onItemSelect?.invoke(false, curSelectItem)
        dismiss()
    }

    private fun doCancel() {
        onItemSelect?.invoke(true, null)
        dismiss()
    }

    private fun loadData() {
        addDisposable(
            GetMarkReasonTask(source).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val reasons = it.reasonList?.filterNotNull() ?: emptyList()
                    // An empty or all-null list cancels the dialog, so open() subscribers get the
                    // cancel error instead of an empty sheet.
                    if (reasons.isEmpty()) {
                        AndroidUtils.runOnUiThread {
                            ZPToast.showToast("暂无可选原因")
                            doCancel()
                        }
                        return@Consumer
                    }
                    // Set only on success, so after a failed load reasonRequired stays null and
                    // submit is not blocked.
                    reasonRequired = it.reasonRequired
                    AndroidUtils.runOnUiThread { rebuildContent(reasons) }
                }, {
                    // On failure the dialog stays open with no chips; the user can still cancel or
                    // submit.
                    it.showUserError()
                    Logger.e(it)
                })
        )
    }

    private fun rebuildContent(reasonList: List<MarkReasonBean>) {
        // Clearing selection, chip list and other-text first lets a rebuild start from a blank
        // state, with the input hidden.
        sectionsContainer.removeAllViews()
        chipViews.clear()
        otherEdit.text.clear()
        otherEditLayout.visibility = View.GONE
        curSelectItem = null

        val inflater = LayoutInflater.from(context)
        val sections = buildSections(reasonList)
        for (section in sections) {
            val sectionView = inflater.inflate(
                R.layout.zpb_resume_mark_reason_section, sectionsContainer, false)
            val titleTv: TextView = sectionView.findViewById(R.id.reason_section_title)
            titleTv.text = section.title
            val flexbox: FlexboxLayout = sectionView.findViewById(R.id.reason_section_flex)
            for (item in section.reasons) {
                if (item == null) continue
                val itemView = inflater.inflate(
                    R.layout.zpb_resume_mark_reason_item, flexbox, false)
                val itemTv: ShapeTextView = itemView.findViewById(R.id.reason_item_tv)
                itemTv.text = item.reasonName
                itemTv.tag = item
                // The listener captures the bean, so clicks do not depend on the view's tag.
                itemView.setOnClickListener { onChipClick(item) }
                flexbox.addView(itemView)
                chipViews.add(item to itemView)
            }
            sectionsContainer.addView(sectionView)
        }
        // With curSelectItem just reset to null, this clears every chip's selected state and icon.
        refreshChips()
    }

    private fun onChipClick(item: MarkReasonBean?) {
        if (item == null) return
        // 再次点击已选中的原因则取消选中
        val isCancelSelect = (curSelectItem?.reasonId != null && curSelectItem?.reasonId == item.reasonId && curSelectItem != null)
        curSelectItem = if (isCancelSelect) null else item
        if (curSelectItem?.isOtherReason() == true) {
            otherEditLayout.visibility = View.VISIBLE
            // Posting waits for the layout pass that shows the input, so the scroll reaches its
            // new bottom.
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        } else {
            otherEditLayout.visibility = View.GONE
            otherEdit.text.clear()
        }
        refreshChips()
    }

    private fun refreshChips() {
        val selectedId = curSelectItem?.reasonId
        for ((bean, view) in chipViews) {
            // A null selectedId matches no chip, so nothing is highlighted when there is no
            // selection.
            val selectedItem = selectedId != null && selectedId == bean.reasonId
            view.isSelected = selectedItem
            val icon: View = view.findViewById(R.id.reason_item_icon)
            icon.visibility = if (selectedItem) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        applySheetHeightPolicy()
    }

    private fun applySheetHeightPolicy() {
        // Without the material bottom-sheet container there is nothing to size, so the method
        // returns without changes.
        val bottomSheet = delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        val sheetHeight = sheetMaxHeight()
        // The scroll area gets what remains of the sheet after the title and button bar, but never
        // less than 100dp. For example, a 2400 px screen with a 120 px bar gives 2280 × 0.85 =
        // 1938 px for the sheet.
        scrollView.maxHeight = (sheetHeight
                - measureNaturalHeight(R.id.reason_title_layout)
                - measureNaturalHeight(R.id.reason_btn_bar))
            .coerceAtLeast(DpUtils.dip2px(context, 100f))
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Peek height equal to the sheet height, with hiding, dragging and the collapsed state all
        // off, leaves only the expanded state.
        behavior.isHideable = false
        behavior.isDraggable = false
        behavior.setPeekHeight(sheetHeight)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Any other state change or downward slide snaps back to expanded, keeping the sheet fixed
        // on screen.
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset < 0f) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    private fun sheetMaxHeight(): Int {
        val screenHeight = DpUtils.getScreenHeightPixels(context) - navigationBarHeight()
        return (screenHeight * SHEET_HEIGHT_RATIO).toInt()
    }

    private fun navigationBarHeight(): Int {
        // Looks up the platform dimen by name and falls back to 0 when the resource id is absent.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun measureNaturalHeight(viewId: Int): Int {
        val view = findViewById<View>(viewId) ?: return 0
        // Measuring at the exact screen width with an unspecified height gives the height the view
        // wants, without needing a prior layout pass.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(DpUtils.getScreenWidthPixels(context), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    override fun getTracePageName(): String = PageInfo(context, this).toPageInfoName()

    companion object {
        /** 半屏高度占比 */
        private const val SHEET_HEIGHT_RATIO = 0.85f

        @JvmStatic
        fun open(context: Context, source: MarkPageSource): Observable<MarkReasonBean> {
            return Observable.create<MarkReasonBean> { emitter ->
                AndroidSchedulers.mainThread().scheduleDirect {
                    // A subscriber disposed before the main thread ran this gets no dialog.
                    if (emitter.isDisposed) return@scheduleDirect
                    val dialog = SelectMarkReasonDialog(context, source) { isCancel, markReasonBean ->
                        if (isCancel) {
                            emitter.tryOnError(MarkHelper.MarkError(MarkHelper.MarkErrorCode.CANCEL_SELECT_MARK_REASON))
                            emitter.onComplete()
                            return@SelectMarkReasonDialog
                        }
                        val result = markReasonBean ?: MarkReasonBean.empty
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                    dialog.show()
                    // Dialog.dismiss posts itself to the main thread when called from elsewhere.
                    emitter.setCancellable { dialog.dismiss() }
                }
            }
        }
    }

    /**
     * One titled group of chips; the title comes from the first bean of its type.
     */
    private data class ReasonSection(
            val reasonType: Int,
            val title: String,
            val reasons: List<MarkReasonBean>
    )

    /**
     * Beans are grouped by reasonType, with null treated as 0. Input order is kept inside a group,
     * and sections are sorted by ascending type. For example, types [2, 1, 2] for beans a, b, c
     * give section 1 with [b] and section 2 with [a, c].
     */
    private fun buildSections(list: List<MarkReasonBean>): List<ReasonSection> {
        val groups = LinkedHashMap<Int, MutableList<MarkReasonBean>>()
        for (bean in list) {
            val type = bean?.reasonType ?: 0
            groups.getOrPut(type) { ArrayList() }.add(bean)
        }
        val orderedTypes = groups.keys.sorted()
        return orderedTypes.map { type ->
            val beans = groups[type] ?: emptyList()
            ReasonSection(
                    reasonType = type,
                    title = beans.firstOrNull()?.reasonTypeDesc ?: "",
                    reasons = beans
            )
        }
    }
}
