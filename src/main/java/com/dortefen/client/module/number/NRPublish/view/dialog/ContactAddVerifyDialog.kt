/*
 * Runs a bottom-sheet flow that collects a contact's surname, mobile number and gender, asks for
 * an SMS code, then binds the contact with that code and reports the outcome through Callback. The
 * init block wires the views, applies prefill, and opens either the profile panel or, in
 * verifyOnly mode, the verify panel with the given response id. A send goes through onSendClicked
 * to handleSendSmsResult. That step either binds at once when SMS is skipped, or stores responseId
 * and switches to the verify panel with a 60-second resend countdown. A complete code leads
 * through onVerifySubmit to doBind, which dismisses and calls onBound on success. uiState, the two
 * in-flight flags and fixedSheetHeight are shared across these steps to keep buttons, layout and
 * requests consistent.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.NRPublish.view.widgets.ContactSmsCodeInputView
import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.common.bean.ContactSendSmsResult
import com.dortefen.client.module.number.publish.R
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.dialog.PublishTagListDialog
import com.dortefen.client.module.number.publish.view.dialog.RxBottomSheetDialog
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 发布页新增联系人：添加页（姓名+手机号）→ 验证页（短信验证码）。
 * 仅验证模式只展示验证页；业务 response_id 为短信接口返回的 [ContactSendSmsResult.getResponseId]。
 */
