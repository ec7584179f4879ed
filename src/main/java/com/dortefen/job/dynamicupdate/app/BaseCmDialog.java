package com.dortefen.job.dynamicupdate.app;

import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;

/**
 * js弹窗的宿主：按实例名登记，脚本按名调用其方法；关闭后移除登记
 */
public class BaseCmDialog extends Dialog {
    public static final HashMap<String, BaseCmDialog> dialogHashMap = new HashMap<>();

    private final String instanceName;

    public BaseCmDialog(Context context, String instanceName) {
        super(context);
        this.instanceName = instanceName;
        dialogHashMap.put(instanceName, this);
        setOnDismissListener(dialog -> dialogHashMap.remove(this.instanceName, this));
    }

    public String getInstanceName() {
        return instanceName;
    }
}
