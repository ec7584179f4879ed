/*
 * Shows the login UI as a full-width, non-cancelable bottom dialog on top of this activity,
 * instead of laying it out in the activity itself. onCreate applies the style, creates the
 * LoginViewController and builds the dialog from the controller's view for the current request.
 * Back presses, loading completion and destruction are all passed on to the same controller. The
 * dialog is kept in a field so that onDestroy can dismiss it.
 */
package com.dortefen.loginsdk.activity.account

class DialogLoginActivity : com.dortefen.loginsdk.activity.account.UserLoginBaseActivity() {

    /**
     * Created in onCreate. Every lifecycle callback below uses it, so none of them may run before
     * onCreate has finished.
     */
    private lateinit var loginViewController: com.dortefen.loginsdk.activity.dialogview.LoginViewController

    /**
     * Null until showLoginDialog runs and again after onDestroy. Holding it here lets onDestroy
     * dismiss the dialog before the activity window goes away.
     */
    private var loginDialog: androidx.appcompat.app.AlertDialog? = null

    companion object {
        const val TAG: String = "DialogLoginActivity"
    }

    protected override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied before the controller and the dialog are created, so both are built
        // under it.
        com.dortefen.loginsdk.utils.style.ActivityStyleHelper.applyStyle(this)
        loginViewController = com.dortefen.loginsdk.activity.dialogview.LoginViewController(this@DialogLoginActivity)
        showLoginDialog(this@DialogLoginActivity)
    }

    protected override fun onResume() {
        super.onResume()
        com.dortefen.loginsdk.log.LOGGER.d(TAG, "onResume")
    }

    protected override fun onDestroy() {
        // Dismissing first keeps the dialog from outliving the activity window it is attached to.
        loginDialog?.dismiss()
        loginDialog = null
        super.onDestroy()
        loginViewController.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The default handling runs first and normally finishes the activity; the controller is
        // then told that the login flow was left.
        loginViewController.onExitLoginProcess()
    }

    private fun showLoginDialog(activity: android.app.Activity) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity, com.dortefen.loginsdk.R.style.LoginSDK_LoginDialogStyle)

        val loginView = loginViewController.createView(getRequest())
        builder.setView(loginView)
        // Because the dialog is not cancelable, the back key does not close it by itself; the key
        // listener set in configDialogListener handles back instead.
        builder.setCancelable(false)
        val dialog = builder.create()
        loginDialog = dialog
        dialog.setCanceledOnTouchOutside(false)
        // Listeners and window layout are set before show() so that they apply from the first
        // frame.
        configDialogListener(dialog)

        configDialogWindow(dialog)
        dialog.show()
    }

    private fun configDialogWindow(dialog: androidx.appcompat.app.AlertDialog) {
        val window = dialog.getWindow() ?: return
        // Clearing both flags lets the dialog window take focus and work with the soft keyboard
        // for input in the login view.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val decorView = window.getDecorView()
        // Zero decor padding, bottom gravity and match-parent width turn the dialog into a
        // full-width panel pinned to the bottom.
        decorView.setPadding(0, 0, 0, 0)
        window.setGravity(android.view.Gravity.BOTTOM)
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun configDialogListener(dialog: androidx.appcompat.app.AlertDialog) {
        dialog.setOnCancelListener(object : android.content.DialogInterface.OnCancelListener {
            override fun onCancel(dialog: android.content.DialogInterface?) {
                com.dortefen.loginsdk.log.LOGGER.d(TAG, "dialog on cancelCurrentBiometricTask")
            }
        })

        dialog.setOnDismissListener(object : android.content.DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: android.content.DialogInterface?) {
                com.dortefen.loginsdk.log.LOGGER.d(TAG, "dialog on dismiss")
            }
        })

        dialog.setOnShowListener(object : android.content.DialogInterface.OnShowListener {
            override fun onShow(dialog: android.content.DialogInterface?) {
                com.dortefen.loginsdk.log.LOGGER.d(TAG, "dialog on show")
            }
        })

        dialog.setOnKeyListener(object : android.content.DialogInterface.OnKeyListener {
            override fun onKey(dialog: android.content.DialogInterface?, keyCode: Int, event: android.view.KeyEvent?): Boolean {
                // Only the first key-up of back, with repeat count 0, gets here, so holding the
                // key triggers this once.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event?.getAction() == android.view.KeyEvent.ACTION_UP && event?.getRepeatCount() == 0) {
                    dialog?.cancel()
                    // The test is true when the activity is finishing or destroyed. For example,
                    // with isFinishing() true the method returns false and onBackPressed is not
                    // called again.
                    if (!(!isFinishing() and !isDestroyed)) {
                        return false
                    }
                    // This goes through the activity's own back handling, so the controller also
                    // receives onExitLoginProcess.
                    onBackPressed()
                    return true
                }
                return false
            }
        })
    }

    private fun configView() {
        val rootView = findViewById<android.widget.RelativeLayout?>(com.dortefen.loginsdk.R.id.dialog_login_content)
        if (rootView != null) {
            val loginView = loginViewController.createView(getRequest())
            rootView.addView(loginView)
        }
    }

    private fun configActivityWindow() {
        val window = getWindow()
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val decorView = window.getDecorView()
        decorView.setPadding(0, 0, 0, 0)
        window.setGravity(android.view.Gravity.BOTTOM)
        val lp = window.getAttributes()
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
        lp.dimAmount = 0.5f
        lp.alpha = 0.5f
        window.setAttributes(lp)
    }

    /**
     * The end of loading is passed to the controller, which owns the dialog's view.
     */
    protected override fun loadingStateToNormal() {
        loginViewController.onLoadFinished()
    }
}
