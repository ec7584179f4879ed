/*
 * Builds the login dialog shell: a slot for a swappable inner login view, a protocol consent row,
 * and optional third-party login icons. createView inflates the layout and reads flags from the
 * request params, and configView then applies them to the views. setLoginView swaps the inner view
 * and resets consent. An icon click passes through refuseDoLoginWithProtocol, which defers the
 * login until the protocol dialog is confirmed; doThirdLogin then shows the loading overlay and
 * hands a request to ThirdManager, whose callback hides the overlay. Every view field stays null
 * until createView runs, so earlier calls do nothing through the null-safe accesses.
 */
package com.dortefen.loginsdk.activity.dialogview

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.activity.IPageAction
import com.dortefen.loginsdk.data.LoginConfig
import com.dortefen.loginsdk.external.Request
import com.dortefen.loginsdk.internal.LoginEventCallback
import com.dortefen.loginsdk.model.PassportCommonBean
import com.dortefen.loginsdk.report.PrivacyDialogAbility
import com.dortefen.loginsdk.thirdapi.IThirdLoginCallback
import com.dortefen.loginsdk.thirdapi.ThirdManager
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient
import com.dortefen.loginsdk.thirdapi.wxauth.WXAuth
import com.dortefen.loginsdk.utils.LoginProtocolController
import com.dortefen.loginsdk.utils.NetworkUtils
import com.dortefen.loginsdk.utils.ToastUtils
import com.dortefen.loginsdk.views.LoginProtocolDialog
import com.dortefen.loginsdk.views.base.NativeLoadingLayout
import com.dortefen.loginsdk.views.base.RecycleImageView
import com.dortefen.wmda.autobury.WmdaAgent

class LoginDialogParentView(private val mRequest: Request, private val mActivity: Activity?) : IPageAction, View.OnClickListener {

    private var titleView: TextView? = null
    private var protocolTextView: TextView? = null
    private var protocolCheckBox: CheckBox? = null
    private var mWXLoginIcon: RelativeLayout? = null
    private var mSinaLoginIcon: RecycleImageView? = null
    private var mQQLoginIcon: RecycleImageView? = null
    private var mBioLoginIcon: RecycleImageView? = null
    private var mThirdPanel: View? = null
    private var mIsThirdLoginShow = false
    internal var loginViewContainer: LinearLayout? = null
    private var loginProtocolContainer: LinearLayout? = null
    private var loadingView: NativeLoadingLayout? = null
    var onCloseOnClickListener: View.OnClickListener? = null
    var onIThirdLoginClick: IThirdLoginClick? = null
    private var mTitle: String? = null
    private var mLoginType: String? = null
    private var mIvRecommend: ImageView? = null
    private var mHideProtocol = false

    /**
     * Handles the ThirdManager result. The failure message is shown only while the activity is
     * alive, and the loading overlay is hidden whether the login succeeded or not.
     */
    private val mIThirdLoginCallback = IThirdLoginCallback { success, bean ->
        if (mActivity != null && !mActivity.isFinishing && !success) {
            ToastUtils.show(bean.msg)
        }

        onLoadFinished()
    }

    /**
     * Each override hides the loading overlay. The web-page-close and jump-back overrides run the
     * base behaviour first; onLoginFinished does not.
     */
    private val mLoginEventCallback = object : LoginEventCallback() {
        override fun onWebPageClose(isSuccess: Boolean, msg: String, passportCommonBean: PassportCommonBean) {
            super.onWebPageClose(isSuccess, msg, passportCommonBean)
            onLoadFinished()
        }

        override fun onLoginFinished(isSuccess: Boolean, msg: String, passportCommonBean: PassportCommonBean) {
            onLoadFinished()
        }

        override fun onJumpActivityBack(isSuccess: Boolean, msg: String, passportCommonBean: PassportCommonBean) {
            super.onJumpActivityBack(isSuccess, msg, passportCommonBean)
            onLoadFinished()
        }
    }

