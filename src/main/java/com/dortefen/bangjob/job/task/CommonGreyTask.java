package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.List;

/**
 * 通用灰度查询，返回原始 JSON 字符串
 */
public class CommonGreyTask extends AbsEncryptTask<String> {
    private final List<String> mGreyKeys;

    public CommonGreyTask(List<String> greyKeys) {
        super("https://zcmconfig.example", "/zcm/common/api/grey");
        mGreyKeys = greyKeys;
    }

    @Override
    protected void processParams() {
        addParams("greyKeys", mGreyKeys == null ? "" : TextUtils.join(",", mGreyKeys));
    }
}
