/*
 * An account-and-password login screen for a login dialog. createView inflates the layout, binds
 * the widgets, wires the click and text listeners and attaches an AccountLoginPresenter. The
 * presenter's response callback either finishes the flow or shows an error toast. Text watchers on
 * both fields decide whether the login button is enabled, and the checkbox container switches the
 * password between hidden and plain text. A suggested account set through updateSuggestAccount
 * locks the username field, skips local validation and passes its loginCert to the presenter;
 * clearing the username drops it again.
 */
package com.dortefen.loginsdk.activity.dialogview

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.activity.UserUtils
import com.dortefen.loginsdk.config.LoginTextProvider
import com.dortefen.loginsdk.data.cache.account.LoginAccountRecorder
import com.dortefen.loginsdk.internal.FeatureSwitch
import com.dortefen.loginsdk.internal.gateway.GatewayLoginSwitch
import com.dortefen.loginsdk.login.AccountLoginPresenter
import com.dortefen.loginsdk.model.SuggestAccountBean
import com.dortefen.loginsdk.report.LoginEventReporter
import com.dortefen.loginsdk.utils.DeviceUtils
import com.dortefen.loginsdk.utils.LoginProtocolController
import com.dortefen.loginsdk.utils.NetworkUtils
import com.dortefen.loginsdk.utils.ToastUtils
import com.dortefen.loginsdk.views.LoginAutoClearEditView
import com.dortefen.wmda.autobury.WmdaAgent

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * mActivity, loginView and mSuggestAccountBean are not declared here; they are read and written as
 * inherited state, alongside helpers such as onLoading, finish and the switch methods.
 */
class AccountLoginView(activity: Activity) : BaseLoginView(activity) {
    companion object {
        const val CACHE_KEY_ACCOUNT_VIEW = "cache_key_account_view"
    }

    private var mLoginUserName: LoginAutoClearEditView? = null // 用户名
    private var mLoginPassword: LoginAutoClearEditView? = null // 密码
    // 登录
    private var mLoginBtn: Button? = null
    /**
     * Created only in configAccountLoginPresenter, so it stays null until createView has run;
     * every use goes through a safe call.
     */
    private var mAccountLoginPresenter: AccountLoginPresenter? = null
    // 切换到手机登录
    private var mPhoneLogin: TextView? = null

    // 一键登录
    private var mQuickLogin: TextView? = null

    // 分隔线
    private var mVerticalSeperatorLine: View? = null

    /*显示隐藏密码*/
    private var toggleContainer: View? = null
    private var toggleCheckBox: CheckBox? = null

