/*
 * Holds a category list response and turns its nested NewCateItem list into a TreeNode tree.
 * toTreeNode makes a root with null data, and addChild walks each item depth-first, adding it
 * under its parent node and then recursing into its subCates.
 */
package com.dortefen.client.module.number.publish.view.newcategory.bean

import com.dortefen.client.module.number.publish.view.widgets.treeselect.TreeNode

class AllCateBean {
    var list: ArrayList<NewCateItem>? = null
    var inGray: Boolean? = null
    var logParam: String? = null
    var isHideSearch: Boolean? = false
    var searchUrl: String? = null

    /**
     * Always returns a root, even when list is null, so callers get an empty tree rather than
     * null.
     */
    fun toTreeNode(): TreeNode<NewCateItem> {
        val root = TreeNode<NewCateItem>(null)
        list?.let {
            addChild(root, it)
        }
        return root
    }

    private fun addChild(node: TreeNode<NewCateItem>, data: List<NewCateItem>?) {
        if (data == null || data.isEmpty()) {
            return
        }
        for (item in data) {
            val childNode = node.addChild(item)
            item.subCates?.let {
                if (it.isNotEmpty()) {
                    addChild(childNode, it)
                }
            }
        }
    }
}
