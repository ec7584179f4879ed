/*
 * Wraps a pull-to-refresh list with an empty-state panel. Each constructor inflates the same
 * layout, looks up the child views and sends the refresh layout's pull-down and load-more gestures
 * to onLoadDataCb as true or false. The owner loads data in that callback and then calls
 * finishLoadView with the same flag to end the matching indicator. It shows or hides the empty
 * panel through showEmpty and hideEmptyLayout.
 */
package com.dortefen.client.module.number.publish.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dortefen.client.module.number.publish.R
import com.dortefen.hrg.zpwidgets.ShapeTextView

class RefreshListWidget : FrameLayout {
    private val refreshLayout: SmartRefreshLayout
    val rv: RecyclerView
    private val emptyLayout: View
    private val emptyTv: TextView
    private val emptyBtn: ShapeTextView

    /**
     * Gets true for pull-to-refresh and false for load-more; the owner should pass the same value
     * back to finishLoadView.
     */
    var onLoadDataCb: ((refresh : Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(this.context).inflate(R.layout.cm_number_refresh_list_widget_layout, this)
        refreshLayout = findViewById(R.id.smart_layout)
        rv = findViewById(R.id.rv)
        emptyLayout = findViewById(R.id.empty_layout)
        emptyTv = findViewById(R.id.empty_tv)
        emptyBtn = findViewById(R.id.empty_refresh_btn)

        // The listeners read onLoadDataCb only when a gesture fires, so the callback can be
        // assigned after construction.
        refreshLayout.setOnRefreshListener { onLoadDataCb?.invoke(true) }
        refreshLayout.setOnLoadMoreListener { onLoadDataCb?.invoke(false) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.cm_number_refresh_list_widget_layout, this)
        refreshLayout = findViewById(R.id.smart_layout)
        rv = findViewById(R.id.rv)
        emptyLayout = findViewById(R.id.empty_layout)
        emptyTv = findViewById(R.id.empty_tv)
        emptyBtn = findViewById(R.id.empty_refresh_btn)

        refreshLayout.setOnRefreshListener { onLoadDataCb?.invoke(true) }
        refreshLayout.setOnLoadMoreListener { onLoadDataCb?.invoke(false) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(this.context).inflate(R.layout.cm_number_refresh_list_widget_layout, this)
        refreshLayout = findViewById(R.id.smart_layout)
        rv = findViewById(R.id.rv)
        emptyLayout = findViewById(R.id.empty_layout)
        emptyTv = findViewById(R.id.empty_tv)
        emptyBtn = findViewById(R.id.empty_refresh_btn)

        refreshLayout.setOnRefreshListener { onLoadDataCb?.invoke(true) }
        refreshLayout.setOnLoadMoreListener { onLoadDataCb?.invoke(false) }
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        LayoutInflater.from(this.context).inflate(R.layout.cm_number_refresh_list_widget_layout, this)
        refreshLayout = findViewById(R.id.smart_layout)
        rv = findViewById(R.id.rv)
        emptyLayout = findViewById(R.id.empty_layout)
        emptyTv = findViewById(R.id.empty_tv)
        emptyBtn = findViewById(R.id.empty_refresh_btn)

        refreshLayout.setOnRefreshListener { onLoadDataCb?.invoke(true) }
        refreshLayout.setOnLoadMoreListener { onLoadDataCb?.invoke(false) }
    }


    /**
     * true ends the pull-down refresh and false ends load-more; passing the other flag leaves the
     * active indicator unfinished.
     */
    fun finishLoadView(isFirstPage: Boolean) {
        if (isFirstPage) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    fun hideEmptyLayout() {
        emptyLayout.visibility = View.GONE
    }

    /**
     * Passes null for the button text, so the button is hidden. A one-argument call resolves to
     * this overload rather than the defaulted one.
     */
    fun showEmpty(text: String?) {
        showEmpty(text, null, null)
    }

    /**
     * A null text shows a built-in default message, while an empty string is shown as is. The
     * button appears only when btn is neither null nor empty. A null btnClickFn does not clear an
     * earlier listener, so a previous call's click action stays attached.
     */
    fun showEmpty(text: String? = null, btn: String? = null, btnClickFn: (() -> Unit)? = null) {
        emptyLayout.visibility = View.VISIBLE
        if (text == null) {
            emptyTv.text = "暂无数据"
        } else {
            emptyTv.text = text
        }
        if (TextUtils.isEmpty(btn)) {
            emptyBtn.visibility = View.GONE
        } else {
            emptyBtn.visibility = View.VISIBLE
            emptyBtn.text = btn
            if (btnClickFn != null) {
                emptyBtn.setOnClickListener { btnClickFn() }
            }

        }

    }

}
