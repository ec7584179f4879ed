/*
 * Adds nullable title and child info text to node display.
 */
package com.dortefen.client.module.number.publish.view.widgets.treeselect

interface INodeTextDesc : INodeText {

    /**
     * 子级说明信息
     */
    fun displayInfo(): String?

    fun displayTitle(): String?
}
