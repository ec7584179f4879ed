/*
 * Models a salary item driven by one wheel picker, leftUnit, which supplies both the request
 * entries and the display text. getContentValue prefers the option name that matches currValue,
 * looked up by getCurData. When no option matches, it falls back to the raw currValue.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.salary

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.bean.wheelpick.PublishTextVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.hrg.utils.json.JsonUtils
import java.util.HashMap

/**
 * 工资文本
 */
class DnySalarySingleVo :DynBaseVo() {

    var leftUnit: WheelPickVo? = null
    var textarea: PublishTextVo? = null

    override fun parseObject(json: String?): DynBaseVo {
       return  JsonUtils.fromJson(json, DnySalarySingleVo::class.java)
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {
       if (leftUnit == null) return
        // A missing current value is submitted as an empty string.
        leftUnit?.submitParam?.let {key-> requestMap.put(key,leftUnit?.currValue?:"") }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {
        if (leftUnit == null) return
        leftUnit?.submitParam?.let {key->
           requestAIMap.put(key,leftUnit?.currValue?:"")
            // getContentValue is declared nullable, so the elvis keeps the text entry a non-null
            // String.
            requestAIMap.put(key+"text",getContentValue()?:"")
        }
    }

    override fun getContentValue(): String? {

        if (leftUnit ==null)return ""
        //如果数据为空，拼接原来的值
        if (TextUtils.isEmpty(getCurData())){
            // With no matching option and no current value, there is nothing to show.
            if (TextUtils.isEmpty(leftUnit?.currValue)){
                return ""
            }
            // With no suffix, the raw value is returned alone and any prefix is dropped.
            if (TextUtils.isEmpty(leftUnit?.unitSuffix)){
                return leftUnit?.currValue
            }
            // With a suffix, the raw value is wrapped; "8000" with suffix "k" gives "8000k".
            return (leftUnit?.unitPrefix ?: "")+ leftUnit?.currValue+ (leftUnit?.unitSuffix ?: "")
        }
        // getCurData runs a second time here; a matched name such as "8k" is wrapped in the prefix
        // and suffix.
        return (leftUnit?.unitPrefix ?: "")+ getCurData()+ (leftUnit?.unitSuffix ?: "")

    }

    private fun getCurData(): String {
        if (leftUnit ==null)return ""
        if (leftUnit?.unitDataList != null) {

            // The first option whose dataValue equals currValue wins, and a null currValue is
            // compared as "".
            for (vo in leftUnit?.unitDataList!!) {
                //equal
                if (vo.dataValue == (leftUnit?.currValue?:"")){
                    return vo.dataName
                }
            }
        }
        return ""
    }

}
