/*
 * An encrypted request task that fetches the enterprise authentication status into a
 * JobUserGuideABTestVo. The host and path are fixed in the constructor.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.module.job.publish.vo.JobUserGuideABTestVo;

public class JobUserGuideABTestTask extends AbsEncryptTask<JobUserGuideABTestVo> {
    public JobUserGuideABTestTask() {
        super("https://auth.host.example","/auth/app/enterpriseAuthStatus");
    }
}
