/*
 * Request task for the picauth.upload command on the user service endpoint; it adds no parameters
 * of its own and is typed to return a PicAuthVo.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.audit.vo.PicAuthVo;

/**
 * 图片鉴权
 */
public class PicAuthTask extends ZpBaseTask<PicAuthVo> {

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getCmd() {
        return "picauth.upload";
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }
}
