/*
 * Text contract for tree-select nodes; only displayName is required, other members have defaults.
 */
package com.dortefen.client.module.number.publish.view.widgets.treeselect

/**
 * 描述：显示文本相关
 */
interface INodeText {
    /**
     * 标题
     */
    fun displayName(): String

    /**
     * 是否是加速变现的节点
     */
    fun isFree(): Boolean = false

    /**
     * 选中显示图标
     */
    fun getChannelIconUrl(): String? {
        return null
    }
}
