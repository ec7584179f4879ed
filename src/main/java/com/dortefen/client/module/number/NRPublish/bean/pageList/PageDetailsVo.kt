package com.dortefen.client.module.number.NRPublish.bean.pageList

/**
 * currentPage starts at -1 and isShow at true until a caller sets them.
 */
class PageDetailsVo
/**
 * 用于跳转每个页面的依赖数据bean
 * [pageKey] 此为区分每个页面的key
 * [fragmentName] 跳转至指定页面的Fragment全路径
 */
constructor(var pageKey: String, var fragmentName: String) {
    // 请求参数对应的地址
    var checkUrl: String? = null
    // 获取页面详情的接口地址
    var dataUrl: String? = null
    // 当前要显示的页面 -1为初始值
    var currentPage = -1
    /**
     * 动态页面是否展示
     */
    var isShow = true
}
