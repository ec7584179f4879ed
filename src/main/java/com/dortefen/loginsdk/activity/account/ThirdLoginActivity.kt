/*
 * Runs a single third-party login page. It reads the launch request from the intent, makes one of
 * three login rows visible according to the request's operate code, and passes taps to a
 * ThirdLoginPresenter. Before any login starts, an unchecked protocol box opens a consent dialog,
 * and confirming it can resume the login. The title bar's right button is set up from
 * text-provider settings and request flags: one single action, or a "more" sheet when several
 * apply. Leaving by back or by the left title button notifies the presenter and then finishes the
 * activity.
 */
package com.dortefen.loginsdk.activity.account

import android.os.Bundle
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.config.LoginTextProvider
import com.dortefen.loginsdk.data.LoginConfig
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.loginsdk.external.Request
import com.dortefen.loginsdk.internal.LoginActionDispatcher
import com.dortefen.loginsdk.login.ThirdLoginPresenter
import com.dortefen.loginsdk.utils.NetworkUtils
import com.dortefen.loginsdk.utils.ToastUtils
import com.dortefen.wmda.autobury.WmdaAgent

class ThirdLoginActivity : UserLoginBaseActivity(), android.view.View.OnClickListener {
    private var mTitleLabel: android.widget.TextView? = null
    private var mTitleRightBtn: android.widget.Button? = null
    private var mLayoutQQLogin: android.widget.LinearLayout? = null
    private var mLayoutWXLogin: android.widget.LinearLayout? = null
    private var mLayoutSinaLogin: android.widget.LinearLayout? = null
    /**
     * Read from the request params with a default drawable. Nothing below uses it.
     */
    private var mLoginLogoID = 0
    private var enableSkipLogin = false
    var mThirdLoginPresenter: com.dortefen.loginsdk.login.ThirdLoginPresenter?=null
    private var mIsCloseShow = false
    private var mIsRegistShow = false
    /**
     * A new random id for each activity instance, handed to the presenter in initData.
     */
    private val pageId = com.dortefen.loginsdk.utils.DeviceUtils.getRandomUUID()
    private var protocolTextView: android.widget.TextView? = null
    private var protocolCheckBox: android.widget.CheckBox? = null
    protected override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are looked up first, because initData and configMoreBtn use them;
        // configMoreBtn also needs the flags that initData reads.
        setContentView(R.layout.loginsdk_account_third_login_layout)
        initTitleView()
        initViews()
        initData()
        configMoreBtn()
    }

    protected override fun onResume() {
        super.onResume()
        // The protocol text is rebuilt on every resume, not only once in onCreate.
        refreshProtocolStatus()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after the activity's own teardown.
        mThirdLoginPresenter?.detach()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The default back handling is skipped; back takes the same exit path as the left title
        // button.
        onCancelLogin()
    }

    private fun initTitleView() {
        // A cast to ImageButton throws if the id is missing from the layout or is a different view
        // type.
        val titleLeftBtn = findViewById<android.view.View>(R.id.title_left_btn) as android.widget.ImageButton
        titleLeftBtn.setOnClickListener(this@ThirdLoginActivity)
        mTitleLabel = findViewById<android.view.View>(R.id.title) as android.widget.TextView
        mTitleLabel?.setVisibility(android.view.View.INVISIBLE)
        mTitleRightBtn = findViewById<android.widget.Button?>(R.id.title_right_btn)
    }

    private fun initViews() {
        protocolCheckBox = findViewById<android.widget.CheckBox?>(R.id.login_dialog_protocol_check)
        protocolTextView = findViewById<android.widget.TextView?>(R.id.login_dialog_protocol_txt)

        mLayoutQQLogin = findViewById<android.widget.LinearLayout?>(R.id.layout_qq_login)
        mLayoutWXLogin = findViewById<android.widget.LinearLayout?>(R.id.layout_wx_login)
        mLayoutSinaLogin = findViewById<android.widget.LinearLayout?>(R.id.layout_sina_login)
        val mLayoutOtherLogin = findViewById<android.widget.TextView?>(R.id.tv_other_login)
        mLayoutOtherLogin?.setOnClickListener(this)
    }

    private fun initData() {
        // mRequest is parsed from the launch intent here; the click handlers and dialogs below
        // read it later.
        mRequest = LoginActionDispatcher.parseRequest(getIntent())
        val operate = mRequest?.getOperate()
        // Only one row gets made visible and clickable: 24 selects layout_qq_login, 11
        // layout_wx_login and 25 layout_sina_login. A null request or any other code leaves all
        // three rows unchanged and without a listener.
        if (operate != null && operate == 24) {
            mLayoutQQLogin?.setVisibility(android.view.View.VISIBLE)
            mLayoutQQLogin?.setOnClickListener(this)
        } else if (operate != null && operate == 11) {
            mLayoutWXLogin?.setVisibility(android.view.View.VISIBLE)
            mLayoutWXLogin?.setOnClickListener(this)
        } else if (operate != null && operate == 25) {
            mLayoutSinaLogin?.setVisibility(android.view.View.VISIBLE)
            mLayoutSinaLogin?.setOnClickListener(this)
        }
        val args = mRequest?.getParams()
        if (args != null) {
            // With no params, these flags keep their field defaults: false, or 0 for the logo.
            enableSkipLogin = args.getBoolean("com.dortefen:loginsdk:is_skip_login_enable", false)
            mLoginLogoID = args.getInt("com.dortefen:loginsdk:logo_res", R.drawable.loginsdk_account_newlogin_logo)
            mIsCloseShow = args.getBoolean("com.dortefen:loginsdk:is_close_enable")
            mIsRegistShow = args.getBoolean("com.dortefen:loginsdk:is_login_register_enable")
        }
        mThirdLoginPresenter = ThirdLoginPresenter(this@ThirdLoginActivity, pageId)
        // The presenter is attached before the result callback is registered.
        mThirdLoginPresenter!!.attach(this@ThirdLoginActivity)
        mThirdLoginPresenter?.addThirdLoginAction { pair ->
            val bean = pair.second as com.dortefen.loginsdk.model.PassportCommonBean?
            if (bean != null && !com.dortefen.loginsdk.sheet.LoginTipDisplayHelper.showLoginResultTip(this@ThirdLoginActivity, bean)) {
                // A toast with the bean's message appears only when showLoginResultTip returns
                // false. A null bean shows nothing.
                ToastUtils.showToast(bean.getMsg())
            }
        }
    }

    private fun configMoreBtn() {
        val helperUrl = LoginTextProvider.getString("helper_center_url")

        val isShowAppeal: Boolean = LoginTextProvider.getBoolean("is-show-appeal-enter")

        // Counts the possible right-button actions. For example, a help URL plus mIsRegistShow
        // gives 2, and the button opens the "more" sheet.
        var actionSum = 0
        if (!android.text.TextUtils.isEmpty(helperUrl)) {
            actionSum++
        }
        if (isShowAppeal) {
            actionSum++
        }
        if (enableSkipLogin) {
            actionSum++
        }
        if (mIsRegistShow) {
            actionSum++
        }

        // With at most one action, the first matching branch wins. Register is checked before
        // help, and help before appeal.
        if (actionSum > 1) {
            showMoreDialog()
        } else if (mIsRegistShow) {
            mTitleRightBtn?.setText(R.string.register_text)
            mTitleRightBtn?.setVisibility(android.view.View.VISIBLE)
            mTitleRightBtn?.setOnClickListener(object : android.view.View.OnClickListener {
                public override fun onClick(v: android.view.View?) {
                    showRegisterPage()
                }
            })
        } else if (!android.text.TextUtils.isEmpty(helperUrl)) {
            mTitleRightBtn?.setText(R.string.help_text)
            mTitleRightBtn?.setVisibility(android.view.View.VISIBLE)
            mTitleRightBtn?.setOnClickListener(object : android.view.View.OnClickListener {
                public override fun onClick(v: android.view.View?) {
                    helperCenterPage(helperUrl)
                }
            })
        } else if (isShowAppeal) {
            mTitleRightBtn?.setText(R.string.appeal_text)
            mTitleRightBtn?.setVisibility(android.view.View.VISIBLE)
            mTitleRightBtn?.setOnClickListener(object : android.view.View.OnClickListener {
                public override fun onClick(v: android.view.View?) {
                    showAppealPage()
                }
            })
        } else if (enableSkipLogin) {
            // Skipping login has no direct button, so even when it is the only action it goes
            // through the "more" sheet.
            showMoreDialog()
        } else {
            mTitleRightBtn?.setVisibility(android.view.View.INVISIBLE)
        }
    }

    private fun showMoreDialog() {
        mTitleRightBtn?.setText(R.string.more_text)
        mTitleRightBtn?.setVisibility(android.view.View.VISIBLE)
        mTitleRightBtn?.setOnClickListener(object : android.view.View.OnClickListener {
            public override fun onClick(v: android.view.View?) {
                // The sheet gets mRequest and calls back into this activity for each choice;
                // skipping login goes to the presenter.
                com.dortefen.loginsdk.views.base.BottomMoreHelper.showMoreDialog(
                        this@ThirdLoginActivity,
                        mRequest,
                        object : com.dortefen.loginsdk.views.base.BottomMoreDialogCallback {
                            public override fun onShowAppealPage() {
                                this@ThirdLoginActivity.showAppealPage()
                            }

                            public override fun onShowHelperCenter(baseUrl: String) {
                                helperCenterPage(baseUrl)
                            }

                            public override fun onShowRegisterPage() {
                                this@ThirdLoginActivity.showRegisterPage()
                            }

                            public override fun onSkipLogin() {
                                mThirdLoginPresenter?.onSkipLogin()
                            }
                        })
            }
        })
    }

    public override fun onClick(v: android.view.View?) {
        WmdaAgent.onViewClick(v)
        when (v?.getId()) {
            R.id.layout_qq_login, R.id.layout_wx_login, R.id.layout_sina_login -> {
                thirdLoginByType()
            }
            R.id.tv_other_login -> {
                // The click forwards the current request params with operate 33, so it relies on
                // initData having set mRequest.
                LoginActionDispatcher.dispatch(this@ThirdLoginActivity, Request.Builder().setOperate(33).setExtra(mRequest!!.getParams()).create())
            }
            R.id.title_left_btn -> {
                onCancelLogin()
            }
        }
    }

    private fun thirdLoginByType() {
        // If the protocol is unchecked, the consent dialog takes over and login continues only
        // from its confirm callback; otherwise the login runs at once.
        if (refuseDoLoginWithProtocol(object : java.lang.Runnable {
                    public override fun run() {
                        doThirdLogin()
                    }
                })) {
            return
        }
        doThirdLogin()
    }

    private fun doThirdLogin() {
        // With no network, a toast is shown and the presenter is never called.
        if (!NetworkUtils.isNetworkAvailable()) {
            com.dortefen.loginsdk.utils.ToastUtils.showToast(R.string.net_unavailable_exception_msg)
            return
        }
        // The privacy check runs before the presenter starts the login with the current request.
        com.dortefen.loginsdk.report.PrivacyDialogAbility.checkPrivacyDialog(true, "phonecode")
        mThirdLoginPresenter?.thirdLogin(mRequest)
    }

    fun showAppealPage() {
        val request = Request.Builder().setOperate(41).create()
        // The appeal page is dispatched with the application context from LoginConfig, not with
        // this activity.
        LoginActionDispatcher.dispatch(LoginConfig.appContext, request)
    }

    private fun onCancelLogin() {
        // The presenter hears about the exit before finish(); finish() is skipped if the activity
        // is already finishing.
        mThirdLoginPresenter?.onExit()
        if (!isFinishing()) {
            finish()
        }
    }

    /**
     * 拒绝协议执行相应操作，返回true拒绝返回false同意
     */
    private fun refuseDoLoginWithProtocol(confirmRunnable: java.lang.Runnable?): Boolean {
        //协议不为空且为未选中状态则显示弹层
        if (protocolCheckBox != null && !protocolCheckBox!!.isChecked) {
            val protocolDialog = com.dortefen.loginsdk.views.LoginProtocolDialog(this@ThirdLoginActivity, Bundle(), com.dortefen.loginsdk.utils.LoginProtocolController.LOGIN_TIPS, object : com.dortefen.loginsdk.views.LoginProtocolDialog.ProtocolDialogListener {
                public override fun cancel() {
                }

                public override fun confirm() {
                    protocolCheckBox?.setChecked(true)
                    // Confirm always checks the box, but login only continues when
                    // isConfirmEnabled is set.
                    if (confirmRunnable != null && com.dortefen.loginsdk.views.LoginProtocolDialog.isConfirmEnabled) {
                        confirmRunnable.run()
                    }
                }
            })
            protocolDialog.show()
            // Returning true stops the caller; any login now happens only through confirmRunnable.
            return true
        }
        return false
    }

    private fun refreshProtocolStatus() {
        val loginProtocolController = com.dortefen.loginsdk.utils.LoginProtocolController()
        // A new controller fills protocolTextView with the REGISTER_TIPS text, while the consent
        // dialog above uses LOGIN_TIPS.
        loginProtocolController.parseCompact(android.os.Bundle(), this@ThirdLoginActivity.protocolTextView, com.dortefen.loginsdk.utils.LoginProtocolController.REGISTER_TIPS)
    }

    fun showRegisterPage() {
        // The register page gets the current request params with operate 2, so it relies on
        // mRequest being set.
        LoginActionDispatcher.dispatch(this@ThirdLoginActivity, Request.Builder().setOperate(2).setExtra(mRequest!!.getParams()).create())
    }

    fun helperCenterPage(baseUrl: String) {
        // The URL is built from the base URL and the network config's URL params, then launched
        // through LoginClient with operate 22.
        val url = com.dortefen.loginsdk.utils.UrlUtils.buildUrl(com.dortefen.loginsdk.network.NetworkConfig.getUrlParams(), baseUrl)
        LoginClient.launch(this, Request.Builder().setOperate(22).setJumpLoginUrl(url).create())
    }
}
