/*
 * Builds an encrypted request for the given URL path that yields a DynamicAction, and copies each
 * entry of the optional params map into its request parameters.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.hrg.minicard.beans.DynamicAction;

import java.util.HashMap;
import java.util.Set;

public class JobXMINICardDynamicCommonTask extends AbsEncryptTask<DynamicAction> {

    public JobXMINICardDynamicCommonTask(String jobUrlPath, HashMap<String, String> params) {
        super(jobUrlPath);
        // A null or empty map adds no parameters.
        if (params != null && !params.isEmpty()) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                addParams(key, params.get(key));
            }
        }
    }
}
