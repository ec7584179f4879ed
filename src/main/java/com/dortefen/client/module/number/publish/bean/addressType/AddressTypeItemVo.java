/*
 * One address-type option: dataName is the text shown for it, dataValue the code compared with the
 * current value, and selected a local flag that starts false.
 */
package com.dortefen.client.module.number.publish.bean.addressType;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressTypeItemVo implements Serializable {

    @SerializedName("dataName")
    public String dataName;

    @SerializedName("dataValue")
    public String dataValue;

    public boolean selected = false;

}
