/*
 * Builds the filter tab bar of the find-talent page from a RecSelectTag. Each tag becomes one tab
 * title plus one BaseMutliFilterView, and the list is padded to at least four tabs. Confirming in
 * any view rebuilds selectKeyMap (queryKey to selected option id) from every tag and passes the
 * choice to iMutliFilterListener. selectKeyMap outlives each parse, so a later setData restores
 * the selected options and tab titles. When the tag asks for a guide, tab clicks are intercepted
 * to show a routing dialog, and impressions and clicks are traced.
 */
package com.dortefen.zpb.resume.talent.helper

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.dialog.IDialogListener
import com.dortefen.zpb.platform.api.dialog.IZpCommonDialog
import com.dortefen.zpb.platform.api.dialog.ZPDialog
import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeShowUtil
import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData
import com.dortefen.zpb.resume.search.bean.ZpbTalentMutliFilterData
import com.dortefen.zpb.resume.search.fliter.BaseMutliFilterView
import com.dortefen.zpb.resume.search.fliter.IMutliFilterListener
import com.dortefen.zpb.resume.search.fliter.ZpbBaseMutliFilterListData
import com.dortefen.zpb.resume.search.view.ZpbExFilterComponent
import com.dortefen.zpb.resume.talent.fragment.ZpbFindTalentFragment
import com.dortefen.zpb.resume.util.ArrayUtils

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

