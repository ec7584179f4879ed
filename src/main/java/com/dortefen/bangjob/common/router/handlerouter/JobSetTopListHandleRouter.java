/*
 * Router handler that ignores the packet and opens the job promotion screen through the APIBangjob
 * API, with a JobPromotionVo built from the value 2.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.bangjob.APIBangjob;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;

public class JobSetTopListHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        // The context is not passed on; the API call receives only the value object.
        APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(2));
    }

}
