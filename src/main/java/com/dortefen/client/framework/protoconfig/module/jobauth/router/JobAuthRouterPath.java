/*
 * Route path strings for the job-auth module; DO_AUTH nests under JOB_AUTH.
 */
package com.dortefen.client.framework.protoconfig.module.jobauth.router;

public interface JobAuthRouterPath {
    String JOB_AUTH = "/jobauth";
    @Deprecated
    String DO_AUTH = "/jobauth/do_auth";
}
