/*
 * Holds one report entry as four public string fields with no logic of its own; the constructor's
 * Boolean.FALSE branch never runs.
 */
package com.dortefen.bangjob.common.dynamicreport.vo;

import com.dortefen.client.hotfix.Hack;

// 上报数据对象
public class ReportDataVO {
    public String viewid;
    public String reportKey;
    public String methodName;
    public String methodKey; 

    public ReportDataVO() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
