/*
 * Requests "/im/list/popup" from the chat API host and parses the reply as an ImIncentiveBean.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.mainmsg.vo.ImIncentiveBean;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class ImIncentiveTask extends AbsEncryptTask<ImIncentiveBean> {
    public ImIncentiveTask() {
        super("https://chat-api.example", "/im/list/popup");
    }
}
