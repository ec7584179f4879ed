/*
 * Opens the phone dialer prefilled with a number, and shows a toast when no app can handle the
 * dial intent or permission is denied.
 */
package com.dortefen.zpb.imchatquick.card.impl.resume

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

internal object QuickResumePhoneDial {
    fun dialPhone(context: Context?, phone: String?) {
        // Returns silently when there is no context or the phone is null or empty, so no intent is
        // ever built.
        if (context == null || TextUtils.isEmpty(phone)) return
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ZPToast.showToast("您的设备不支持拨打电话")
        } catch (e: SecurityException) {
            ZPToast.showToast("没有拨打电话权限")
        } catch (e: Exception) {
            // ignore
        }
    }
}
