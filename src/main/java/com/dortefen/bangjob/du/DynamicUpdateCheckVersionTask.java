package com.dortefen.bangjob.du;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 动态更新的版本检查：按当前 App 版本取可用的脚本包版本信息（原样的字符串）
 */
public class DynamicUpdateCheckVersionTask extends AbsEncryptTask<String> {

    public DynamicUpdateCheckVersionTask() {
        super("https://api-one.example", "/dynamicload/androidversion");
        addParams("appversion", AndroidUtil.getVersionName(Docker.getApplication()));
    }

    @Override
    public String getCmd() {
        return JobRetrofitEncrptyInterfaceConfig.DYNAMIC_UPDATE_CHECK_VERSION;
    }
}
