/*
 * Contract for a filter panel that shows, dismisses and receives a selected category.
 */
package com.dortefen.zpb.resume.search.view

interface ITalentsFilter {

    fun selected(cateVo: TalentsCateFilterView.CateFilterVo, updateData: Boolean)
    fun show()
    fun dismiss()
}
