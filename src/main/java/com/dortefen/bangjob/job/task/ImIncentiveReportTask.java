/*
 * Posts to "/im/list/popreport" on the chat API host and types the reply as a plain String.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class ImIncentiveReportTask extends AbsEncryptTask<String> {
    public ImIncentiveReportTask() {
        super("https://chat-api.example", "/im/list/popreport");
    }
}
