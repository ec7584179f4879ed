/*
 * Builds the parameters for fetching the IM setting tips of a conversation. These are the cuid, an
 * infoId extracted from the session info, the session info itself and an optional extension
 * string.
 */
package com.dortefen.bangjob.job.proxy;

import android.text.TextUtils;

import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

/**
 * 获取IM设置提示信息
 */
public class GetInterTipsTask extends AbsEncryptTask<JobInterTipsVo> {
    private final String mSessioninfo ;
    private final String imPreExtend ;
    public String cuid;

    public GetInterTipsTask(String cuid, String sessioninfo,String im) {
        super("https://zpim.example","/zcmim/mes/imsetting/v2");
        this.cuid = cuid ;
        this.mSessioninfo = sessioninfo;
        this.imPreExtend = im;
    }

    @Override
    protected void processParams() {
        addParams("cuid", cuid);
        // infoId falls back to "0" when no referenced info id can be extracted from the session
        // info, so the parameter is always sent. When extraction succeeds, the helper is called
        // twice.
        if(!TextUtils.isEmpty(IMReferHelper.getReferInfoId(mSessioninfo))){
            addParams("infoId", IMReferHelper.getReferInfoId(mSessioninfo));
        }else {
            addParams("infoId", "0");
        }
        addParams("sessionInfo", mSessioninfo);
        // imPreExtend is sent only when it is non-empty.
        if(!TextUtils.isEmpty(imPreExtend)){
            addParams("imPreExtend", imPreExtend);
        }
    }
}
