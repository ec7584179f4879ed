package com.dortefen.loginsdk.views.base

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.config.LoginTextProvider
import com.dortefen.loginsdk.external.Request

/**
 * 登录页标题栏“更多”：按配置列出帮助中心、申诉、注册、跳过登录
 */
object BottomMoreHelper {

    fun showMoreDialog(activity: Activity?, request: Request?, callback: BottomMoreDialogCallback?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        val helperUrl = LoginTextProvider.getString("helper_center_url")
        val args = request?.params
        val items = ArrayList<Pair<Int, () -> Unit>>()
        if (!TextUtils.isEmpty(helperUrl)) {
            items.add(Pair(R.string.help_text) { callback?.onShowHelperCenter(helperUrl) })
        }
        if (LoginTextProvider.getBoolean("is-show-appeal-enter")) {
            items.add(Pair(R.string.appeal_text) { callback?.onShowAppealPage() })
        }
        if (args?.getBoolean("com.dortefen:loginsdk:is_login_register_enable") == true) {
            items.add(Pair(R.string.register_text) { callback?.onShowRegisterPage() })
        }
        if (args?.getBoolean("com.dortefen:loginsdk:is_skip_login_enable") == true) {
            items.add(Pair(R.string.loginsdk_skip_login) { callback?.onSkipLogin() })
        }
        val names = items.map { activity.getString(it.first) }.toTypedArray()
        AlertDialog.Builder(activity)
                .setItems(names) { _, which -> items[which].second() }
                .setNegativeButton(R.string.loginsdk_cancel, null)
                .show()
    }
}
