/*
 * Models a form item with two wheel pickers, left and right, and turns their selections into
 * request entries and one display string. Every method gives up, writing nothing or returning "",
 * unless both pickers are present. getCurData is the shared lookup: it maps a picker's current
 * value to the name of the matching option in that picker's option list. The AI params and display
 * text use that name, while the plain publish params send only the raw values.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.doublepick

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.hrg.utils.json.JsonUtils
import java.util.HashMap

class DnyDoubleWheelVo : DynBaseVo() {

    var leftUnit: WheelPickVo? = null
    var rightUnit: WheelPickVo? = null

    override fun parseObject(json: String?): DynBaseVo {
        return JsonUtils.fromJson(json, DnyDoubleWheelVo::class.java)
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {

        // Both units are required, so if either is missing neither key is written, even when the
        // other has a value.
        if (leftUnit ==null || rightUnit == null)return

        // A missing current value is sent as an empty string rather than leaving the key out.
        var curr1= leftUnit?.currValue?:""
        var curr2= rightUnit?.currValue?:""

        leftUnit?.submitParam?.let { key-> requestMap.put(key,curr1) }
        rightUnit?.submitParam?.let { key->requestMap.put(key,curr2)}
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {

        if (leftUnit ==null || rightUnit == null)return

        var curr1= leftUnit?.currValue?:""
        var curr2= rightUnit?.currValue?:""

        var data1: String = getCurData(leftUnit?.unitDataList, leftUnit?.currValue)
        var data2: String = getCurData(rightUnit?.unitDataList, rightUnit?.currValue)

        // The raw value goes under submitParam and the option name under submitParam plus "text";
        // key "age" fills "age" and "agetext".
        leftUnit?.submitParam?.let { key-> requestAIMap.put(key,curr1); requestAIMap.put(key+"text", data1)}
        rightUnit?.submitParam?.let { key->requestAIMap.put(key,curr2); requestAIMap.put(key+"text", data2)}
    }

    override fun getContentValue(): String {

        if (leftUnit ==null || rightUnit == null)return ""

        var data1: String = getCurData(leftUnit?.unitDataList, leftUnit?.currValue)
        var data2: String = getCurData(rightUnit?.unitDataList, rightUnit?.currValue)

        ///选中项名称为空
        if (TextUtils.isEmpty(data1) || TextUtils.isEmpty(data2))return ""

        // A null prefix or suffix becomes empty; with left name "3", right name "5" and suffix "k"
        // on both, this gives "3k" and "5k".
        var str1 = (leftUnit?.unitPrefix ?: "")+ data1+ (leftUnit?.unitSuffix ?: "")
        var str2 = (rightUnit?.unitPrefix ?: "")+ data2+ (rightUnit?.unitSuffix ?: "")

        // The two sides are joined with a dash, so the example above yields "3k-5k".
        str1= "$str1-$str2"

        return str1
    }


    private fun getCurData(unitDataList: List<PublishActionListVo>?, currValue: String?): String {

        // A null or empty list, or a null value, gives "", and that makes getContentValue return
        // "".
        if (ArrayUtils.isEmpty(unitDataList) || currValue == null)return ""
        // The first option whose dataValue equals currValue wins, so a duplicate value later in
        // the list is never used.
        for (vo in unitDataList!!) {
            //equal
            if (vo.dataValue == currValue){
                return vo.dataName
            }
        }
        return ""
    }
}
