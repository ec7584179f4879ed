/*
 * Declares an encrypted request task typed to AliPayAuthInfo, built from a fixed base address and
 * path.
 */
package com.dortefen.bangjob.common.task;

import com.dortefen.bangjob.common.task.vo.AliPayAuthInfo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class AliPayAuthInfoTask extends AbsEncryptTask<AliPayAuthInfo> {
    public AliPayAuthInfoTask() {
        super("https://auth.example", "/auth/zhima/credit");
    }
}
