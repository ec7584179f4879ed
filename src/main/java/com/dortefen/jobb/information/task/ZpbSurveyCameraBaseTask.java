/*
 * Generic POST task whose URL, parameters and command name all come from the caller, with the
 * reply kept as a String. The constructor copies the given map into its own map, and processParams
 * later adds that map to the request.
 */
package com.dortefen.jobb.information.task;

import android.text.TextUtils;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

import java.util.HashMap;
import java.util.Map;

public class ZpbSurveyCameraBaseTask extends ZpBaseTask<String> {

    private Map<String, Object> mParam = new HashMap<>();
    private String mCmd;

    public ZpbSurveyCameraBaseTask(String uploadPicUrl, Map<String, String> param, String cmdName) {
        super.url(uploadPicUrl);
        method("POST");
        mCmd = cmdName;
        mParam.clear();
        // param must be non-null, since putAll throws on null.
        mParam.putAll(param);
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getCmd() {
        // A null or empty command name is returned as "", so getCmd never returns null.
        return TextUtils.isEmpty(mCmd) ? "" : mCmd;
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