class TalentFilterCtr(
    var tracePage: ITracePage,
    var fragment: Fragment,
    var filterComponent: ZpbExFilterComponent<ZpbTalentMutliFilterData>?,
    var iMutliFilterListener: IMutliFilterListener? = null
) {
    /**
     * These two lists run in parallel: entry i of each belongs to the same tag. Both are rebuilt
     * on every parse.
     */
    private val mFilterTitleList = ArrayList<ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData>>()
    private val mFilterViewList = ArrayList<View>()
    /**
     * Holds queryKey to selected option id. It is cleared when the filter is hidden and before
     * each rebuild on confirm.
     */
    val selectKeyMap = HashMap<String, Any>()

    fun setData(filterData: ZpbSearchFilterData.RecSelectTag?) {
        // Hiding also closes any open panel and drops the stored selections, so old keys don't
        // come back when filters reappear.
        if (filterData == null || !filterData.showFilter()) {
            filterComponent?.setVisibility(View.GONE)
            filterComponent?.onPressBack()
            selectKeyMap.clear()
            return
        }
        parseFilterData(filterData)
    }

    private fun parseFilterData(recSelectTag: ZpbSearchFilterData.RecSelectTag) {
        val selectTag = recSelectTag.selectTag
        // Unlike the branch above, an empty tag list hides the bar but keeps selectKeyMap.
        if (selectTag.isNullOrEmpty()) {
            filterComponent?.setVisibility(View.GONE)
            return
        }
        ZpTrace.build(tracePage, "b_talents_filter_expo", "zp_b_find_talents").trace()
        filterComponent?.setVisibility(View.VISIBLE)
        mFilterTitleList.clear()
        mFilterViewList.clear()
        // This pads the bean's own list in place. For example, 2 tags get 2 blank entries
        // appended, giving 4 tabs; parsing the same bean again adds nothing because the size is
        // already 4.
        if (selectTag.size < 4) {
            for (i in 0 until 4 - selectTag.size) {
                selectTag.add(ZpbTalentMutliFilterData())
            }
        }

        for (i in selectTag.indices) {
            val filterData = selectTag[i]
            if (filterData != null) {
                val view = BaseMutliFilterView(fragment.activity)
                // The scan covers every tag's options, not only this view's, so one confirm
                // captures all selections. If several selected options share a queryKey, the last
                // one put wins.
                view.setListener { list ->
                    filterComponent?.onPressBack()
                    selectKeyMap.clear()

                    for (j in selectTag.indices) {
                        val item = selectTag[j]
                        if (item != null) {
                            for (info in item!!.selectInfoList) {
                                if (info != null && info!!.isSelect) {
                                    Logger.d(ZpbFindTalentFragment.TAG + info!!.name)

                                    if (TextUtils.equals(filterData.type, "filter")) {
                                        filterComponent?.setTitle(info!!.name, j)
                                    }

                                    selectKeyMap.put(item!!.queryKey, info.id)
                                }
                            }
                        }
                    }
                    iMutliFilterListener?.onConfirmClick(list)
                }
                // This restores a prior selection: the first option whose non-empty id equals the
                // stored id for this queryKey is marked selected and names the tab.
                val selectInfoList = filterData.selectInfoList
                var title = ""
                if (selectInfoList != null) {
                    for (info in selectInfoList) {
                        if (!TextUtils.isEmpty(info!!.id) && TextUtils.equals(
                                info!!.id,
                                selectKeyMap.get(filterData.queryKey)?.toString()
                            )
                        ) {
                            info!!.isSelect = true
                            title = info!!.name
                            break
                        }
                    }
                }

                // Only tags of type "filter" get their option list shown, without title or confirm
                // button; other tags get a bare view.
                if (TextUtils.equals(filterData.type, "filter")) {
                    val exList = ArrayList<ZpbTalentMutliFilterData>()
                    exList.add(filterData)
                    view.hideTitle()
                    view.hideConfirmBtn()
                    view.setFilterData(ZpbBaseMutliFilterListData(exList))
                }

                // A tab stays highlighted across re-parses when its queryKey matches that of the
                // payload on the currently selected button.
                val selectedKey = filterComponent?.getSelectButton()?.getPayload() as? ZpbTalentMutliFilterData
                val selected = (selectedKey != null && !TextUtils.isEmpty(selectedKey.queryKey) && TextUtils.equals(
                    selectedKey.queryKey,
                    filterData.queryKey
                ))
                // Padded blank tags have no name, so the second argument is false for them.
                mFilterTitleList.add(
                    ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData>(
                        if (title.isNotEmpty()) title else filterData.name,
                        !TextUtils.isEmpty(filterData.name), selected, filterData
                    )
                )
                mFilterViewList.add(view)
            }
        }

        // The tab position indexes selectTag, which includes padded entries; a click is traced
        // only when an item is found there.
        filterComponent?.setOnTabClickListener({ position: Int ->
            ArrayUtils.getItem(selectTag, position)?.let {
                filterClickTrace(it.queryKey)
            }
        })

        filterComponent?.setValue(mFilterTitleList, mFilterViewList, { view, text -> })

        // In guide mode every tab click shows a dialog built from toGanjiRoute and traces both the
        // dialog and the click, and the handler returns true. Without the guide, interception is
        // turned off.
        if (recSelectTag.showGuide()) {
            filterComponent?.interceptItemViewClick(true) { index: Int, ex: ZpbTalentMutliFilterData? ->
                val json = JSONObject()
                // A failing put is ignored, so the dialog gets whichever fields were set before
                // the failure.
                try {
                    json.put(IZpCommonDialog.CONTENT, recSelectTag.toGanjiRoute.content)
                    json.put(IZpCommonDialog.CANCELBTN, recSelectTag.toGanjiRoute.cancelTitle)
                    json.put(IZpCommonDialog.CONFIRMBTN, recSelectTag.toGanjiRoute.confirmTitle)
                    json.put(IZpCommonDialog.CONFIRMURL, recSelectTag.toGanjiRoute.action)
                } catch (e: Exception) {
                }

                fragment.activity?.let {

                    ZpbResumeShowUtil.showDialog(
                        ZPDialog.showDialog(it, json, object : IDialogListener {
                            override fun onCancel(data: JSONObject) {
                                ZpTrace.build(tracePage, "b_talents_search_filter_guide_close", "zp_b_find_talents").trace()
                            }

                            override fun onConfirm(data: JSONObject) {
                                // The confirm route is read back from the dialog data, not from
                                // recSelectTag.
                                val confirmUrl = data.optString(IZpCommonDialog.CONFIRMURL)
                                ZPRouterProvider.jump(it, confirmUrl?:"")
                                ZpTrace.build(tracePage, "b_talents_search_filter_guide_click", "zp_b_find_talents").trace()
                            }
                        }),
                        it
                    )
                    ZpTrace.build(tracePage, "b_talents_search_filter_guide_expo", "zp_b_find_talents").trace()
                }

                filterClickTrace(ex?.queryKey)
                true
            }
        } else {
            filterComponent?.interceptItemViewClick(false, null)
        }
    }

    /**
     * Sends the click event with ex1 set to a JSON string such as {"queryKey":"x"}; a null key is
     * sent as an empty string.
     */
    private fun filterClickTrace(queryKey: String?) {
        (ZpTrace.build(tracePage, "b_talents_filter_click", "zp_b_find_talents")).withEx1(
            JSONObject().let {
                it.put("queryKey", queryKey ?: "")
                it.toString()
            }
        ).trace()
    }
}
