/*
 * Describes the work-address type field as read by Gson: the current value and its label, the
 * request key it is submitted under, whether it is required, and the option list. getCurData turns
 * the current value back into the label of the matching option. isFixedAddress classifies a type
 * code and treats a missing code as a fixed address.
 */
package com.dortefen.client.module.number.publish.bean.addressType;

import com.google.gson.annotations.SerializedName;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PublishAddressTypeItemVo implements Serializable {

    @SerializedName("currValueName")
    public String currValueName;

    @SerializedName("currValue")
    public String currValue;

    @SerializedName("submitParam")
    public String submitParam;

    @SerializedName("must")
    public boolean must;

    //一级模块的 tab 列表
    public List<AddressTypeItemVo> unitDataList;

    //当前选中项的名称
    public String getCurData() {
        // Both the list and currValue must be non-empty, and options with a null or empty name or
        // value are skipped. The first option whose dataValue equals currValue wins: with
        // currValue "1" and options {固定地址,"0"} and {远程办公,"1"}, the result is 远程办公.
        if (!ArrayUtils.isEmpty(unitDataList) && !StringUtils.isEmpty(currValue)) {
            for (AddressTypeItemVo dataVo : unitDataList) {
                if (dataVo != null && StringUtils.isNotEmpty(dataVo.dataName) && StringUtils.isNotEmpty(dataVo.dataValue)) {
                    if (dataVo.dataValue.equals(currValue)) {
                        return dataVo.dataName;
                    }
                }
            }
        }
        // Returned when nothing matches, so callers get an empty string rather than null.
        return "";
    }

    public final static String TYPE_FIXED_ADDRESS = "0";//固定地址
    public final static String TYPE_REMOTE_WORK = "1";//远程办公
    public final static String TYPE_FIXED_CITY = "2";//固定城市

    //是否固定地址工作形态
    public static boolean isFixedAddress(String type) {
        // A null or empty type counts as a fixed address, "0" gives true, and "1" or "2" give
        // false.
        return StringUtils.isEmpty(type) ? true : type.equals(TYPE_FIXED_ADDRESS);
    }
}
