package com.dortefen.zpb.imchatquick.helper

/**
 * Page indexes start at the helper's pageIndexBegin and grow by one per load-more.
 */
interface OnLoadMoreCallback {
    /**
     * 页面加载回调：
     * 首次加载，pageIndex 为起始值
     * 加载更多，每次调用都会加1
     */
    fun onFetchData(pageIndex: Int)
}
