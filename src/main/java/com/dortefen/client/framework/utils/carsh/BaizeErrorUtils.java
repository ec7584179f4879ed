/*
 * Passes a throwable to CrashReport.notify unless the MMKV flag baize_switch is false; a missing
 * flag counts as true.
 */
package com.dortefen.client.framework.utils.carsh;

import com.rentafen.crashreport.CrashReport;
import com.dortefen.client.framework.utils.MMKVHelper;

public class BaizeErrorUtils {
    public BaizeErrorUtils() {
    }
    public void reportError(Throwable t){
        boolean baizeSwitch = MMKVHelper.getKV().decodeBool("baize_switch", true);
        if(baizeSwitch){
            CrashReport.notify(t);
        }
    }
}
