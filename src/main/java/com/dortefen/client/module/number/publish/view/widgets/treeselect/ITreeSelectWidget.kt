/*
 * Tree-selection view contract: callers pass a tree to update, then receive selection, click,
 * exposure and activation callbacks.
 */
package com.dortefen.client.module.number.publish.view.widgets.treeselect

interface ITreeSelectWidget {
    var onSelectNodeListener: ((INodeText) -> Unit)?
    //候选词曝光
    var onNodeExposure: ((INodeText?, INodeText?) -> Unit)?
    //点击候选词
    var onNodeClickListener: ((INodeText) -> Unit)?
    var isVisible: Boolean

    var onActiveListener: (() -> Unit)?

    fun <T : INodeText> update(root: TreeNode<T>?)
}
