/*
 * Wraps Dialog show and dismiss calls in checks on the owning Activity and its window token, and
 * returns a Boolean instead of throwing. The dismiss path checks for null, whether the dialog is
 * showing, and whether the Activity is finishing or destroyed. It then dismisses only while the
 * decor view's window token is a live binder. The show paths go through safeShowUseContext, which
 * applies the Activity checks when the context is an Activity and otherwise just calls show.
 * Exceptions are caught and logged rather than passed to the caller.
 */
package com.dortefen.zpb.resume.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import com.dortefen.hrg.utils.log.Logger

/**
 * Dialog 安全使用工具类
 * 提供防止 Activity 销毁后 Dialog 操作崩溃的安全方法
 */
object DialogUtils {

    private const val TAG = "DialogUtils"

    /**
     * 安全地 dismiss 对话框
     * 避免在 Activity 已销毁或不可用的情况下调用 dismiss 导致的崩溃
     *
     * @param activity 关联的Activity
     * @param dialog 要 dismiss 的 Dialog
     * @return true 表示 dismiss 成功或对话框本来就没有显示，false 表示无法安全 dismiss
     */
    @JvmStatic
    fun safeDismiss(activity: Activity?, dialog: Dialog?): Boolean {
        // Both catch blocks turn any exception, including one thrown by dismiss itself, into
        // false.
        try {
            // 检查对话框是否为空或不在显示状态
            if (activity == null || dialog == null) {
                Logger.d(TAG, "Activity or Dialog is null, dismiss operation ignored")
                return false
            }

            // A dialog that is not showing counts as success, since there is nothing left to
            // dismiss.
            if (!dialog.isShowing) {
                Logger.d(TAG, "Dialog is not showing, dismiss operation ignored")
                return true
            }

            // 检查 Activity 状态
            if (activity.isFinishing) {
                Logger.w(TAG, "Activity is finishing, dismiss operation aborted")
                return false
            }

            // Android 4.2 (API 17) 及以上版本需要检查 Activity 是否已销毁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                Logger.w(TAG, "Activity is destroyed, dismiss operation aborted")
                return false
            }

            // 获取包含DecorView的窗口，并检查窗口令牌是否有效
            return if (activity.window != null && isTokenValid(activity.window.decorView)) {
                dialog.dismiss()
                true
            } else {
                false
            }
        } catch (e: IllegalArgumentException) {
            // 专门捕获IllegalArgumentException，这是token已销毁时可能抛出的异常
            Logger.w(TAG, "IllegalArgumentException when dismissing dialog: ${e.message}")
            return false
        } catch (e: Exception) {
            // 捕获其他所有可能的异常以避免崩溃
            Logger.e(TAG, "Unexpected error when dismissing dialog: ${e.message}")
            return false
        }
    }

    /**
     * 安全地 dismiss 对话框，无需提供Activity
     * 从Dialog中获取关联的Activity
     *
     * @param dialog 要 dismiss 的 Dialog
     * @return true 表示已尝试 dismiss 或对话框本来就没有显示，false 表示对话框为空或出现异常
     */
    @JvmStatic
    fun safeDismiss(dialog: Dialog?): Boolean {
        try {
            // 空检查
            if (dialog == null) {
                Logger.d(TAG, "Dialog is null, dismiss operation ignored")
                return false
            }

            // 首先检查对话框是否在显示状态
            if (!dialog.isShowing) {
                Logger.d(TAG, "Dialog is not showing, dismiss operation ignored")
                return true
            }

            // 尝试获取Activity
            val activity = if (dialog.context is Activity) dialog.context as Activity else null

            // 如果无法获取Activity，则尝试直接调用dialog.dismiss()
            if (activity == null) {
                // With no Activity to check, dismiss is called directly and any exception goes to
                // the catch.
                dialog.dismiss()
                return true
            }

            // 使用标准的dismiss方法
            safeDismiss(activity, dialog)
            return true
        } catch (e: Exception) {
            Logger.e(TAG, "Unexpected error when dismissing dialog: ${e.message}")
            return false
        }
    }

    /**
     * 检查window token是否有效
     *
     * @param view 用于获取window token的view
     * @return true 表示token有效，false 表示无效
     */
    private fun isTokenValid(view: View?): Boolean {
        // A token counts as valid only when it is present, its binder is alive and a ping is
        // answered; any exception means invalid.
        return if (view == null) {
            false
        } else try {
            val token = view.windowToken
            token != null && token.isBinderAlive && token.pingBinder()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 安全显示对话框
     *
     * @param dialog 要显示的对话框
     * @param activity 关联的Activity
     * @return true 表示对话框显示成功，false 表示显示失败
     */
    @JvmStatic
    fun safeShow(dialog: Dialog?, activity: Activity?): Boolean {
        // Null input, a dialog that is already showing or a finishing Activity return false
        // without calling show.
        if (dialog == null || activity == null) {
            return false
        }

        if (dialog.isShowing) {
            return false
        }

        if (activity.isFinishing) {
            return false
        }

        // 窗口未处于激活状态时直接尝试显示
        if (activity.window != null && !activity.window.isActive) {
            try {
                dialog.show()
                return true
            } catch (e: Exception) {
                Logger.d(TAG, e.message)
            }
        }

        // 获取窗口并检查token是否有效
        if (activity.window != null && isTokenValid(activity.window.decorView)) {
            try {
                dialog.show()
                return true
            } catch (e: Exception) {
                Logger.d(TAG, e.message)
                return false
            }
        }
        return false
    }

    @JvmStatic
    fun safeShowUseContext(dialog: Dialog?, context: Context?): Boolean {
        if (dialog == null || context == null) {
            return false
        }
        // Non-Activity contexts skip the Activity checks and only guard against a dialog that is
        // already showing.
        if (context is Activity) {
            return safeShow(dialog, context)
        } else {
            if (dialog.isShowing) {
                return false
            } else {
                try {
                    dialog.show()
                    return true
                } catch (e: Exception) {
                    Logger.d(TAG, e.message)
                    return false
                }
            }
        }
    }

    @JvmStatic
    fun safeShow(dialog: Dialog?): Boolean {
        // 捕获异常避免显示时崩溃
        try {
            // The dialog's own context decides the path; a null dialog yields false from the null
            // check, and any other exception is swallowed into false.
            return safeShowUseContext(dialog, dialog?.context)
        } catch (e: Exception) {
        }
        return false
    }

}
