package com.dortefen.bangjob.common.webprotocol

import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.zpb.settle.`in`.helper.SettleInHelper
import com.dortefen.zpb.settle.`in`.userguide.industry.bean.IndustryItem
import com.dortefen.zpb.settle.`in`.userguide.industry.inter.IIndustrySelect
import org.json.JSONArray
import org.json.JSONObject

/**
 * 选择行业：页面传入已选行业 [{id, name}]，保存后回选中的行业列表
 */
class SelectIndustryFunc(context: WebContext) : AbstractWebInvokeParser<SelectIndustryFunc.Params>(context) {

    class Params(val selected: List<IndustryItem>)

    override fun parse(json: String): Params {
        Logger.d("SelectIndustryFunc:$json")
        val items = ArrayList<IndustryItem>()
        val array = JSONObject(json).optJSONArray("select") ?: JSONArray()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val item = IndustryItem()
            item.id = obj.optString("id")
            item.name = obj.optString("name")
            items.add(item)
        }
        return Params(items)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        SettleInHelper.showIndustryPickerDialog(context.activity, data?.selected ?: ArrayList(), object : IIndustrySelect {
            override fun onSelectItem(item: IndustryItem?) {
            }

            override fun onSave(selectedItems: MutableList<IndustryItem>?) {
                val array = JSONArray()
                selectedItems?.forEach {
                    val obj = JSONObject()
                    obj.put("id", it.id)
                    obj.put("name", it.name)
                    array.put(obj)
                }
                callbackWeb(array.toString())
            }
        })
        return true
    }
}
