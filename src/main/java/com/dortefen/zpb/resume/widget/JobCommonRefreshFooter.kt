/*
 * A load-more footer that shows either a status title or an animated loading view, chosen by the
 * refresh layout's state. initViews fills the two nullable view fields from an inflated layout and
 * starts them both hidden. onStateChanged reads isNoMoreData, which only setNoMoreData writes, to
 * pick between textNoMore and textFinish. onFinish sets the title text to textFinish or textFailed
 * without touching visibility.
 */
package com.dortefen.zpb.resume.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.speed.refresh.view.JobInternalClassics
import com.dortefen.zpb.speed.refresh.view.LoadingView

class JobCommonRefreshFooter : JobInternalClassics<JobCommonRefreshFooter>, RefreshFooter {
    private var tvTitle: TextView? = null
    private var vLoadingView: LoadingView? = null

    /**
     * When true, None, PullUpToLoad and PullUpCanceled show textNoMore, and LoadFinish hides the
     * title.
     */
    private var isNoMoreData = false //是否无更多数据
    /**
     * Read only in the LoadFinish branch; false hides the title there even when more data remain.
     */
    var isNeedShowWhenLoadFinished = true

    /**
     * 文案配置
     */
    var textNoMore: String = "没有更多数据了"
    /**
     * Shown after None or PullUpCanceled while more data remain, and set on LoadFinish and on a
     * successful onFinish.
     */
    var textFinish: String = "加载完成~"
    /**
     * Used only when setNoMoreData(false) puts it on the title.
     */
    var textLoading: String = "正在加载中..."
    /**
     * Set only by onFinish with success false; a later None or PullUpCanceled state replaces it.
     */
    var textFailed: String = "加载失败"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context,
            attrs, defStyleAttr) {
        // initViews runs here so both view fields are filled before any state callback; every
        // later use is a safe call, so a missing id is skipped rather than failing.
        initViews(context)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

        // Each branch sets both views, so the footer shows exactly one of them or neither.
        when (newState) {
            RefreshState.None -> {
                tvTitle?.apply {
                    visibility = View.VISIBLE
                    text = if(isNoMoreData) textNoMore else textFinish
                }
                vLoadingView?.apply {
                    visibility = View.GONE
                    stopAnimation()
                }
            }
            RefreshState.PullUpToLoad -> {
                // With no more data, pulling up shows the no-more message instead of starting the
                // animation.
                if (isNoMoreData) {
                    tvTitle?.apply {
                        visibility = View.VISIBLE
                        text = textNoMore
                    }
                    vLoadingView?.apply {
                        visibility = View.GONE
                        stopAnimation()
                    }
                } else {
                    tvTitle?.apply {
                        visibility = View.GONE
                    }
                    vLoadingView?.apply {
                        visibility = View.VISIBLE
                        startAnimation()
                    }
                }
            }
            RefreshState.Loading -> {
                tvTitle?.apply {
                    visibility = View.GONE
                }
                vLoadingView?.apply {
                    visibility = View.VISIBLE
                    startAnimation()
                }
            }
            RefreshState.PullUpCanceled -> {
                tvTitle?.apply {
                    visibility = View.VISIBLE
                    text = if(isNoMoreData) textNoMore else textFinish
                }
                vLoadingView?.apply {
                    visibility = View.GONE
                    stopAnimation()
                }
            }
            RefreshState.LoadFinish -> {
                tvTitle?.apply {
                    // The text becomes textFinish even while hidden, replacing any no-more text
                    // until a later None or PullUpCanceled state restores it.
                    visibility = if (isNoMoreData || !isNeedShowWhenLoadFinished) View.GONE else View.VISIBLE
                    text = textFinish
                }
                vLoadingView?.apply {
                    visibility = View.GONE
                    stopAnimation()
                }
            }
            else -> {
                // Every other state, for example a release or refresh state, hides both views.
                tvTitle?.apply {
                    visibility = View.GONE
                }
                vLoadingView?.apply {
                    visibility = View.GONE
                    stopAnimation()
                }
            }
        }
        super.onStateChanged(refreshLayout, oldState, newState)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        tvTitle?.apply {
            // Only the text changes here; which view is visible stays as the last state change
            // left it.
            text = if (success) textFinish else textFailed
        }
        return super.onFinish(refreshLayout, success)
    }

    private fun initViews(context: Context) {
        // Inflated with attachToRoot false and added by hand below; both children start GONE, so
        // nothing shows before the first state change.
        val rootView = LayoutInflater.from(context)
                .inflate(R.layout.zpb_resume_home_recyclerview_footer,
                        this,
                        false)
        vLoadingView = rootView.findViewById(R.id.job_refresh_view)
        tvTitle = rootView.findViewById(R.id.txt_loading)
        vLoadingView?.visibility = View.GONE
        tvTitle?.visibility = View.GONE
        this.addView(rootView)
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Shows the title straight away in any state, with textNoMore for true or textLoading for
        // false, then records the flag that later state changes read.
        tvTitle?.visibility = View.VISIBLE
        vLoadingView?.visibility = View.GONE
        tvTitle?.text = if (noMoreData) {
            textNoMore
        } else {
            textLoading
        }
        isNoMoreData = noMoreData
        return super.setNoMoreData(noMoreData)
    }

    /**
     * Returns the footer itself; its only child is the inflated root.
     */
    override fun getView(): View {
        return this
    }

}
