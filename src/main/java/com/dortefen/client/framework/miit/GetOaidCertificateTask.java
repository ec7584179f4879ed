/*
 * Encrypted request task that fetches the latest OAID certificate metadata as an OaidCertBean.
 * MiitManager runs it to decide whether a newer certificate should be downloaded.
 */
package com.dortefen.client.framework.miit;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取oaid签名文件任务
 */
public class GetOaidCertificateTask extends AbsEncryptTask<OaidCertBean> {

    public GetOaidCertificateTask() {
        super("https://user.example", "/zcm/user/api/security");
    }

    @Override
    public String getCmd() {
        return JobRetrofitEncrptyInterfaceConfig.OAID_CERT_UPDATE_VERSION;
    }
}
