package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

import org.json.JSONObject;

/**
 * 职位分享：按 data 里的 jobId 发起职位推广分享，需要 RxActivity
 */
public class JobSpreadHandler extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        JSONObject data = packet.getDataJSONNoNull();
        String jobId = data.optString("jobId", data.optString("infoId", ""));
        if (TextUtils.isEmpty(jobId) || !(context instanceof RxActivity)) {
            return;
        }
        JobJobManagerListVo vo = new JobJobManagerListVo();
        vo.setJobId(jobId);
        vo.setTitle(data.optString("title", ""));
        Docker.getGlobalVisitor().handleJobSpread(vo, data.optInt("scene", 1), (RxActivity) context);
    }
}
