package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.ScretNumberIsOfflineVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 隐私号是否已下线（stopDown 为 true 时只能在线沟通）
 */
public class GetSecretNumberIsOfflineTask extends AbsEncryptTask<ScretNumberIsOfflineVo> {

    public GetSecretNumberIsOfflineTask() {
        super("https://zpjl.example", "/zcm/phone/virtualnumber/isoffline");
    }
}