    /**
     * Depends on mHideProtocol, mIsThirdLoginShow and mTitle, so it must run after createView has
     * read them. QQ and WX icons are hidden only when their auth client is not injected, while
     * Sina and biometric icons are hidden every time. The title is replaced only when non-empty,
     * so the layout's own text stays otherwise.
     */
    private fun configView() {
        if (mHideProtocol) {
            loginProtocolContainer?.visibility = View.GONE
        } else {
            loginProtocolContainer?.visibility = View.VISIBLE
            updateProtocol(Bundle(), LoginProtocolController.LOGIN_TIPS)
        }

        if (!QQAuthClient.isInject()) {
            mQQLoginIcon?.visibility = View.GONE
        }

        if (!WXAuth.isInject()) {
            mWXLoginIcon?.visibility = View.GONE
        }

        mSinaLoginIcon?.visibility = View.GONE

        mBioLoginIcon?.visibility = View.GONE

        if (mIsThirdLoginShow) {
            mThirdPanel?.visibility = View.VISIBLE
        } else {
            mThirdPanel?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(mTitle)) {
            titleView?.text = mTitle
        }
    }

    /**
     * The network check comes first so that nothing is shown or reported while offline. After it,
     * the order is: notify the listener, build a request with the operate code, show loading,
     * report the privacy check, then dispatch. mIThirdLoginCallback later hides the loading
     * overlay.
     */
    private fun doThirdLogin(operate: Int) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.net_unavailable_exception_msg)
            return
        }

        onIThirdLoginClick?.onThirdLogin(operate)

        val request = Request.Builder().setOperate(operate).create()
        onLoading()

        PrivacyDialogAbility.checkPrivacyDialog(false, loginType)

        ThirdManager.getInstance().handleThirdRequest(request, mIThirdLoginCallback)
    }

    // Maps the cache key of the current login view to the type name used in privacy reports
    private val loginType: String
        get() = when (mLoginType) {
            "cache_key_gateway_view" -> {
                "onepass"
            }
            "cache_key_account_view" -> {
                "password"
            }
            "cache_key_phone_view" -> {
                "phonecode"
            }
            "cache_key_biometric_view" -> {
                "bfinger"
            }
            else -> ""
        }

    /**
     * If consent is unchecked, the protocol dialog is shown with the login wrapped in a Runnable
     * that runs on confirm. The early return stops a second, immediate login attempt.
     */
    private fun thirdLoginByType(operate: Int) {
        if (refuseDoLoginWithProtocol(Bundle(), LoginProtocolController.LOGIN_TIPS, Runnable {
                    doThirdLogin(operate)
                })) {
            return
        }
        doThirdLogin(operate)
    }

    fun createView(): View? {
        // Inflates with no parent, so the caller must attach the returned view. The method returns
        // null if inflation yields nothing.
        val mainView = LayoutInflater.from(mActivity).inflate(R.layout.loginsdk_dialog_base_login_view, null)
                ?: return null
        mIvRecommend = mainView.findViewById(R.id.iv_recommend)
        titleView = mainView.findViewById(R.id.login_dialog_title)

        protocolCheckBox = mainView.findViewById(R.id.login_dialog_protocol_check)
        protocolTextView = mainView.findViewById(R.id.login_dialog_protocol_txt)
        loginViewContainer = mainView.findViewById(R.id.login_dialog_container)
        loadingView = mainView.findViewById(R.id.loading_dialog_content_layout)
        loginProtocolContainer = mainView.findViewById(R.id.login_dialog_protocol_container)
        mWXLoginIcon = mainView.findViewById(R.id.wx_login_img)
        mWXLoginIcon?.setOnClickListener(this)
        mQQLoginIcon = mainView.findViewById(R.id.qq_login_img)
        mQQLoginIcon?.setOnClickListener(this)
        mSinaLoginIcon = mainView.findViewById(R.id.sina_login_img)
        mSinaLoginIcon?.setOnClickListener(this)
        mBioLoginIcon = mainView.findViewById(R.id.biometric_login_img)
        mThirdPanel = mainView.findViewById(R.id.third_panel)

        // The social panel is enabled only when the param equals 1 and the global config also
        // allows it. An absent int reads as 0, which disables the panel.
        mIsThirdLoginShow = mRequest.params.getInt("com.dortefen:loginsdk:is_social_entrance_enable") == 1 && LoginConfig.isSocialLoginEnabled()
        // hide_protocol defaults to false, and the title may be null when the key is absent.
        mHideProtocol = mRequest.params.getBoolean("com.dortefen:loginsdk:hide_protocol", false)
        mTitle = mRequest.params.getString("com.dortefen:loginsdk:web_jump_title")
        mainView.findViewById<View>(R.id.user_close).setOnClickListener(this)
        // Placed after the flag reads above, because configView depends on them.
        configView()

        mainView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {}
        })

        return mainView
    }

    /**
     * True only when the protocol row is visible and ticked. A hidden row gives false even though
     * setLoginView ticks the box in that case.
     */
    fun getProtocolCheckStatus(): Boolean {
        return loginProtocolContainer?.visibility == View.VISIBLE && protocolCheckBox?.isChecked == true
    }

    /**
     * The icons map to operate codes 18 (WX), 17 (QQ) and 19 (Sina). The biometric icon has no
     * listener, so it never reaches this method.
     */
    override fun onClick(view: View?) {
        WmdaAgent.onViewClick(view)
        when (view?.id) {
            R.id.wx_login_img -> {
                thirdLoginByType(18)
            }
            R.id.qq_login_img -> {
                thirdLoginByType(17)
            }
            R.id.sina_login_img -> {
                thirdLoginByType(19)
            }
            R.id.user_close -> onCloseOnClickListener?.onClick(view)
        }

    }

    override fun onLoadFinished() {
        loadingView?.visibility = View.GONE
    }

    override fun onLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * Returns true when a dialog was shown and the caller must stop. It returns false when the box
     * is ticked, or when the box is null, since null == false is false. On confirm, the box is
     * ticked first; the deferred action and the agree report follow only if confirmRunnable is
     * given and LoginProtocolDialog.isConfirmEnabled holds. Cancel only reports the refusal.
     */
    fun refuseDoLoginWithProtocol(bundle: Bundle, source: Int, confirmRunnable: Runnable?): Boolean {
        if (protocolCheckBox?.isChecked == false) {
            val protocolDialog = LoginProtocolDialog(mActivity, bundle, source, object : LoginProtocolDialog.ProtocolDialogListener {
                override fun cancel() {
                    PrivacyDialogAbility.refusePrivacyDialog(false, loginType)
                }

                override fun confirm() {
                    protocolCheckBox?.isChecked = true
                    if (confirmRunnable != null && LoginProtocolDialog.isConfirmEnabled) {
                        confirmRunnable.run()
                        PrivacyDialogAbility.agreePrivacyDialog(false, loginType)
                    }
                }
            })

            protocolDialog.show()
            PrivacyDialogAbility.showPrivacyDialog(false, loginType)
            return true
        }
        return false
    }

    /**
     * Works only when the panel was enabled in createView; otherwise the panel stays as configView
     * left it.
     */
    fun setIsThirdLoginShow(isShow: Boolean) {
        if (mIsThirdLoginShow) {
            mThirdPanel?.visibility =  if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null view is ignored entirely. Otherwise the container keeps just this view, and
     * mLoginType changes the report type used by loginType. The box is preset to mHideProtocol, so
     * a hidden protocol counts as already agreed for refuseDoLoginWithProtocol.
     */
    fun setLoginView(view: View?, loginType: String?) {
        if(view != null) {
            loginViewContainer?.removeAllViews()
            loginViewContainer?.addView(view)
            mLoginType = loginType
            protocolCheckBox?.isChecked = mHideProtocol
            if (!mHideProtocol) {
                updateProtocol(Bundle(), LoginProtocolController.LOGIN_TIPS)
            }
            // Uses INVISIBLE rather than GONE, so the recommend image keeps its space. The key
            // match ignores case.
            mIvRecommend?.visibility = if ("cache_key_biometric_view".equals(loginType, ignoreCase = true)) View.INVISIBLE else View.VISIBLE
        }
    }

    fun updateProtocol(bundle: Bundle, source: Int) {
        // Creates a new controller on each call to render the protocol text for the given source
        // into protocolTextView.
        LoginProtocolController().parseCompact(bundle, protocolTextView, source)
    }
}
