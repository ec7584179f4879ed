/*
 * One serializable contact entry whose selection flag is stored as a string and read and written
 * only through the boolean methods.
 */
package com.dortefen.client.module.number.publish.bean.address;

import android.text.TextUtils;

import java.io.Serializable;

public class PublishModuleContactsData implements Serializable {
    public long contactId;
    public String name;
    public String phone;
    public String telephone;
    public int state;
    /** "1" when selected, "0" otherwise */
    private String selected;

    public boolean isSelected(){
        // TextUtils.equals accepts null, so a flag that was never set reads as unselected.
        return TextUtils.equals("1",selected);
    }

    public void setSelected(boolean isSelected){
        selected =isSelected?"1":"0";
    }


}
