/*
 * Callback contract for a category picker to report a chosen NewCateItem or ask its host to finish
 * the view.
 */
package com.dortefen.client.module.number.publish.view.newcategory

import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem

interface IPositionSelect {
    fun onSelectItem(cateItem: NewCateItem)
    fun onFinishView()
}
