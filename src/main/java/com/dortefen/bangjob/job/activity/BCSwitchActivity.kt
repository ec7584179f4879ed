/*
 * Shows a screen that offers a choice between two modes, B and C. start packs optional route
 * strings and a bundle into the intent. onCreate reads them back, and each button records a trace
 * event, navigates, and then closes the screen.
 */
package com.dortefen.bangjob.job.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dortefen.bangjob.R
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter

/**
 * B/C端模式切换
 */
class BCSwitchActivity : RxActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, jumpB: String? = null, jumpC: String? = null, mainData: Bundle? = null) {
            val intent = Intent(context, BCSwitchActivity::class.java)
            // A context that is not an Activity, such as the application, has no task to join, so
            // it needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Null routes are stored as they are; getStringExtra then returns null, which isEmpty
            // treats the same as an empty string.
            intent.putExtra(key_jumpB, jumpB)
            intent.putExtra(key_jumpC, jumpC)
            if (mainData != null) {
                intent.putExtra(key_main_data, mainData)
            }
            context.startActivity(intent)
        }

        private const val key_jumpB = "key_jumpB"
        private const val key_jumpC = "key_jumpC"
        private const val key_main_data = "key_main_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bc_switch)

        val jumpB = intent.getStringExtra(key_jumpB)
        val jumpC = intent.getStringExtra(key_jumpC)

        findViewById<View>(R.id.layout_btn_to_b)?.setOnClickListener {
            ZCMTrace.traceFire(pageInfo(), "zcm_bc_change_b_click")
            // With no B route, it falls back to JobMainInterfaceActivity and passes along the
            // caller's bundle, which may be null.
            if (TextUtils.isEmpty(jumpB)) {
                val mainData: Bundle? = intent.getBundleExtra(key_main_data)

                JobMainInterfaceActivity.startActivity(this, mainData)
            } else {
                ZPRouter.navigation(this, jumpB)
            }
            finish()
        }
        findViewById<View>(R.id.layout_btn_to_c)?.setOnClickListener {
            ZCMTrace.traceFire(pageInfo(), "zcm_bc_change_c_click")
            // With no C route, the button only closes this screen.
            if (!TextUtils.isEmpty(jumpC)) {
                ZPRouter.navigation(this, jumpC)
            }

            finish()
        }

        // Recorded each time onCreate runs.
        ZCMTrace.traceFire(pageInfo(), "zcm_bc_change_show")
    }

    /**
     * Ignoring back means back never closes this screen.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
