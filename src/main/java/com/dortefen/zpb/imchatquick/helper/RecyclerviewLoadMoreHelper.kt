/*
 * Loads a RecyclerView's data page by page. A scroll listener requests the next page when
 * scrolling toward the end stops with the last item fully visible. loadData keeps the page number
 * and calls the callback. Every request clears hasNext, so the caller must set it to true once a
 * page arrives that has more pages after it. Until then, loads triggered by scrolling only show a
 * toast. Each instance adds its own listener in init.
 */
package com.dortefen.zpb.imchatquick.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * Des： 加载更多
 *  onFetchData 调用时，RecyclerviewLoadMoreHelper 会自动维护 pageIndex ，hasNext 变量，从而方便加载下一页数据。
 */
class RecyclerviewLoadMoreHelper(
    private val rv: RecyclerView,
    private val onLoadMoreCallback: OnLoadMoreCallback,
    private val pageIndexBegin: Int = defPageIndexBegin
) {

    var hasNext = false
    var nextPageVersion: Long? = null
    private var pageIndex = pageIndexBegin

    companion object {
        const val defPageIndexBegin = 0
        const val defPageMaxSize = 20
    }

    init {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isScrollUp = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Zero or positive dy means the scroll moved toward the end of the list.
                isScrollUp = dy >= 0
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 上滑并停止时检查是否需要加载更多
                if (isScrollUp && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    check()
                }
            }

            private fun check() {
                if (rv.layoutManager == null || rv.adapter == null) {
                    return
                }

                // Other layout managers never trigger loading.
                if (rv.layoutManager is LinearLayoutManager) {
                    val layoutManager = rv.layoutManager as LinearLayoutManager
                    val last = layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = rv.adapter!!.itemCount
                    // With an empty adapter, last is -1 and itemCount - 1 is -1, so this still
                    // calls loadData and usually shows the toast.
                    if (last >= itemCount - 1) {
                        loadData(false)
                    }
                }
            }
        })
    }

    /**
     * 当前是否为首页
     */
    fun isFirstPage(): Boolean {
        return pageIndex == pageIndexBegin
    }

    /**
     * 主动调用 重新加载
     * 内部维护pageIndex如果需要首页开始，请传递true
     */
    fun loadData(isFirstPage: Boolean) {
        if (isFirstPage) {
            pageIndex = pageIndexBegin
            hasNext = false
            onLoadMoreCallback.onFetchData(pageIndex)
        } else {
            if (!hasNext) {
                ZPToast.showToast("没有更多了")
                return
            }
            // With pageIndexBegin 0, the first load requests page 0, and later scrolls to the end
            // request page 1, then page 2. Clearing hasNext stops repeated scroll stops from
            // requesting a page again before the caller sets it.
            pageIndex++
            hasNext = false
            onLoadMoreCallback.onFetchData(pageIndex)
        }
    }
}
