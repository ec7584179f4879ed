/*
 * Requests guide authorisation info from the auth endpoint as an InviteGuideAuthVo, leaving
 * sending and parsing to AbsEncryptTask.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.module.jobauth.vo.InviteGuideAuthVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class InviteGuideAuthTask extends AbsEncryptTask<InviteGuideAuthVo> {

    public InviteGuideAuthTask() {
        super("https://auth-guide.example", "/auth/authGuideInfo");
    }

}
