/*
 * A text view used as the account appeal button. Every constructor sets it visible only when
 * LoginHelper.isInitCall is true and installs a fixed click handler. A click opens the account
 * appeal via LoginHelper and records a trace event with the page info and the view's tag as a
 * string.
 */
package com.dortefen.client.framework.user.login.wuba.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.user.login.wuba.LoginHelper
import com.dortefen.client.framework.zlog.page.PageInfo

class AccountAppealBtn : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // isInitCall is read once, at construction; later changes do not update the visibility.
        visibility = if (LoginHelper.isInitCall) View.VISIBLE else View.GONE
        // This calls the parent setter directly, because this class's own override discards every
        // listener.
        super.setOnClickListener(clickEvent)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = if (LoginHelper.isInitCall) View.VISIBLE else View.GONE
        super.setOnClickListener(clickEvent)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        visibility = if (LoginHelper.isInitCall) View.VISIBLE else View.GONE
        super.setOnClickListener(clickEvent)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        //不可直接设置点击
    }

    private val clickEvent by lazy {
        OnClickListener {
            LoginHelper.gotoAccountAppeal(context)
            ZCMTrace.trace(
                PageInfo.get(this),
                "zcm_login_account_complaint_click",
                tag?.toString()
            )
        }
    }
}
