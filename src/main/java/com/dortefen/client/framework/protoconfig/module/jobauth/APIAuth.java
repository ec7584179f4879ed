/*
 * Declares a deprecated navigation method bound through JumpPath to the job-auth DO_AUTH route.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth;

import com.dortefen.client.framework.protoconfig.api.JumpPath;
import com.dortefen.client.framework.protoconfig.module.jobauth.router.JobAuthRouterPath;

public interface APIAuth {
    @Deprecated
    @JumpPath(JobAuthRouterPath.DO_AUTH)
    void gotoDoAuthAct();
}