class ContactAddVerifyDialog(
    context: Context,
    private val prefillPhone: String? = null,
    private val prefillName: String? = null,
    private val prefillGender: String? = null,
    private val prefillGenderCode: Int? = null,
    private val activateMode: Boolean = false,
    private val verifyOnly: Boolean = false,
    private val initialResponseId: String? = null,
    private val verifyDisplayPhone: String? = null,
    private val callback: Callback,
) : RxBottomSheetDialog(context, R.style.cm_number_publish_title_style), ITracePage {

    /**
     * Receives the outcome. onBound runs after a successful bind, posted to the host window when
     * one is found. onCancelled is called only from the close icon.
     */
    interface Callback {
        fun onBound(item: ContactItem)
        fun onCancelled()
    }

    /**
     * Selects the visible panel. updateSendButtonState acts only in PROFILE, the stored sheet
     * height is taken only in PROFILE, and onSendClicked sends from VERIFY only as a resend.
     */
    private enum class UiState {
        PROFILE,
        VERIFY,
    }

    private var uiState = UiState.PROFILE
    /**
     * Comes from initialResponseId in verifyOnly mode or from a passing send-SMS result, and is
     * passed to bind together with the code.
     */
    private var responseId: String? = null
    /** 验证页短信提示对应的手机号（手动验证时不依赖输入框） */
    private var smsTipPhone: String? = verifyDisplayPhone?.takeIf { isValidMobilePhone(it) }
        ?: prefillPhone?.takeIf { isValidMobilePhone(it) }

    /**
     * 0 means no gender chosen. 1 and 2 correspond to the two gender buttons in selectGenderCode.
     * It is always stored after ContactItem.sanitizeBindGenderCode.
     */
    private var genderCode = 0

    private var containerLayout: LinearLayout? = null
    private var titleTv: TextView? = null
    private var closeIv: ImageView? = null
    private var verifyTipTv: TextView? = null
    private var profilePanel: LinearLayout? = null
    private var verifyPanel: LinearLayout? = null
    private var nameEt: EditText? = null
    private var phoneEt: EditText? = null
    private var genderMr: TextView? = null
    private var genderMs: TextView? = null
    private var errorRow: LinearLayout? = null
    private var errorTv: TextView? = null
    private var sendBtn: ShapeTextView? = null
    private var smsCodeInput: ContactSmsCodeInputView? = null
    private var resendTv: TextView? = null
    private var countDownTimer: CountDownTimer? = null
    private var sendSmsDisposable: Disposable? = null
    private var bindDisposable: Disposable? = null
    /**
     * Set while a bind request runs, so a second completed code entry cannot start a parallel
     * bind.
     */
    private var bindInFlight = false
    /** 添加页发送验证码请求中，禁止重复发起 */
    private var sendRequestInFlight = false
    /** 添加页展开高度，验证页复用 */
    private var fixedSheetHeight: Int? = null

    /**
     * Order matters here. Views must be found before listeners and prefill use them, and
     * applyPrefill calls selectGenderCode, which already refreshes the send button.
     */
    init {
        setContentView(R.layout.cm_number_publish_contact_add_dialog)
        setCanceledOnTouchOutside(false)
        applyContactSheetRadiusBg(this)
        bindViews()
        bindListeners()
        applyPrefill()
        // Verify-only mode skips the profile panel and reuses the caller's response id for the
        // bind request.
        if (verifyOnly) {
            responseId = initialResponseId
            showVerify()
        } else {
            showProfile()
            updateSendButtonState()
        }
    }

    /**
     * The sheet is sized once the dialog starts. In verifyOnly mode handleSendSmsResult has not
     * run, so the countdown and code focus are started here instead.
     */
    override fun onStart() {
        super.onStart()
        expandBottomSheetToContent()
        if (verifyOnly) {
            startCountDown()
            smsCodeInput?.requestInputFocus()
        }
    }

    /** 弹窗高度按内容自适应，范围 30%～75% 屏高，并设置 peekHeight 展开 */
    private fun expandBottomSheetToContent() {
        val sheet = delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val container = containerLayout ?: return
        // Posted so the container has been laid out. A width of 0 falls back to the display width.
        // Example: on a 2000 px screen the bounds are 600 and 1500, so a measured 1800 px is
        // clamped to 1500.
        container.post {
            val screenHeight = PublishTagListDialog.getScreenHeight(context)
            val minH = (screenHeight * 0.3f).toInt()
            val maxH = (screenHeight * 0.75f).toInt()
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                container.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY,
            )
            container.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            var targetH = container.measuredHeight.coerceIn(minH, maxH)
            val fixed = fixedSheetHeight
            // The profile height is remembered and reused for the verify panel, so the sheet keeps
            // its size when switching. If verify is shown first there is no stored value, and the
            // clamped measured height is used.
            if (uiState == UiState.PROFILE) {
                fixedSheetHeight = targetH
            } else if (fixed != null) {
                targetH = fixed
            }

            container.layoutParams?.let { it.height = targetH; container.layoutParams = it }
            sheet.layoutParams?.let { it.height = targetH; sheet.layoutParams = it }
            // Peek height equals the target and hiding is turned off, so the sheet opens fully and
            // cannot be dragged away.
            BottomSheetBehavior.from(sheet).apply {
                peekHeight = targetH
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        }
    }

    private fun bindViews() {
        containerLayout = findViewById(R.id.contact_add_container)
        titleTv = findViewById(R.id.contact_add_title)
        closeIv = findViewById(R.id.contact_add_close)
        verifyTipTv = findViewById(R.id.contact_add_verify_tip)
        profilePanel = findViewById(R.id.contact_add_profile_panel)
        verifyPanel = findViewById(R.id.contact_add_verify_panel)
        nameEt = findViewById(R.id.contact_add_name)
        phoneEt = findViewById(R.id.contact_add_phone)
        genderMr = findViewById(R.id.contact_add_gender_mr)
        genderMs = findViewById(R.id.contact_add_gender_ms)
        errorRow = findViewById(R.id.contact_add_error_row)
        errorTv = findViewById(R.id.contact_add_error)
        sendBtn = findViewById(R.id.contact_add_send)
        smsCodeInput = findViewById(R.id.contact_add_sms_code_input)
        resendTv = findViewById(R.id.contact_add_resend)
    }

    private fun bindListeners() {
        closeIv?.setOnClickListener { finishCancel() }

        genderMr?.setOnClickListener { selectGenderCode(1) }
        genderMs?.setOnClickListener { selectGenderCode(2) }

        // The isEnabled check drops clicks on a disabled button, such as while a send is in
        // flight.
        sendBtn?.setOnClickListener {
            if (sendBtn?.isEnabled != true) return@setOnClickListener
            onSendClicked()
        }
        // 短信验证页「重新发送」直接请求接口发送
        resendTv?.setOnClickListener {
            if (resendTv?.isEnabled != true) return@setOnClickListener
            onSendClicked(fromResend = true)
        }
        // Each completed code entry submits immediately. There is no separate confirm button in
        // this flow.
        smsCodeInput?.setCallback(object : ContactSmsCodeInputView.Callback {
            override fun onCodeChanged(code: String) {}

            override fun onCodeComplete(code: String) {
                onVerifySubmit(code)
            }
        })

        // Any phone edit hides a visible error, and the send button is re-evaluated after the
        // change.
        val phoneWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError()
            }

            override fun afterTextChanged(s: Editable?) = updateSendButtonState()
        }
        nameEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearError()
            }

            // Disallowed characters are removed by rewriting the text. setText re-enters this
            // watcher with an unchanged string, which then reaches updateSendButtonState, so the
            // early return does not skip it. Example: typing '李a' becomes '李'.
            override fun afterTextChanged(s: Editable?) {
                val raw = s?.toString().orEmpty()
                val filtered = sanitizeSurname(raw)
                if (filtered != raw) {
                    nameEt?.setText(filtered)
                    nameEt?.setSelection(filtered.length)
                    return
                }
                updateSendButtonState()
            }
        })
        phoneEt?.addTextChangedListener(phoneWatcher)
    }

    /**
     * Outside the add flow, the name and phone fields are disabled so the prefilled values are
     * used as given. Only the add flow lets the user edit them.
     */
    private fun applyPrefill() {
        if (!TextUtils.isEmpty(prefillPhone)) {
            phoneEt?.setText(prefillPhone)
        }
        val addFlow = isAddFlow()
        phoneEt?.isEnabled = addFlow
        if (!TextUtils.isEmpty(prefillName)) {
            nameEt?.setText(sanitizeSurname(prefillName!!))
        }
        nameEt?.isEnabled = addFlow
        selectGenderCode(resolvePrefillGenderCode())
        applyActivateGenderLock()
    }

    /** 添加新联系人：姓名/手机号/性别须用户确认或选择 */
    private fun isAddFlow(): Boolean = !activateMode && !verifyOnly

    /**
     * 添加流程未选定性别时返回 0。
     */
    private fun resolvePrefillGenderCode(): Int {
        // The add flow ignores any prefilled gender so the user must pick one. Otherwise an
        // explicit code takes priority over the gender text.
        if (isAddFlow()) return 0
        if (prefillGenderCode != null) {
            return ContactItem.sanitizeBindGenderCode(prefillGenderCode)
        }
        return ContactItem.normalizeBindGenderCode(prefillGender?.trim())
    }

    /** 非添加流程带入旧性别后锁定 */
    private fun applyActivateGenderLock() {
        // Buttons are locked only outside the add flow and only when a valid gender was carried
        // in. Otherwise the user can still choose.
        if (isAddFlow()) return
        if (!ContactItem.isValidBindGenderCode(genderCode)) return
        genderMr?.isEnabled = false
        genderMs?.isEnabled = false
    }

    /** 添加联系人流程必须显式选择性别 */
    private fun isGenderSelected(): Boolean {
        return ContactItem.isValidBindGenderCode(genderCode)
    }

    private fun isProfileInputValid(): Boolean {
        val name = nameEt?.text?.toString()?.trim().orEmpty()
        val phone = phoneEt?.text?.toString()?.trim().orEmpty()
        // Gender is required only in the add flow. Name and phone are checked in every mode.
        return isValidName(name) && isValidMobilePhone(phone) && (!isAddFlow() || isGenderSelected())
    }

    /** 姓名校验：纯汉字或纯英文字母，并限制长度 */
    private fun isValidName(name: String): Boolean {
        if (name.isEmpty()) return false
        // A name counts as Chinese if it contains any character in U+4E00–U+9FFF. Then every
        // character must be one, with at most 4. Otherwise every character must be an ASCII
        // letter, with at most 8. Mixed input such as '李a' fails.
        return if (name.any { isChineseChar(it) }) {
            name.length in 1..NAME_MAX_CHINESE && name.all { isChineseChar(it) }
        } else {
            name.length in 1..NAME_MAX_ENGLISH && name.all { isEnglishLetter(it) }
        }
    }

    /** 姓氏输入限制：汉字最多 [NAME_MAX_CHINESE] 个，英文最多 [NAME_MAX_ENGLISH] 个 */
    private fun sanitizeSurname(raw: String): String {
        // Drops everything except Chinese characters and ASCII letters, and once any Chinese
        // character is present the letters are dropped too. Examples: 'a李b王' gives '李王', and
        // 'abcdefghij' gives 'abcdefgh'.
        val filtered = raw.filter { isChineseChar(it) || isEnglishLetter(it) }
        return if (filtered.any { isChineseChar(it) }) {
            filtered.filter { isChineseChar(it) }.take(NAME_MAX_CHINESE)
        } else {
            filtered.filter { isEnglishLetter(it) }.take(NAME_MAX_ENGLISH)
        }
    }

    /**
     * 手机号校验：除 12 开头号段外，1 开头的 11 位数字均合法
     */
    private fun isValidMobilePhone(phone: String): Boolean {
        // Example: '13800000000' passes. '12345678901' fails the prefix rule, and a 10-digit
        // number fails the length check.
        if (phone.length != 11) return false
        if (!phone.all { it.isDigit() }) return false
        if (!phone.startsWith("1")) return false
        if (phone.startsWith("12")) return false
        return true
    }

    private fun updateSendButtonState() {
        // The button is disabled both while a send is in flight and while the input is invalid.
        if (uiState != UiState.PROFILE) return
        applyNrPrimaryEnabled(sendBtn, !sendRequestInFlight && isProfileInputValid())
    }

    /** 发布页品牌主色按钮，禁用时仅降透明度 */
    private fun applyNrPrimaryEnabled(button: ShapeTextView?, enabled: Boolean) {
        button ?: return
        button.isEnabled = enabled
        // A disabled button is shown at 30% opacity rather than being restyled.
        button.alpha = if (enabled) 1f else 0.3f
    }

    private fun updateVerifySubtitle() {
        val phone = smsTipPhone.orEmpty()
        // The number appears only when the tip phone has 11 characters. Otherwise a generic sent
        // message is shown.
        verifyTipTv?.text = if (phone.length == 11) {
            "已向${phone}的手机号发送了验证码"
        } else {
            "验证码已发送，请注意查收"
        }
    }

    /** 短信发送成功后固定验证码提示手机号 */
    private fun bindSmsTipPhone(phone: String) {
        // An invalid number leaves the earlier tip phone and subtitle unchanged.
        if (!isValidMobilePhone(phone)) return
        smsTipPhone = phone
        updateVerifySubtitle()
    }

    private fun selectGenderCode(code: Int) {
        genderCode = ContactItem.sanitizeBindGenderCode(code)
        clearError()
        // Selected gender uses the primary color and selected background. The other button uses
        // the secondary color, so choosing 1 deselects 2 and vice versa.
        val primaryColor = ResourcesCompat.getColor(context.resources, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color, null)
        val secondaryColor = ResourcesCompat.getColor(context.resources, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color, null)
        val mrSelected = genderCode == 1
        val msSelected = genderCode == 2
        genderMr?.setBackgroundResource(
            if (mrSelected) R.drawable.cm_number_publish_contact_gender_bg_selected
            else R.drawable.cm_number_publish_contact_gender_bg_normal
        )
        genderMr?.setTextColor(if (mrSelected) primaryColor else secondaryColor)
        genderMs?.setBackgroundResource(
            if (msSelected) R.drawable.cm_number_publish_contact_gender_bg_selected
            else R.drawable.cm_number_publish_contact_gender_bg_normal
        )
        genderMs?.setTextColor(if (msSelected) primaryColor else secondaryColor)
        updateSendButtonState()
    }

    /**
     * Serves both the profile send button and the verify panel's resend link. On the profile
     * panel, name, phone and (in the add flow) gender are checked in that order, and the first
     * failure is shown.
     */
    private fun onSendClicked(fromResend: Boolean = false) {
        clearError()
        var phone = phoneEt?.text?.toString()?.trim().orEmpty()
        var name = nameEt?.text?.toString()?.trim().orEmpty()

        if (!fromResend && uiState == UiState.PROFILE) {
            if (!isValidName(name)) {
                showError("请输入有效姓氏")
                return
            }
            if (!isValidMobilePhone(phone)) {
                showError("请输入有效手机号")
                return
            }
            if (isAddFlow() && !isGenderSelected()) {
                showError("请选择性别")
                return
            }
        } else if (phone.length != 11) {
            if (smsTipPhone.orEmpty().length != 11) {
                showError("请输入11位手机号")
                return
            }
        }

        // An invalid field value is replaced by the tip phone. On resend, an empty name falls back
        // to prefillName.
        if (!isValidMobilePhone(phone)) {
            phone = smsTipPhone.orEmpty()
        }
        if (fromResend && uiState == UiState.VERIFY) {
            if (name.isEmpty()) {
                name = prefillName.orEmpty()
            }
        }

        // In the verify panel, only the resend path may send a request.
        if (uiState == UiState.VERIFY && !fromResend) return

        if (uiState == UiState.PROFILE) {
            ZpTrace.build(this, "zp_b_step_publish_get_code_click", "zp_b_step_publish").trace()
        }

        // The previous send subscription is disposed so that only the latest result is handled.
        // The in-flight flag is cleared on both success and error, so the button becomes usable
        // again.
        setSendRequestInFlight(true)
        sendSmsDisposable?.dispose()
        sendSmsDisposable = ContactBindRepository.sendSms(phone, name, genderCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                setSendRequestInFlight(false)
                handleSendSmsResult(result, phone, name, fromResend)
            }, { e ->
                setSendRequestInFlight(false)
                NetUtils.netErrorTip(e)
            }).also { addDisposable(it) }
    }

    private fun handleSendSmsResult(
        result: ContactSendSmsResult,
        phone: String,
        name: String,
        fromResend: Boolean,
    ) {
        // Failures go to a toast once the verify panel is showing or in verifyOnly mode. Otherwise
        // they go to the inline error row.
        if (!result.isPass()) {
            val msg = result.failMsg ?: "发送失败"
            if (verifyOnly || uiState == UiState.VERIFY) {
                ZPToast.showToast(msg)
            } else {
                showError(msg)
            }
            return
        }
        // skipSms binds at once with no code and no response id. If neither skipSms nor
        // needVerifySms holds, nothing further happens.
        if (result.skipSms) {
            doBind(phone, name, genderCode, null, null)
            return
        }
        if (!result.needVerifySms()) return

        responseId = result.responseId
        bindSmsTipPhone(phone)
        if (!TextUtils.isEmpty(result.tip)) {
            ZPToast.showToast(result.tip)
        }

        // The first successful send switches panels and starts the countdown. A resend keeps the
        // panel, clears the typed digits and restarts the 60-second countdown.
        if (!verifyOnly && uiState != UiState.VERIFY) {
            showVerify()
            startCountDown()
            smsCodeInput?.requestInputFocus()
        } else if (fromResend) {
            smsCodeInput?.clearCode()
            smsCodeInput?.requestInputFocus()
            startCountDown()
        }
    }

    private fun onVerifySubmit(code: String? = null) {
        // Ignored while a bind runs. Codes shorter than 6 characters are rejected with a toast.
        if (bindInFlight) return
        val smsCode = code ?: smsCodeInput?.getCode().orEmpty()
        if (smsCode.length < 6) {
            ZPToast.showToast("请输入6位验证码")
            return
        }
        // 验证页绑定手机号：优先短信提示号
        val phone = smsTipPhone ?: phoneEt?.text?.toString()?.trim().orEmpty()
        val name = nameEt?.text?.toString()?.trim().orEmpty()
        // smsTipPhone takes priority over the field, so in verify mode an empty or disabled field
        // does not matter. Only the length is checked here.
        if (phone.length != 11) {
            ZPToast.showToast("手机号无效")
            return
        }
        doBind(phone, name, genderCode, smsCode, responseId)
    }

    /**
     * Called after code entry, and directly when SMS is skipped. On error the entered code is
     * cleared so a new one can be typed. bindInFlight is reset on both paths.
     */
    private fun doBind(
        phone: String,
        name: String,
        genderCode: Int,
        smsCode: String?,
        responseId: String?,
    ) {
        bindInFlight = true
        setOnBusy(true)
        bindDisposable?.dispose()
        bindDisposable = ContactBindRepository.bind(phone, name, genderCode, smsCode, responseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                bindInFlight = false
                setOnBusy(false)
                finishSuccess(item)
            }, { e ->
                bindInFlight = false
                setOnBusy(false)
                smsCodeInput?.clearCode()
                NetUtils.netErrorTip(e)
            }).also { addDisposable(it) }
    }

    /**
     * The countdown stops before dismissing. onBound is posted to the host decor view when one is
     * found, so it runs after this call returns. Without a host it is called directly.
     */
    private fun finishSuccess(item: ContactItem) {
        countDownTimer?.cancel()
        dismiss()
        val activity = context.findHostActivity()
        val host = activity?.window?.decorView
        if (host != null) {
            host.post { callback.onBound(item) }
        } else {
            callback.onBound(item)
        }
    }

    /**
     * The title depends on activateMode. The sheet is re-measured, and this height becomes the one
     * the verify panel reuses.
     */
    private fun showProfile() {
        uiState = UiState.PROFILE
        titleTv?.text = if (activateMode) "重新激活" else "添加联系人"
        verifyTipTv?.visibility = View.GONE
        profilePanel?.visibility = View.VISIBLE
        verifyPanel?.visibility = View.GONE
        ZpTrace.build(this, "zp_b_step_publish_add_contacts_new_show", "zp_b_step_publish").trace()
        updateSendButtonState()
        expandBottomSheetToContent()
    }

    /**
     * Clears any digits and resizes the sheet, reusing the stored profile height when there is
     * one.
     */
    private fun showVerify() {
        uiState = UiState.VERIFY
        titleTv?.text = "输入短信验证码"
        verifyTipTv?.visibility = View.VISIBLE
        updateVerifySubtitle()
        profilePanel?.visibility = View.GONE
        verifyPanel?.visibility = View.VISIBLE
        smsCodeInput?.clearCode()
        expandBottomSheetToContent()
    }

    /** 添加页「立即发送」请求中：锁定发送按钮 */
    private fun setSendRequestInFlight(inFlight: Boolean) {
        // Also toggles the busy state and refreshes the send button, which stays disabled until
        // the flag clears.
        sendRequestInFlight = inFlight
        setOnBusy(inFlight)
        updateSendButtonState()
    }

    private fun showResendCountdown(sec: Long) {
        // While the countdown runs, the resend link is disabled and grey, so its click listener
        // returns early.
        resendTv?.text = "${sec}s后可重发"
        resendTv?.isEnabled = false
        val secondaryColor = ResourcesCompat.getColor(context.resources, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color, null)
        resendTv?.setTextColor(secondaryColor)
    }

    private fun showResendReady() {
        // Enabling the link here is what allows onSendClicked(fromResend = true) to run again.
        resendTv?.text = "重新发送"
        resendTv?.isEnabled = true
        val primaryColor = ResourcesCompat.getColor(context.resources, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color, null)
        resendTv?.setTextColor(primaryColor)
    }

    private fun showError(msg: String) {
        // Each error is also traced with the message in a JSON "reason" field. The sheet is then
        // re-measured, since the error row changes the content height.
        errorTv?.text = msg
        errorRow?.visibility = View.VISIBLE
        val map = LinkedHashMap<String, String>()
        map["reason"] = msg
        ZpTrace.build(this, "zp_b_step_publish_add_fail_reason_show", "zp_b_step_publish")
            .withEx1(JsonUtils.toJson(map))
            .trace()
        expandBottomSheetToContent()
    }

    private fun clearError() {
        // Returns early when no error is visible, so typing does not re-measure the sheet on every
        // keystroke.
        if (errorRow?.visibility != View.VISIBLE) return
        errorTv?.text = ""
        errorRow?.visibility = View.GONE
        expandBottomSheetToContent()
    }

    private fun startCountDown() {
        // Any running timer is cancelled first, so a resend never leaves two timers updating the
        // link. The label shows 60 at once, and each tick divides the remaining milliseconds by
        // 1000, so 59400 ms shows 59.
        countDownTimer?.cancel()
        showResendCountdown(COUNTDOWN_SECONDS)
        countDownTimer = object : CountDownTimer(COUNTDOWN_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showResendCountdown(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                showResendReady()
            }
        }.start()
    }

    /**
     * Stops the timer, dismisses, then tells the caller. This is the only path in the dialog that
     * calls onCancelled.
     */
    private fun finishCancel() {
        countDownTimer?.cancel()
        dismiss()
        callback.onCancelled()
    }

    override fun onStop() {
        // Cancelling on stop keeps the timer from updating views after the dialog is no longer
        // shown.
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun getTracePageName(): String {
        // Page name used by the ZpTrace events, which pass this dialog as their page.
        return PageInfo(context, this).toPageInfoName()
    }

    /**
     * Covers only the CJK Unified Ideographs block, so characters outside it are treated as
     * neither Chinese nor letters and are stripped.
     */
    private fun isChineseChar(c: Char): Boolean = c in '\u4e00'..'\u9fff'

    /**
     * ASCII letters only. Accented letters fail both checks and are removed by sanitizeSurname.
     */
    private fun isEnglishLetter(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z'

    companion object {
        /**
         * COUNTDOWN_MS should stay equal to COUNTDOWN_SECONDS × 1000. The first label uses the
         * seconds value and the timer uses the milliseconds.
         */
        private const val COUNTDOWN_SECONDS = 60L
        private const val COUNTDOWN_MS = 60_000L
        /**
         * These limits are shared by sanitizeSurname, which truncates, and isValidName, which
         * rejects longer names.
         */
        private const val NAME_MAX_CHINESE = 4
        private const val NAME_MAX_ENGLISH = 8

        const val GENDER_MR = "先生"
        const val GENDER_MS = "女士"
    }
}
