/*
 * A single-choice contact picker in a bottom sheet. It loads contacts page by page from
 * NRContactListTask and searches by a digits-only keyword, waiting 500 ms after the last
 * keystroke. On confirm it returns the pick through Callback.onSelected, together with whether the
 * public-contact switch is off. Paging state is shared by loadList, requestContactListPage and
 * applyListPage, and a sequence number drops replies to requests that a newer refresh has
 * replaced. The activation flow (confirm dialog, SMS send, optional verify dialog, bind) and the
 * add dialog both end in refreshFirstPageAfterContactChanged, which merges the new contact and
 * reloads the first page.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.NRPublish.bean.contact.ContactPageVo
import com.dortefen.client.module.number.NRPublish.task.NRContactListTask
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.publish.R
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 单选联系人（BottomSheet）：支持搜索、分页、添加与激活联系人；
 * 失效联系人需激活后才能选择，审核中不可选。
 */
class ContactSelectBottomSheet(
    context: Context,
    private val selectedPhone: String?,
    private val registerPhone: String? = null,
    initialSwitchOpen: Boolean = ContactPageVo.isSwitchOpen(null, null),
    publicContactTip: String? = null,
    private val callback: Callback
) : RxBottomSheetDialog(
    context,
    com.dortefen.client.module.number.publish.R.style.cm_number_publish_title_style,
), ITracePage {

    /**
     * onSelected is called right after dismiss() in onConfirmClick, so onDismissed also fires for
     * a confirmed choice, because the dismiss listener set in bindListeners runs on every
     * dismissal.
     */
    interface Callback {
        /** @param isNotOpenContact true：未勾选公开联系方式 */
        fun onSelected(item: ContactItem, isNotOpenContact: Boolean)
        fun onDismissed()
    }

    private var recyclerView: RecyclerView? = null
    private var emptyLayout: LinearLayout? = null
    private var searchEt: EditText? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var addTv: TextView? = null
    private var confirmTv: ShapeTextView? = null
    private var publicSwitch: ImageView? = null
    private var publicTipsView: ImageView? = null
    private var publicTipPopup: PopupWindow? = null
    /**
     * Current state of the public-contact checkbox; onConfirmClick passes its negation as
     * isNotOpenContact.
     */
    private var isSwitchOpen: Boolean = initialSwitchOpen

    /** 隐私提示文案，列表接口返回非空 tip 时覆盖 */
    private var publicContactTipText: String? = publicContactTip

    private var adapter: ContactSelectAdapter? = null

    /**
     * Backing list read directly by the adapter. A refresh clears it, load-more appends to it, and
     * mergeBoundContact may insert at index 0.
     */
    private val contactList = ArrayList<ContactItem>()
    /**
     * Pending debounced search; it is replaced on every keystroke and cleared by
     * cancelSearchDebounce.
     */
    private var searchRunnable: Runnable? = null
    private val searchHandler = Handler(Looper.getMainLooper())
    /** 列表接口返回的 registerPhone，优先于构造传入的 [registerPhone] */
    private var listRegisterPhone: String? = null
    /**
     * The row marked selected. syncSelection reassigns it after every page, and a row click sets
     * it. The confirm button is enabled only while it has a non-empty phone.
     */
    private var currentSelected: ContactItem? = null
    /**
     * Set when the user taps a selectable row and never reset here. After that,
     * resolveActivePreferPhone no longer falls back to selectedPhone.
     */
    private var userHasManualSelection: Boolean = false
    /** 添加/激活后首页刷新时只使用一次的选中号码 */
    private var oneShotPreferPhone: String? = null

    /**
     * Next page to request. It is reset to the first page on refresh and advances only when a page
     * returns at least one item.
     */
    private var pageIndex = NRContactListTask.FIRST_PAGE_INDEX
    /**
     * True while a list request is in flight; loadList uses it so that at most one page request
     * runs at a time.
     */
    private var listLoading = false
    private var listRequestDisposable: Disposable? = null
    /**
     * Incremented for each request. Each subscriber captures its own value and ignores results
     * once a newer request has changed it.
     */
    private var listRequestSeq = 0

    /**
     * Keeps only the response fields the sheet uses, so the subscriber does not depend on the
     * response type.
     */
    private data class ContactListPagePayload(
        val registerPhone: String?,
        val list: List<ContactItem>?,
        val tip: String?,
    )
    /**
     * Snapshot of the trimmed search text, taken when a request is prepared; an empty value is
     * sent to the task as null.
     */
    private var searchKeyword = ""

    /**
     * Order matters: the content view must be set before bindViews looks up views, and listeners
     * must exist before loadList(true) starts fetching the first page during construction.
     */
    init {
        setContentView(R.layout.cm_number_publish_contact_select_sheet)
        applyContactSheetRadiusBg(this)
        bindViews()
        bindListeners()
        loadList(true)
    }

    /**
     * The height and the expanded state are applied again on every start, so each showing opens at
     * the full target height.
     */
    override fun onStart() {
        super.onStart()
        applySheetHeight()

        ZpTrace.build(this,"zp_b_step_publish_contacts_select_show", "zp_b_step_publish")
            .trace()
    }

    override fun getTracePageName(): String {
        return PageInfo(context, this@ContactSelectBottomSheet).toPageInfoName()
    }

    /**
     * Sets both the container height and the peek height to the same target, and pins the sheet
     * expanded with collapse skipped.
     */
    private fun applySheetHeight() {
        val sheet = delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        val targetHeight = sheetMaxHeight()
        val lp = sheet.layoutParams
        if (lp != null) {
            lp.height = targetHeight
            sheet.layoutParams = lp
        }

        BottomSheetBehavior.from(sheet).also { behavior ->
            behavior.peekHeight = targetHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // Any state change away from expanded, or any slide below the expanded position
            // (negative offset), immediately requests expanded again.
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
    }

    /**
     * The ratio applies to screen height minus nav bar. For example, (2400 − 120) × 0.85 = 1938
     * px; toInt truncates the fraction.
     */
    private fun sheetMaxHeight(): Int {
        val height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getNavBarHeight(context)
        return (height * SHEET_HEIGHT_RATIO).toInt()
    }

    private fun bindViews() {
        searchEt = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_search)
        refreshLayout = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_refresh)
        recyclerView = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_recycler)
        emptyLayout = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_empty)
        addTv = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_add)
        confirmTv = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_confirm)
        publicSwitch = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_public_switch)
        publicTipsView = findViewById(com.dortefen.client.module.number.publish.R.id.contact_select_public_tips)
        bindPublicContactSwitch()

        adapter = ContactSelectAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // 避免 notifyItemChanged 整项闪烁，并拦截父布局触摸
        recyclerView?.itemAnimator = null
        // Returning false lets the RecyclerView still handle the touch itself; the disallow
        // request only stops parents from intercepting its scroll gestures.
        recyclerView?.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Pull-to-refresh is off; refreshes only happen through loadList(true), and the layout is
        // used only for load-more.
        refreshLayout?.setEnableRefresh(false)
        // Starts disabled because nothing is selected until the first page arrives.
        updateConfirmButtonState()
    }

    /**
     * The checkbox starts from the constructor value and each tap flips it; the tips icon opens
     * the explanation popup.
     */
    private fun bindPublicContactSwitch() {
        applyPublicSwitch(isSwitchOpen)
        publicSwitch?.setOnClickListener {
            applyPublicSwitch(!isSwitchOpen)
        }
        publicTipsView?.setOnClickListener { showPublicContactTipPopup() }
    }

    private fun applyPublicSwitch(isOpen: Boolean) {
        isSwitchOpen = isOpen
        publicSwitch?.setImageResource(if (isOpen) R.drawable.zpb_publish_contacts_checkbox_selected else R.drawable.zpb_publish_contacts_checkbox_no_selected)
    }

    /**
     * The popup is created once and reused, and its text is set again on every show. A null or
     * blank tip falls back to DEFAULT_PUBLIC_CONTACT_TIP.
     */
    private fun showPublicContactTipPopup() {
        val anchor = publicTipsView ?: return
        val tipText = publicContactTipText?.trim().orEmpty().ifEmpty {
            DEFAULT_PUBLIC_CONTACT_TIP
        }
        if (publicTipPopup == null) {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.cm_number_publish_step_contacts_poplayout, null)
            publicTipPopup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        }
        val popup = publicTipPopup ?: return
        val contentView = popup.contentView ?: return
        contentView.findViewById<TextView>(R.id.cm_number_publish_phone_tips)?.text = tipText
        // The content is measured before showing so that its size can place the popup above the
        // anchor.
        contentView.measure(
            makeDropDownMeasureSpec(popup.width),
            makeDropDownMeasureSpec(popup.height),
        )
        // This centres the popup horizontally on the anchor. For example, content 300 px and
        // anchor 40 px give -(260 / 2) = -130 with integer division.
        val xOffset = -(Math.abs(contentView.measuredWidth - anchor.width) / 2)
        // The drop-down normally starts below the anchor; shifting up by content height plus
        // anchor height puts it directly above.
        val yOffset = -(contentView.measuredHeight + anchor.height)
        popup.showAsDropDown(anchor, xOffset, yOffset, Gravity.TOP or Gravity.START)
    }

    /**
     * The popup was created with WRAP_CONTENT, so the content is measured UNSPECIFIED at its
     * natural size; any other value is treated as an exact size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }

    private fun bindListeners() {
        addTv?.setOnClickListener { openAddDialog(null) }
        confirmTv?.setOnClickListener { onConfirmClick() }

        refreshLayout?.setOnLoadMoreListener { loadList(false) }

        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Non-digits are stripped by writing the filtered text back. That setText re-enters
            // this watcher with clean text, which then schedules the search, so the early return
            // avoids scheduling twice.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filtered = s?.toString()?.filter { it.isDigit() } ?: ""
                if (filtered != s?.toString()) {
                    searchEt?.setText(filtered)
                    searchEt?.setSelection(filtered.length)
                    return
                }
                // Each change cancels the pending search and posts a new one, so a search runs 500
                // ms after the last edit.
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
                searchRunnable = Runnable { loadList(true) }
                searchHandler.postDelayed(searchRunnable!!, 500L)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        setOnDismissListener { callback.onDismissed() }
    }

    /**
     * If a request is in flight, a refresh disposes it, bumps the sequence so any late callback is
     * ignored, and continues. A load-more just stops the spinner and returns.
     */
    private fun loadList(refresh: Boolean) {
        if (listLoading) {
            if (refresh) {
                listRequestDisposable?.dispose()
                listRequestSeq++
                listLoading = false
            } else {
                finishLoadMore()
                return
            }
        }
        loadContactList(refresh)
    }

    /**
     * Uses the current pick's phone if it is non-empty, otherwise the constructor's selectedPhone,
     * which may be null; this value is sent with the list request.
     */
    private fun preferSelectedPhone(): String? {
        currentSelected?.phone?.takeIf { it.isNotEmpty() }?.let { return it }
        return selectedPhone
    }

    /**
     * Builds the page request for the current pageIndex and keyword, then maps the response into a
     * ContactListPagePayload.
     */
    private fun loadContactList(refresh: Boolean) {
        prepareListRequest(refresh)
        val request = NRContactListTask(
            pageIndex,
            preferSelectedPhone(),
            searchKeyword.ifEmpty { null },
            null,
        ).exec1()
            .map { response ->
                ContactListPagePayload(
                    registerPhone = response.registerPhone,
                    list = response.list as List<ContactItem>?,
                    tip = response.tip,
                )
            }
        requestContactListPage(refresh, request)
    }

    /**
     * A refresh resets the page index and the no-more-data flag. The keyword is read from the
     * field at request time, so a debounced search uses the final text.
     */
    private fun prepareListRequest(refresh: Boolean) {
        if (refresh) {
            pageIndex = NRContactListTask.FIRST_PAGE_INDEX
            refreshLayout?.resetNoMoreData()
        }
        listLoading = true
        searchKeyword = searchEt?.text?.toString()?.trim().orEmpty()
    }

    /**
     * Disposes any earlier subscription before starting, and runs the request on the IO scheduler
     * with results delivered on the main thread.
     */
    private fun requestContactListPage(refresh: Boolean, request: Observable<ContactListPagePayload>) {
        listRequestDisposable?.dispose()
        val seq = ++listRequestSeq
        val disposable = request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { payload ->
                    if (seq != listRequestSeq) return@subscribe
                    listLoading = false
                    // Only non-empty registerPhone and tip values replace the stored ones; empty
                    // or null values keep what was there before.
                    payload.registerPhone?.takeIf { it.isNotEmpty() }?.let {
                        listRegisterPhone = it
                    }
                    payload.tip?.takeIf { it.isNotEmpty() }?.let {
                        publicContactTipText = it
                    }
                    applyListPage(refresh, payload.list)
                },
                { throwable ->
                    if (seq != listRequestSeq) return@subscribe
                    // On error the list and pageIndex stay unchanged, so the next load-more asks
                    // for the same page again.
                    listLoading = false
                    finishLoadMore()
                    NetUtils.netErrorTip(throwable)
                },
            )
        listRequestDisposable = disposable
        addDisposable(disposable)
    }

    /**
     * A refresh replaces the list and a load-more appends to it; pageIndex advances only when the
     * page is non-empty.
     */
    private fun applyListPage(refresh: Boolean, list: List<ContactItem>?) {
        if (refresh) {
            contactList.clear()
        }
        val oldCount = contactList.size
        if (ArrayUtils.getSize(list) > 0) {
            contactList.addAll(list!!)
            pageIndex += 1
        }
        syncSelection()
        // For a refresh the whole list is rebound. If the list grew from 20 to 35,
        // notifyItemRangeInserted(20, 15) is used. If nothing was added, everything is rebound,
        // because syncSelection may have changed the selected flags.
        if (refresh) {
            adapter?.notifyDataSetChanged()
        } else if (contactList.size > oldCount) {
            adapter?.notifyItemRangeInserted(oldCount, contactList.size - oldCount)
        } else {
            adapter?.notifyDataSetChanged()
        }
        if (refresh) {
            // After a refresh the list returns to the top so the first page is visible.
            recyclerView?.scrollToPosition(0)
        }
        updateEmptyState()
        finishLoadMore()
        // 不足一页视为没有更多数据
        if (ArrayUtils.getSize(list) < 20) {
            // A null, empty or short page ends paging. For example, a page of 12 items disables
            // further load-more until the next refresh.
            refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun finishLoadMore() {
        refreshLayout?.finishLoadMore()
    }

    /**
     * The one-shot phone is taken and cleared, so it only applies to the first page load after an
     * add or activation.
     */
    private fun syncSelection() {
        val oneShot = oneShotPreferPhone
        if (oneShot != null) {
            oneShotPreferPhone = null
        }
        val preferPhone = oneShot ?: resolveActivePreferPhone()
        var selected: ContactItem? = null
        // A row is marked selected only if the preferred phone is non-empty and equal to its
        // phone. If several rows share that phone, the last one becomes currentSelected. If none
        // match, currentSelected becomes null and confirm is disabled.
        contactList.forEach { item ->
            if (item == null) return@forEach
            item.setSelected(!TextUtils.isEmpty(preferPhone) &&
                TextUtils.equals(preferPhone, item.phone))
            if (item.isSelected()) selected = item
        }
        currentSelected = selected
        updateConfirmButtonState()
    }

    /**
     * 当前应选中的号码：用户手动选过则只认当前选中项，否则回落到弹窗传入的 [selectedPhone]。
     */
    private fun resolveActivePreferPhone(): String? {
        val userPick = currentSelected?.phone?.takeIf { it.isNotEmpty() }
        // After a manual pick, a missing pick stays null instead of reverting to the phone passed
        // in.
        if (userHasManualSelection) {
            return userPick
        }
        return userPick ?: selectedPhone?.takeIf { it.isNotEmpty() }
    }

    /** 刷新后要保留的选中号码；与刚绑定/激活的号码相同时不保留。 */
    private fun resolveRetainSelectionPhone(phoneJustBoundOrActivated: String?): String? {
        // Example: A is selected and B was just bound, so A is kept. If A itself was just bound or
        // activated, the result is null, and syncSelection falls back to resolveActivePreferPhone.
        val candidate = resolveActivePreferPhone() ?: return null
        if (!TextUtils.isEmpty(phoneJustBoundOrActivated) &&
            TextUtils.equals(candidate, phoneJustBoundOrActivated)
        ) {
            return null
        }
        return candidate
    }

    private fun updateConfirmButtonState() {
        val hasSelected = !TextUtils.isEmpty(currentSelected?.phone)
        confirmTv?.isEnabled = hasSelected
        // A disabled confirm button is dimmed to 30% opacity.
        confirmTv?.alpha = if (hasSelected) 1f else 0.3f
    }

    /**
     * 只刷新选中状态变化的行（带 [PAYLOAD_STATE]），避免整表重绑闪烁。
     */
    private fun refreshSelectionState(previousPhone: String?) {
        // The ordered set removes the duplicate when the previous and current phones are the same
        // row, so that row is notified only once.
        val positions = LinkedHashSet<Int>()
        findPositionByPhone(previousPhone)?.let { positions.add(it) }
        findPositionByPhone(currentSelected?.phone)?.let { positions.add(it) }
        // The payload routes the rebind to the partial path, which normally updates only the check
        // state.
        positions.forEach { position ->
            adapter?.notifyItemChanged(position, PAYLOAD_STATE)
        }
    }

    /**
     * Returns null for an empty phone or when no row has it; when several rows match, the first
     * index wins.
     */
    private fun findPositionByPhone(phone: String?): Int? {
        if (TextUtils.isEmpty(phone)) return null
        val index = contactList.indexOfFirst { TextUtils.equals(it.phone, phone) }
        return if (index >= 0) index else null
    }

    /**
     * Exactly one of the empty view and the list is visible.
     */
    private fun updateEmptyState() {
        val empty = contactList.isEmpty()
        emptyLayout?.visibility = if (empty) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * Checks run in a fixed order. The extra status checks are needed because syncSelection can
     * select a row by phone whatever its status, not only through a click.
     */
    private fun onConfirmClick() {
        val selected = currentSelected
        if (selected == null || TextUtils.isEmpty(selected.phone)) {
            ZPToast.showToast("请选择联系人")
            return
        }
        if (selected.isInvalidNewFlow()) {
            showActivateConfirmDialog(selected)
            return
        }
        if (selected.isAuditingNewFlow()) {
            ZPToast.showToast("审核中，暂不可选")
            return
        }
        if (!selected.canFillBackNewFlow()) {
            ZPToast.showToast("只能选择正常状态的联系人")
            return
        }
        // Passes !isSwitchOpen, so an open switch reports false for isNotOpenContact.
        dismiss()
        callback.onSelected(selected, !isSwitchOpen)
    }

    /**
     * Does nothing if no host Activity can be found.
     */
    private fun showActivateConfirmDialog(item: ContactItem) {
        val activity = findHostActivity(context) ?: return
        // lateinit lets the callback, which is built before the dialog exists, refer to it;
        // onActivate can only run after the assignment.
        lateinit var confirmDialog: ContactActivateConfirmDialog
        confirmDialog = ContactActivateConfirmDialog(
            activity,
            object : ContactActivateConfirmDialog.Callback {
                override fun onActivate() {
                    requestActivateSendSms(activity, item, confirmDialog)
                }

                override fun onCancelled() {}
            },
        )
        confirmDialog.showOnHostActivity()
    }

    /**
     * Preconditions: the phone must be exactly 11 characters and the name must be non-empty,
     * otherwise a toast is shown and nothing is sent. The busy state is cleared on both success
     * and error.
     */
    private fun requestActivateSendSms(
        activity: Activity,
        item: ContactItem,
        confirmDialog: ContactActivateConfirmDialog,
    ) {
        val phone = item.phone.orEmpty()
        if (phone.length != 11) {
            ZPToast.showToast("手机号无效")
            return
        }
        val name = item.resolveBindName()
        val genderCode = item.gender
        if (name.isNullOrEmpty()) {
            ZPToast.showToast("联系人姓名缺失，无法激活")
            return
        }
        setOnBusy(true)
        addDisposable(
            ContactBindRepository.sendSms(phone, name, genderCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        setOnBusy(false)
                        if (!result.isPass()) {
                            ZPToast.showToast(result.failMsg ?: "激活失败")
                            return@subscribe
                        }
                        // When the SMS step is skipped, the confirm dialog is closed without its
                        // dismiss listener and binding happens directly, with no code and no
                        // responseId.
                        if (result.skipSms) {
                            confirmDialog.setOnDismissListener(null)
                            confirmDialog.dismiss()
                            bindAfterActivate(activity, item, phone, name, genderCode, null, null)
                            return@subscribe
                        }
                        // If the result neither skips nor needs verification, nothing more happens
                        // and the confirm dialog stays open.
                        if (!result.needVerifySms()) return@subscribe
                        result.tip?.takeIf { it.isNotEmpty() }?.let { ZPToast.showToast(it) }
                        val responseId = result.responseId
                        // 确认弹窗关闭后再打开验证码弹窗
                        confirmDialog.setOnDismissListener {
                            confirmDialog.setOnDismissListener(null)
                            openActivateVerifyDialog(activity, item, responseId, phone)
                        }
                        confirmDialog.dismiss()
                    },
                    { throwable ->
                        setOnBusy(false)
                        NetUtils.netErrorTip(throwable)
                    },
                )
        )
    }

    /**
     * Binds with the SMS code and responseId, which are both null on the skip path; success goes
     * through onActivateBound, like the verify path does.
     */
    private fun bindAfterActivate(
        activity: Activity,
        item: ContactItem,
        phone: String,
        name: String,
        genderCode: Int,
        smsCode: String?,
        responseId: String?,
    ) {
        setOnBusy(true)
        addDisposable(
            ContactBindRepository.bind(phone, name, genderCode, smsCode, responseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bound ->
                        setOnBusy(false)
                        onActivateBound(bound)
                    },
                    { throwable ->
                        setOnBusy(false)
                        NetUtils.netErrorTip(throwable)
                    },
                )
        )
    }

    /**
     * The refresh and toast are posted through runAfterSheetReady rather than run inside the bind
     * callback.
     */
    private fun onActivateBound(bound: ContactItem) {
        runAfterSheetReady {
            refreshFirstPageAfterContactChanged(bound)
            ZPToast.showToast("激活成功")
        }
    }

    /**
     * Opens the add dialog in activate, verify-only mode, prefilled from the row and carrying the
     * responseId from the SMS step.
     */
    private fun openActivateVerifyDialog(
        activity: Activity,
        item: ContactItem,
        responseId: String?,
        phone: String,
    ) {
        val verifyDialog = ContactAddVerifyDialog(
            activity,
            prefillPhone = phone,
            prefillName = item.resolveBindName(),
            prefillGender = item.resolveBindGenderLabel(),
            prefillGenderCode = item.gender,
            activateMode = true,
            verifyOnly = true,
            initialResponseId = responseId,
            verifyDisplayPhone = phone,
            callback = object : ContactAddVerifyDialog.Callback {
                override fun onBound(bound: ContactItem) {
                    bound?.let { onActivateBound(it) }
                }

                override fun onCancelled() {}
            },
        )
        verifyDialog.showOnHostActivityAfter(activity.window?.decorView)
    }

    /**
     * Cancels the pending search before clearing the text, so the old keyword cannot trigger a
     * load.
     */
    private fun refreshFirstPageAfterContactChanged(justBoundOrActivated: ContactItem? = null) {
        cancelSearchDebounce()
        searchEt?.text?.clear()
        searchKeyword = ""
        // The retained phone must be computed before currentSelected is cleared, because
        // resolveActivePreferPhone reads it. The merge shows the new contact immediately, before
        // the reload replaces the list.
        oneShotPreferPhone = resolveRetainSelectionPhone(justBoundOrActivated?.phone)
        currentSelected = null
        if (justBoundOrActivated != null) {
            mergeBoundContact(justBoundOrActivated)
        }
        pageIndex = NRContactListTask.FIRST_PAGE_INDEX
        loadList(true)
    }

    /** 把刚绑定/激活的联系人合并进当前列表：已存在则更新，不存在且状态正常则插到首位。 */
    private fun mergeBoundContact(bound: ContactItem) {
        // Contacts with no phone are ignored.
        val phone = bound.phone.orEmpty()
        if (phone.isEmpty()) return
        var found = false
        contactList.forEach { item ->
            if (item != null && TextUtils.equals(item.phone, phone)) {
                found = true
                // A contact whose bound status cannot be filled back gets state 1; otherwise the
                // bound state is copied.
                item.state = if (bound.canFillBackNewFlow()) bound.state else 1
                if (!bound.name.isNullOrBlank()) item.name = bound.name
                // Gender is updated only for codes 1 or 2, the name only when non-blank, and
                // contactId only when positive.
                if (bound.gender == 1 || bound.gender == 2) {
                    item.gender = ContactItem.sanitizeBindGenderCode(bound.gender)
                }
                if (bound.contactId > 0L) item.contactId = bound.contactId
            }
        }
        // An unknown contact is inserted at the top, unselected, only if its status allows filling
        // back; otherwise nothing is added.
        if (!found && bound.canFillBackNewFlow()) {
            bound.setSelected(false)
            contactList.add(0, bound)
            adapter?.notifyItemInserted(0)
            updateEmptyState()
        }
    }

    /** 把操作 post 到窗口消息队列执行；取不到 decorView 时直接执行。 */
    private fun runAfterSheetReady(action: () -> Unit) {
        // Uses the sheet's own window first, then the host Activity's window.
        val target = window?.decorView ?: findHostActivity(context)?.window?.decorView
        if (target != null) {
            target.post(action)
        } else {
            action()
        }
    }

    /** 用于标记绑定标签的注册号：优先列表接口返回的，其次构造传入的 */
    private fun resolveRegisterPhone(): String? {
        listRegisterPhone?.takeIf { it.isNotEmpty() }?.let { return it }
        return registerPhone?.takeIf { it.isNotEmpty() }
    }

    /**
     * 打开添加/激活联系人弹窗，绑定成功后刷新首页并提示。
     */
    private fun openAddDialog(prefillPhone: String?, activateMode: Boolean = false) {
        val activity = findHostActivity(context) ?: return
        val dialog = ContactAddVerifyDialog(
            activity,
            prefillPhone = prefillPhone,
            activateMode = activateMode,
            callback = object : ContactAddVerifyDialog.Callback {
                override fun onBound(item: ContactItem) {
                    runAfterSheetReady {
                        refreshFirstPageAfterContactChanged(justBoundOrActivated = item)
                        ZPToast.showToast(if (activateMode) "激活成功" else "添加成功")
                    }
                }

                override fun onCancelled() {}
            },
        )
        dialog.showOnHostActivity()
    }

    /**
     * Stops the pending search and any in-flight list request, and closes the tip popup if it is
     * showing, before the dialog itself closes.
     */
    override fun dismiss() {
        cancelSearchDebounce()
        listRequestDisposable?.dispose()
        if (publicTipPopup?.isShowing == true) {
            publicTipPopup?.dismiss()
        }
        super.dismiss()
    }

    private fun cancelSearchDebounce() {
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        searchRunnable = null
    }

    /**
     * An inner class, so it reads contactList and the selection state directly from the sheet.
     */
    private inner class ContactSelectAdapter :
        RecyclerView.Adapter<ContactSelectAdapter.VH>() {

        @androidx.annotation.NonNull
        override fun onCreateViewHolder(
            @androidx.annotation.NonNull parent: ViewGroup,
            viewType: Int,
        ): VH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cm_number_publish_contact_select_item, parent, false)
            return VH(itemView)
        }

        override fun getItemCount(): Int = contactList.size

        override fun onBindViewHolder(
            @androidx.annotation.NonNull holder: VH,
            position: Int,
        ) {
            holder.bind(contactList[position], true)
        }

        /**
         * Empty payloads mean a full bind. Any payload leads to bind(full = false), which still
         * rebinds content if the holder last showed a different phone.
         */
        override fun onBindViewHolder(
            @androidx.annotation.NonNull holder: VH,
            position: Int,
            @androidx.annotation.NonNull payloads: MutableList<Any>,
        ) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.bind(contactList[position], false)
            }
        }

        inner class VH(@androidx.annotation.NonNull itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            private val rowView: LinearLayout = itemView.findViewById(R.id.contact_select_item_row)
            private val checkView: View = itemView.findViewById(R.id.contact_select_item_check)
            private val phoneRow: LinearLayout = itemView.findViewById(R.id.contact_select_item_phone_row)
            private val phoneTv: TextView = itemView.findViewById(R.id.contact_select_item_phone)
            private val nameTv: TextView = itemView.findViewById(R.id.contact_select_item_name)
            private val bindTag: TextView = itemView.findViewById(R.id.contact_select_item_bind_tag)
            private val invalidTag: TextView = itemView.findViewById(R.id.contact_select_item_invalid_tag)
            private val colorNameNormal = ResourcesCompat.getColor(
                itemView.resources,
                com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color,
                null,
            )
            private val colorNameDisabled = ResourcesCompat.getColor(
                itemView.resources,
                com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color,
                null,
            )
            private val colorPhoneNormal = ResourcesCompat.getColor(
                itemView.resources,
                com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color,
                null,
            )
            private val colorPhoneDisabled = ResourcesCompat.getColor(
                itemView.resources,
                com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color,
                null,
            )
            private val phoneRowNameGap = itemView.resources.getDimensionPixelSize(
                com.dortefen.client.module.number.publish.R.dimen.dp_4,
            )

            /** 姓名/无姓名两种布局结构不同，仅在切换时调整，避免每条都 requestLayout */
            private var appliedNameLayoutWithName = -1
            /**
             * Phone last bound with full content; a partial bind skips bindContent while the row
             * still shows the same contact.
             */
            private var boundPhone: String? = null

            init {
                itemView.setOnClickListener {
                    // getOrNull ignores clicks that report no valid position.
                    val position = adapterPosition
                    val item = contactList.getOrNull(position) ?: return@setOnClickListener
                    // The previous phone is captured before syncSelection changes currentSelected,
                    // so both the old row and the new row get refreshed.
                    val previousSelectedPhone = currentSelected?.phone
                    when {
                        // Invalid rows start activation and auditing rows only show a toast;
                        // neither changes the selection. Any other row is selected, even one that
                        // onConfirmClick later rejects.
                        item.isInvalidNewFlow() -> showActivateConfirmDialog(item)
                        item.isAuditingNewFlow() -> ZPToast.showToast("审核中，暂不可选")
                        else -> {
                            currentSelected = item
                            userHasManualSelection = true
                            syncSelection()
                            refreshSelectionState(previousSelectedPhone)
                        }
                    }
                }
            }

            fun bind(item: ContactItem?, full: Boolean) {
                if (item == null) return
                if (full || boundPhone != item.phone) {
                    bindContent(item)
                    boundPhone = item.phone
                }
                bindInteractiveState(item)
            }

            /**
             * Disabled means invalid or auditing. The bind tag is never shown on disabled rows;
             * otherwise it shows for the register default item or when the phone equals
             * resolveRegisterPhone.
             */
            private fun bindContent(item: ContactItem) {
                val inactive = item.isInvalidNewFlow()
                val auditing = item.isAuditingNewFlow()
                val disabled = inactive || auditing

                val hasName = item.hasDisplayName()
                val firstRegisterPhone = resolveRegisterPhone()
                val showBindTag = when {
                    disabled -> false
                    item.isRegisterDefaultItem() -> true
                    !firstRegisterPhone.isNullOrEmpty() &&
                        TextUtils.equals(firstRegisterPhone, item.phone) -> true
                    else -> false
                }

                // The -1 start value forces the first bind to apply one layout. With a name, the
                // phone is 14sp with a top gap and the row is top-aligned; without a name, the
                // phone is 18sp and vertically centred.
                if (appliedNameLayoutWithName != if (hasName) 1 else 0) {
                    appliedNameLayoutWithName = if (hasName) 1 else 0
                    if (hasName) {
                        nameTv.visibility = View.VISIBLE
                        updatePhoneRowMargin(phoneRowNameGap)
                        phoneTv.textSize = 14f
                        rowView.gravity = Gravity.TOP
                    } else {
                        nameTv.visibility = View.GONE
                        updatePhoneRowMargin(0)
                        phoneTv.textSize = 18f
                        rowView.gravity = Gravity.CENTER_VERTICAL
                    }
                }

                if (hasName) {
                    nameTv.text = item.name
                    nameTv.setTextColor(if (disabled) colorNameDisabled else colorNameNormal)
                }

                // Without a name the phone takes the name colors, since it is then the row's main
                // text.
                phoneTv.setTextColor(
                    when {
                        !hasName && disabled -> colorNameDisabled
                        !hasName -> colorNameNormal
                        disabled -> colorPhoneDisabled
                        else -> colorPhoneNormal
                    },
                )
                phoneTv.text = item.phone.orEmpty()

                // The invalid tag is shown for invalid rows only, not for auditing ones.
                invalidTag.visibility = if (inactive) View.VISIBLE else View.GONE
                bindTag.visibility = if (showBindTag) View.VISIBLE else View.GONE
            }

            /**
             * Invalid rows show the unable drawable and are disabled. Auditing rows are disabled
             * but still show the selected or unselected drawable.
             */
            private fun bindInteractiveState(item: ContactItem) {
                when {
                    item.isInvalidNewFlow() -> {
                        checkView.setBackgroundResource(R.drawable.zpb_publish_round_checkbox_unable)
                        checkView.isEnabled = false
                    }
                    else -> {
                        checkView.isEnabled = !item.isAuditingNewFlow()
                        val bg = if (item.isSelected()) {
                            R.drawable.zpb_publish_ic_map_item_select
                        } else {
                            R.drawable.zpb_publish_ic_map_item_unselect
                        }
                        checkView.setBackgroundResource(bg)
                    }
                }
            }

            /**
             * Returns early when the params have no margins or the margin is unchanged, so setting
             * layoutParams does not trigger a needless relayout.
             */
            private fun updatePhoneRowMargin(topMarginPx: Int) {
                val lp = phoneRow.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                if (lp.topMargin == topMarginPx) return
                lp.topMargin = topMarginPx
                phoneRow.layoutParams = lp
            }
        }
    }


    /**
     * Only a non-empty payload list matters to onBindViewHolder; the payload's value itself is
     * never read.
     */
    companion object {
        /** 局部刷新 payload：号码未变时只更新勾选状态 */
        private const val PAYLOAD_STATE = "state"
        private const val DEFAULT_PUBLIC_CONTACT_TIP =
            "不公开联系方式后求职者将无法拨通您的电话，请谨慎使用"

        /** 底部弹窗高度占屏（不含导航栏）比例 */
        private const val SHEET_HEIGHT_RATIO = 0.85f
    }
}
