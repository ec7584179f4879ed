/*
 * Reads bsType, bsSource and openType from the packet JSON and opens the job promotion page
 * through the APIBangjob service, passing the three values in a JobPromotionVo.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.bangjob.APIBangjob;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;

import org.json.JSONObject;

public class JobBsProductListHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            // Missing keys fall back to -2 for bsType, an empty string for bsSource and 100 for
            // openType. Any exception, including one from the API call, is only printed, so no
            // page opens and no message is shown.
            int bsType = jsonObject.optInt("bsType", -2);
            String bsSource = jsonObject.optString("bsSource", "");
            int openType = jsonObject.optInt("openType", 100);
            APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(bsType, bsSource, openType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
