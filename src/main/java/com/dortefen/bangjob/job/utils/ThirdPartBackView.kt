/*
 * A bar offering a return to another app through backUrl, built from an inflated layout with an
 * icon, a label and a close button. setData loads the icon from a URL, or hides it when none is
 * given. It shows the app name or the default 返回 label, logs a show event, and wires two click
 * handlers. Both the close button and a successful back click detach the bar through
 * ThirdPartyBackEventManager.remove and log a trace event tagged with source.
 */
package com.dortefen.bangjob.job.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.zlog.page.PageInfo

class ThirdPartBackView @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    private val mContext: Context
    private val view: View
    private val imageView: SimpleDraweeView
    private val ivClose: ImageView
    private val nameView: TextView
    private val bagkView: View

    init {
        mContext = context
        view = inflate(context, R.layout.thirdparty_ad_layout, this)
        imageView = view.findViewById(R.id.thirdparty_wabcall_icon) as SimpleDraweeView
        ivClose = view.findViewById(R.id.ic_third_deeplink_close) as ImageView
        nameView = view.findViewById(R.id.thirdparty_wabcall_text) as TextView
        bagkView = view.findViewById(R.id.layout_back_view)
    }

    fun setData(imageUrl: String?, appName: String?, backUrl: String, source: String) {
        if (imageUrl.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageURI(imageUrl)
        }

        if (appName.isNullOrEmpty()) {
            nameView.setText("返回")
        } else {
            nameView.setText(appName)
        }

        // Page info is read once here and captured by both click handlers.
        val info = PageInfo.get(mContext)

        ivClose.setOnClickListener {
            ThirdPartyBackEventManager.remove()
            ZCMTrace.trace(info, "zcm_link_open_close_click", source)
        }

        ZCMTrace.trace(info, "zcm_link_open_back_show", source)

        bagkView.setOnClickListener {
            try {
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(backUrl))
                // This flag is needed when the context is not an Activity, as when
                // ThirdPartyBackEventManager builds this view with the application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                ThirdPartyBackEventManager.remove()
                ZCMTrace.trace(info, "zcm_link_open_back_click", source)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
