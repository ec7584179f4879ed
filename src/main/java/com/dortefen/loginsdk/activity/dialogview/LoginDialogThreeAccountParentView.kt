/*
 * Builds, inside its constructor, a dialog view that offers login to one suggested account, so
 * view is ready to attach as soon as the object exists. The init block inflates the layout and
 * wires the close button and two bottom links. It then picks an inner login view by loginType,
 * routes that view's loading callbacks to the overlay, passes it the suggested account and adds it
 * to the container. The left link opens password retrieval. The right link re-dispatches a login
 * request with the launching intent's params plus a from_account flag.
 */
package com.dortefen.loginsdk.activity.dialogview

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.actionlog.LoginActionLog
import com.dortefen.loginsdk.activity.IPageAction
import com.dortefen.loginsdk.activity.account.PhoneRetrievePasswordActivity
import com.dortefen.loginsdk.data.LoginConfig
import com.dortefen.loginsdk.external.Request
import com.dortefen.loginsdk.internal.LoginActionDispatcher
import com.dortefen.loginsdk.model.SuggestAccountBean
import com.dortefen.loginsdk.views.base.NativeLoadingLayout
import com.dortefen.wmda.autobury.WmdaAgent

class LoginDialogThreeAccountParentView(loginType: Int, private val activity: Activity, private val bean: SuggestAccountBean) : View.OnClickListener {

    private var titleView: TextView? = null
    var view: View
    private var loginViewContainer: LinearLayout? = null
    private var loadingView: NativeLoadingLayout? = null
    private var leftTextView: TextView? = null
    private var separatorView: View? = null
    private var rightTextView: TextView? = null
    var onCloseOnClickListener: View.OnClickListener? = null
    private var mTitle: String? = null


    init {
        val inflate = LayoutInflater.from(activity)
        view = inflate.inflate(R.layout.loginsdk_dialog_base_three_account_login_view, null)

        titleView = view.findViewById(R.id.login_dialog_title)
        loginViewContainer = view.findViewById(R.id.login_dialog_container)
        loadingView = view.findViewById(R.id.loading_dialog_content_layout)
        leftTextView = view.findViewById(R.id.login_bottom_left_tv)
        separatorView = view.findViewById(R.id.login_separator_view)
        rightTextView = view.findViewById(R.id.login_bottom_right_tv)

        leftTextView?.setOnClickListener(this)
        leftTextView?.text = "忘记密码"
        rightTextView?.setOnClickListener(this)
        rightTextView?.text = "其他登录方式"
        view.findViewById<View>(R.id.user_close)?.setOnClickListener(this)

        if (!TextUtils.isEmpty(mTitle)) {
            titleView?.text = mTitle
        }

        var loginView: BaseLoginView? = null

        // Only 35 shows the left link and separator. Both 21 and 44 hide them and centre the right
        // link, and any other value leaves loginView null.
        when (loginType) {
            35 -> {
                loginView = AccountLoginView(activity)
                separatorView?.visibility = View.VISIBLE
                leftTextView?.visibility = View.VISIBLE
            }
            21 -> {
                loginView = PhoneLoginView(activity)
                separatorView?.visibility = View.GONE
                leftTextView?.visibility = View.GONE
                // Centering needs RelativeLayout params. Assigning the modified params back makes
                // the view apply the new rule.
                val layoutParams = rightTextView?.layoutParams as RelativeLayout.LayoutParams?
                layoutParams?.addRule(RelativeLayout.CENTER_IN_PARENT)
                rightTextView?.layoutParams = layoutParams
            }
            44 -> {
                loginView = BiometricLoginView(activity)
                separatorView?.visibility = View.GONE
                leftTextView?.visibility = View.GONE
                val layoutParams = rightTextView?.layoutParams as RelativeLayout.LayoutParams?
                layoutParams?.addRule(RelativeLayout.CENTER_IN_PARENT)
                rightTextView?.layoutParams = layoutParams
            }
        }

        val mainView = loginView?.createView()

        // The inner view drives this dialog's loading overlay through these callbacks rather than
        // owning one itself.
        loginView?.setMIPageAction(object : IPageAction {
            override fun onLoadFinished() {
                loadingView?.visibility = View.GONE
            }

            override fun onLoading() {
                loadingView?.visibility = View.VISIBLE
            }
        })

        loginView?.updateSuggestAccount(bean)

        loginViewContainer?.addView(mainView)
    }

    /**
     * Logs the forgot-password action, then opens retrieval with operate 20 and request code 304.
     */
    private fun launchRetrievePwd() {
        LoginActionLog.writeClientLog(activity, "login", "forgetpassword", LoginConfig.LOG_PAGE);
        val request = Request.Builder().setOperate(20).create()
        PhoneRetrievePasswordActivity.start(activity, 304, request)

    }

    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        when (v?.id) {
            R.id.user_close -> {
                onCloseOnClickListener?.onClick(v)
            }
            R.id.login_bottom_left_tv -> {
                launchRetrievePwd()
            }
            // Reuses the params from the activity's launching intent, so the next login screen
            // keeps the original options. The from_account flag is added on top.
            R.id.login_bottom_right_tv -> {
                val request = Request.Builder().setOperate(33)
                        .setExtra(LoginActionDispatcher.fromIntent(activity.intent).params)
                        .create()
                request.params.putBoolean("com.dortefen:loginsdk:from_account", true);
                LoginActionDispatcher.dispatch(activity, request)
            }
        }
    }

}
