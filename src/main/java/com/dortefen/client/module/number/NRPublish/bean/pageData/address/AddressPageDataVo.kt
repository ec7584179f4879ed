/*
 * Holds the address page's selection and turns it into request parameters. The publish and AI
 * methods copy fields of the action address inside moduleAddressVo into a map passed in by the
 * caller. getParams builds the same entries into a new map. All three choose between two key sets
 * through isNotFixType. getCityId reads the city from the same branch, so it matches the city key
 * that is sent.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData.address

import com.dortefen.client.module.number.NRPublish.bean.address.AddressPageVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataVo
import com.dortefen.client.module.number.publish.bean.address.PublishActionAddressItemVo
import com.dortefen.client.module.number.publish.bean.address.PublishActionAddressVo
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo
import java.util.HashMap

class AddressPageDataVo : PageDataVo() {
    /**
     * Supplies the workaddresstype value, and its isFixed flag decides which set of address keys
     * is written.
     */
    var selectedAddressType: AddressPageVo.AddressType? = null
    var selectedAddrTypePos: Int? = null
    var moduleAddressVo: PublishModuleAddressVo? = null
    var pageVo: AddressPageVo? = null

    /**
     * Writes nothing when moduleAddressVo or its action address is null. Otherwise keys are
     * written even when currValue is null, and they overwrite any existing entries with the same
     * name.
     */
    override fun getPublishParams(requestMap:HashMap<String, Any?>) {
        moduleAddressVo?.let {
            it.actionAddressVo?.let {
                selectedAddressType?.let {
                    // Inside this block `it` is the address type; below it, `it` again means the
                    // action address.
                    requestMap["workaddresstype"] = selectedAddressType?.workAddressType
                }
                // An unfixed type sends only the address id and unfixedcityid, under
                // localcityidv2. A missing type or flag falls to the fixed branch.
                if(isNotFixType()){
                    requestMap["addressid"] = it.addressid?.currValue
                    requestMap["localcityidv2"] = it.unfixedcityid?.currValue
                }else{
                    requestMap["addressid"] = it.addressid?.currValue
                    requestMap["address"] = it.address?.currValue
                    requestMap["localcityid"] = it.localcityid?.currValue
                    requestMap["localareaid"] = it.localareaid?.currValue
                    requestMap["localdiduanid"] = it.localdiduanid?.currValue
                }
            }

        }
    }

    /**
     * Same entries as getPublishParams, plus the city's display name as localcityidtext.
     */
    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        moduleAddressVo?.let {
            it.actionAddressVo?.let {
                selectedAddressType?.let {
                    requestAIMap["workaddresstype"] = selectedAddressType?.workAddressType
                }
                if(isNotFixType()){
                    requestAIMap["addressid"] = it.addressid?.currValue
                    requestAIMap["localcityidv2"] = it.unfixedcityid?.currValue
                }else{
                    requestAIMap["addressid"] = it.addressid?.currValue
                    requestAIMap["address"] = it.address?.currValue
                    requestAIMap["localcityid"] = it.localcityid?.currValue
                    requestAIMap["localcityidtext"] = it.localcityid?.currValueName
                    requestAIMap["localareaid"] = it.localareaid?.currValue
                    requestAIMap["localdiduanid"] = it.localdiduanid?.currValue
                }
            }

        }
    }

    /**
     * Returns an empty map when the module or its action address is missing.
     */
    private fun getParams(): HashMap<String, Any?>{
        val tempMap:HashMap<String, Any?> = hashMapOf()
        moduleAddressVo?.let {
            it.actionAddressVo?.let {
                selectedAddressType?.let {
                    tempMap["workaddresstype"] = selectedAddressType?.workAddressType
                }
                if(isNotFixType()){
                    tempMap["addressid"] = it.addressid?.currValue
                    tempMap["localcityidv2"] = it.unfixedcityid?.currValue
                }else{
                    tempMap["addressid"] = it.addressid?.currValue
                    tempMap["address"] = it.address?.currValue
                    tempMap["localcityid"] = it.localcityid?.currValue
                    tempMap["localareaid"] = it.localareaid?.currValue
                    tempMap["localdiduanid"] = it.localdiduanid?.currValue
                }
            }
        }
        return tempMap
    }

    // False when no type is selected or its fixed flag is unknown
    fun isNotFixType(): Boolean{
        if(selectedAddressType?.isFixed == null)return false
        // True only when isFixed is exactly false.
        return !(selectedAddressType?.isFixed == true)
    }

    /**
     * Returns null when the action address or the chosen city field is absent.
     */
    fun getCityId(): String?{
        if(isNotFixType()){
            return moduleAddressVo?.actionAddressVo?.unfixedcityid?.currValue
        }else{
            return moduleAddressVo?.actionAddressVo?.localcityid?.currValue
        }
    }
}
