/*
 * Hosts an alert described by a JSON string. startActivity passes the string as the "data" extra.
 * onCreate parses it into AlertData and shows it on this Activity, passing a callback that
 * finishes the activity. Back presses are swallowed, so that callback is what closes the activity.
 */
package com.dortefen.bangjob.common.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.dortefen.bangjob.common.router.handlerouter.AlertData
import com.dortefen.client.framework.base.RxActivity
import org.json.JSONObject

class CommonAlertDialogActivity : RxActivity() {

    companion object {
        fun startActivity(context: Context, data: String) {
            val intent = Intent(context, CommonAlertDialogActivity::class.java)
            // A launch from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is not set on API 26 and 27 (O and O_MR1).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Zero animation ids make the activity appear with no transition.
        overridePendingTransition(0, 0)
        val data = intent.getStringExtra("data")
        // Null or empty data closes the activity at once, without showing anything.
        if (TextUtils.isEmpty(data)) {
            finish()
            return
        }
        // A malformed string makes the JSONObject constructor throw JSONException.
        val jsonObject = JSONObject(data as String)
        val dialogData = AlertData(jsonObject)
        dialogData.show(this) {
            finish()
        }
    }

    /**
     * Because super is not called, the back key never closes this activity.
     */
    override fun onBackPressed() {
        //屏蔽返回事件
    }
}
