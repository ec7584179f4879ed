package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.GuideRegisterPushInfo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;

/**
 * 未注册/未登录用户的引导本地推送文案（按推送顺序）
 */
public class GetGuideRegisterInfo extends AbsEncryptTask<ArrayList<GuideRegisterPushInfo>> {

    public GetGuideRegisterInfo() {
        super("https://api-one.example", "/guide/registerpush");
    }
}