    /**
     * Inflates without a parent and without attaching, leaving placement to the caller.
     */
    override fun createView(): View? {
        return createView(null, false)
    }

    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        val viewId = v?.id
        if (viewId == R.id.btn_login) {
            // When refuseDoLoginWithProtocol returns true, the login is left to the lambda handed
            // to it; when it returns false, the login runs at once below.
            val result = refuseDoLoginWithProtocol(Bundle(), LoginProtocolController.LOGIN_TIPS) {
                executeWubaLogin()
            }
            if (result) {
                return
            } else {
                executeWubaLogin()
            }
        } else if (viewId == R.id.phone_login) {
            LoginEventReporter.report(10274L)
            switchPhoneLogin()
        } else if (viewId == R.id.quick_login) {
            LoginEventReporter.report(10273L)
            switchOtherLogin()
        } else if (viewId == R.id.toggleContainer) {
            //剔除掉事件来源，直接通过容器改变checked
            val currentChecked = toggleCheckBox?.isChecked == true
            // Flipping the checkbox from code fires mToggleCheckBox while attached, which swaps
            // the password transformation.
            toggleCheckBox?.isChecked = !currentChecked
        }

    }

    override fun onExitLoginProcess() {
        // Forwards the exit to the presenter.
        mAccountLoginPresenter?.onExit()
    }

    override fun onViewAttachedToWindow(v: View) {
        super.onViewAttachedToWindow(v)
        LoginEventReporter.report(10271L)
        // The quick-login entry shows when either switch holds, the same two conditions
        // switchOtherLogin checks before falling back to phone login.
        if (FeatureSwitch.isEnabled(44) || GatewayLoginSwitch.isAvailable()) {
            mVerticalSeperatorLine?.visibility = View.VISIBLE
            mQuickLogin?.visibility = View.VISIBLE
        } else {
            mVerticalSeperatorLine?.visibility = View.GONE
            mQuickLogin?.visibility = View.GONE
        }
        mLoginUserName?.addTextChangedListener(mLoginUserNameTextWatcher)
        mLoginPassword?.addTextChangedListener(mLoginPasswordTextWatcher)
        toggleCheckBox?.setOnCheckedChangeListener(mToggleCheckBox)
        // Clearing the username drops the suggested account and unlocks the field, so the next
        // login is validated as typed input.
        mLoginUserName?.setClearClickListener {
            mSuggestAccountBean = null
            mLoginUserName?.isEnabled = true
            mLoginUserName?.requestFocus()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        // Removes what attach added, including the clear listener and the checkbox listener.
        mLoginUserName?.removeTextChangedListener(mLoginUserNameTextWatcher)
        mLoginUserName?.setClearClickListener(null)
        mLoginPassword?.removeTextChangedListener(mLoginPasswordTextWatcher)
        toggleCheckBox?.setOnCheckedChangeListener(null)
    }

    override fun release() {
        // Detaches the view from the presenter.
        mAccountLoginPresenter?.detach()
    }

    override fun updateSuggestAccount(suggestAccountBean: SuggestAccountBean?): BaseLoginView {
        mSuggestAccountBean = suggestAccountBean
        // A null bean clears the text and re-enables the field, and a non-null bean shows only the
        // masked name and locks the field.
        this.mLoginUserName?.setText(mSuggestAccountBean?.maskUserName)
        this.mLoginUserName?.isEnabled = mSuggestAccountBean == null
        // The other-login container is hidden whether or not a bean is given.
        loginView?.findViewById<LinearLayout>(R.id.loginsdk_other_login_container)?.visibility = View.GONE
        // Focus is posted so it is requested on a later pass of the UI message queue, after the
        // text and enabled changes above.
        this.mLoginPassword?.post {
            this.mLoginPassword?.requestFocus()
        }
        return this
    }

    override fun createView(parentView: ViewGroup?, attachToParentView: Boolean): View? {
        // Replaces loginView on each call; the widget fields below are re-bound from the new
        // inflation.
        loginView = LayoutInflater.from(mActivity).inflate(R.layout.loginsdk_dialog_account_login_view, parentView, attachToParentView)
        (this.loginView)?.apply {
            mLoginUserName = findViewById(R.id.login_username)
            mLoginPassword = findViewById(R.id.login_password)
            mLoginBtn = findViewById(R.id.btn_login)
            mPhoneLogin = findViewById(R.id.phone_login)
            mQuickLogin = findViewById(R.id.quick_login)
            mVerticalSeperatorLine = findViewById(R.id.vertical_seperator_line)
            toggleContainer = findViewById(R.id.toggleContainer)
            toggleCheckBox = findViewById(R.id.toggleCheckBox)
        }
        // Must run after the fields are bound: the config methods use safe calls and silently skip
        // any widget still null.
        configAccountLoginView()
        configAccountLoginPresenter()
        return loginView
    }


    private fun configAccountLoginPresenter() {
        mAccountLoginPresenter = AccountLoginPresenter(mActivity).apply {
            attach(this@AccountLoginView)
        }
        // Both outcomes first stop loading and hide the keyboard. When first is true the flow
        // finishes; otherwise the toast shows second's msg, or the generic check-failure string
        // when second is null.
        mAccountLoginPresenter?.addLoginResponseAction { resultPair ->
            onLoadFinished()
            DeviceUtils.hideSoftInputFromWindow(mActivity)
            if (resultPair.first) {
                finish()
            } else {
                val errorText = if (resultPair.second != null) resultPair.second.msg else mActivity.getString(R.string.login_check_fail)
                ToastUtils.showToast(errorText)
            }
        }

    }

    private fun configAccountLoginView() {
        mLoginBtn?.text = LoginTextProvider.getText("UserNameLoginBtn")
        this.mLoginBtn?.setOnClickListener(this)
        this.mPhoneLogin?.setOnClickListener(this)
        this.mQuickLogin?.setOnClickListener(this)
        this.toggleContainer?.setOnClickListener(this)
        this.mLoginUserName?.addTextChangedListener(mLoginUserNameTextWatcher)
        mLoginUserName?.setClearClickListener {
            mSuggestAccountBean = null
            mLoginUserName?.isEnabled = true
            mLoginUserName?.requestFocus()
        }
        // Assigning the array replaces any filters set in the layout with UserUtils.filter alone.
        this.mLoginUserName?.filters = arrayOf<InputFilter>(UserUtils.filter)
        this.mLoginPassword?.addTextChangedListener(mLoginPasswordTextWatcher)
    }


    /**
     * 校验输入后执行账号密码登录
     */
    private fun executeWubaLogin() {
        // The keyboard is hidden before the network check, so it also closes when the attempt
        // stops on an offline device.
        DeviceUtils.hideSoftInputFromWindow(mLoginPassword?.context, mLoginPassword)
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.net_unavailable_exception_msg)
            return
        }
        LoginEventReporter.report(10272L)
        // The predicate trims spaces and control characters at both ends, e.g. " abc\t" becomes
        // "abc".
        val userName = mLoginUserName?.text.toString().trim { it <= ' ' }
        val passWord = mLoginPassword?.text.toString().trim { it <= ' ' }
        // A suggested account skips accountValidate entirely; its masked username is sent as
        // typed.
        if (mSuggestAccountBean != null || accountValidate(userName, passWord)) {
            DeviceUtils.hideSoftInputFromWindow(mActivity)
            // The typed name is recorded only when no suggested account is in use.
            LoginAccountRecorder.recordAccount(if (mSuggestAccountBean != null) "" else userName)
            onLoading()
            // loginCert is null when no suggested account is set.
            mAccountLoginPresenter?.loginWithAccountPassword(userName, passWord, mSuggestAccountBean?.loginCert)
        }
    }

    /**
     * 根据输入长度设置登录按钮的可用状态.
     */
    private fun checkButtonClickable() {
        // Text callbacks can arrive while the activity is closing; the button is then left
        // untouched.
        if (mActivity.isFinishing) {
            return
        }
        val password = mLoginPassword?.text?.length ?: 0
        val userName = mLoginUserName?.text?.length ?: 0
        // Uses raw, untrimmed char counts: a username of two spaces and an 8-char password enables
        // the button, yet accountValidate later rejects the trimmed empty name.
        if (userName < 2 || password < 6) {
            mLoginBtn?.isClickable = false
            mLoginBtn?.isEnabled = false
        } else {
            mLoginBtn?.isClickable = true
            mLoginBtn?.isEnabled = true
        }
    }

    /**
     * Both watchers act only in onTextChanged, re-evaluating the button on every edit.
     */
    private val mLoginUserNameTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                   count: Int) {
            checkButtonClickable()
        }

        override fun afterTextChanged(s: Editable) {}
    }
    private val mLoginPasswordTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                       after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                   count: Int) {
            checkButtonClickable()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun switchOtherLogin() {
        // Priority order: biometric login when switch 44 is on, else gateway login when available,
        // else phone login.
        if (FeatureSwitch.isEnabled(44)) {
            switchBiometricLogin()
        } else if (GatewayLoginSwitch.isAvailable()) {
            switchGatewayLogin()
        } else {
            switchPhoneLogin()
        }
    }

    /**
     * 校验用户名和密码格式, 用户名按GBK字节数判断.
     *
     * @param username 用户输入的用户名
     * @param password 用户输入的密码
     *
     * @return 校验通过返回true, 否则提示并返回false
     */
    fun accountValidate(username: String, password: String): Boolean {
        // Username checks run in order and the first failure wins. In GBK each Chinese character
        // takes two bytes, so 25 of them (50 bytes) pass the upper bound, 26 fail, and a single
        // one meets the two-byte minimum.
        try {
            var tips: String? = null
            if (TextUtils.isEmpty(username)) {
                tips = mActivity.getString(R.string.login_check_format_5)
            } else if (username.toByteArray(Charset.forName("GBK")).size > 50) {
                tips = mActivity.getString(R.string.login_check_1)
            } else if (username.toByteArray(Charset.forName("GBK")).size < 2) {
                tips = mActivity.getString(R.string.login_check_2)
            } else if (UserUtils.hasIllegalCode(username)) {
                tips = mActivity.getString(R.string.login_check_3)
            }
            if (tips != null) {
                ToastUtils.showToast(tips)
                return false
            }
            if (TextUtils.isEmpty(password)) {
                tips = mActivity.getString(R.string.reg_check_format_6)
            } else if (password.length < 6 || password.length > 16) {
                tips = mActivity.getString(R.string.login_check_4)
            }
            if (tips != null) {
                ToastUtils.showToast(tips)
                return false
            }
            return true
        } catch (e: UnsupportedEncodingException) {
        }
        // Reached only through the catch above; every other path returns inside the try.
        return false
    }

    /**
     * Checked shows the password as plain text, and unchecked masks it.
     */
    private val mToggleCheckBox = CompoundButton.OnCheckedChangeListener { button, checked ->
        if (checked) {
            mLoginPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            mLoginPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        //光标始终保持在最后
        mLoginPassword?.text?.let {
            // Changing the transformation method can move the cursor, so the selection is put back
            // at the end of the text.
            mLoginPassword?.setSelection(it.length)
        }

    }

}
