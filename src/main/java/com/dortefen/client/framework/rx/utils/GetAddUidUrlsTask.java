/*
 * Defines an encrypted request task, typed to WhiteListVO, that fixes the host, the path and the
 * command it sends through AbsEncryptTask.
 */
package com.dortefen.client.framework.rx.utils;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取地址换uid的接口
 */
public class GetAddUidUrlsTask extends AbsEncryptTask<WhiteListVO> {

    public GetAddUidUrlsTask() {
        super("https://user-api.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return "uidtransform.configlist";
    }
}
