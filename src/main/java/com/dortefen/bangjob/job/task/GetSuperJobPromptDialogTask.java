package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.SelectSuperJobPromptVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 超级智能投递提示配置
 */
public class GetSuperJobPromptDialogTask extends AbsEncryptTask<SelectSuperJobPromptVo> {
    public GetSuperJobPromptDialogTask() {
        super("https://zcmconfig.example", "/zcm/superjob/prompt");
    }
}
