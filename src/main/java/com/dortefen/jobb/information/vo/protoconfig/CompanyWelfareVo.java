/*
 * Holds three comma-separated strings, for welfare names, ids and custom inputs, and splits each
 * one into an array on demand. It is not Parcelable, and each splitting method returns [""] when
 * its source is null or empty.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.text.TextUtils;

public class CompanyWelfareVo {
    private String welfareInputs;
    private String welfareIds;
    private String welfare;

    public String getWelfareInputs() {
        return welfareInputs;
    }

    public void setWelfareInputs(String welfareInputs) {
        this.welfareInputs = welfareInputs;
    }

    /**
     * getWelfareid and setWelfareid read and write the welfareIds field.
     */
    public String getWelfareid() {
        return welfareIds;
    }

    public void setWelfareid(String welfareid) {
        this.welfareIds = welfareid;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }


    /**
     * 当前企业设置的标签名称列表
     */
    public String[] getWelfareNameList() {
        // For example, welfare "A,B" gives ["A","B"], and null or "" gives [""]. String.split
        // drops trailing empty parts, so "A," gives ["A"] and "," gives an empty array rather than
        // [""]. The two methods below work the same way.
        String[] names = {""};
        if (!TextUtils.isEmpty(welfare)) {
            names = welfare.split(",");
        }
        if (names == null) {
            names = new String[]{""};
        }
        return names;
    }

    public String[] getWelfareIDList() {
        String[] ids = {""};
        if (!TextUtils.isEmpty(welfareIds)) {
            ids = welfareIds.split(",");
        }
        if (ids == null) {
            ids = new String[]{""};
        }
        return ids;
    }

    public String[] getCustomerList() {
        String[] welfareNames = {""};
        if (!TextUtils.isEmpty(welfareInputs)) {
            welfareNames = welfareInputs.split(",");
        }
        if (welfareNames == null) {
            welfareNames = new String[]{""};
        }
        return welfareNames;
    }

}
