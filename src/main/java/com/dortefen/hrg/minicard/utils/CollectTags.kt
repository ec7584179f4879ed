package com.dortefen.hrg.minicard.utils

/**
 * CollectTags
 *
 * 收集器使用的常量
 *
 */
object CollectTags {

    /**
     * 列表数据mapping点位
     */
    const val TAG_OPTIMIZE_HELPER_DATA_MAPPING = "optimizeRenderDataMapping"

    /**
     * 列表数据绑定点位
     */
    const val TAG_OPTIMIZE_HELPER_DATA_BIND = "optimizeRenderDataBind"

    /**
     * 完整渲染流程点位
     */
    const val TAG_RENDER_FULL_FLOW = "renderFullFlow"

    /**
     * 模板获取点位
     */
    const val TAG_RENDER_GET_TEMPLATE  = "renderGetTemplate"
}
