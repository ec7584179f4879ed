/*
 * Declares the callbacks a talent filter view receives: loaded job data and recommended filter
 * tags, a selected Info with its title, id and updateData flag, refresh and failure signals, and
 * selection data for two more filter settings.
 */
package com.dortefen.zpb.resume.talent.view

import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData.RecSelectTag
import com.dortefen.zpb.resume.search.bean.ZpbTalentSelectedData
import com.dortefen.zpb.resume.talent.bean.FilterJobBeanWrapper
import com.dortefen.zpb.resume.talent.bean.Info

interface ITalentsFilter {
    fun onDataLoaded(data: FilterJobBeanWrapper?, currentSelectJob: Info?)
    fun onRecFilterDataLoaded(filterData: RecSelectTag?)
    fun onSelectedInfo(item: Info?, title: String?, id: String?, updateData: Boolean)
    fun refresh()
    fun failure()
    fun setTodayCanChat(talentSelectedData: ZpbTalentSelectedData?);
    fun setJingxuanFilter(talentSelectedData: ZpbTalentSelectedData?)
}
