/*
 * Defines four integer scene identifiers, three page-exposure scenes and one login-success scene.
 */
package com.dortefen.client.framework.protoconfig.constant;

public interface LBSCheckSceneIdDefine {
    int PAGE_EXPOSE_IM_CHAT = 159;
    int PAGE_EXPOSE_JOB_DETAIL = 160;
    int PAGE_EXPOSE_JOB_MANAGER = 178;
    int SCENE_LOGIN_SUCCEED = 179;
}
