/*
 * Route handler that reads cateId and showPubSuccess from the packet data and starts the number
 * publish flow with them.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.job.publish.NumberPublishHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

/**
 * <p>
 * 路由跳转 职位数字直聘
 * @params
 * data:{
 * "cateId": "1",
 * "showPubSuccess": false
 * }
 * </p>
 */
public class NumberDigitRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject data = packet.getDataJSONNoNull();
            String cateId = data.optString("cateId", "");
            // showPubSuccess defaults to true when the key is absent, so only an explicit false
            // turns it off. A missing cateId becomes an empty string.
            boolean needShowPubSuccess = data.optBoolean("showPubSuccess", true);
            // The cast requires a FragmentActivity. Any other context throws ClassCastException,
            // which the catch below only prints, so nothing opens.
            NumberPublishHelper.startNumberPublish((FragmentActivity) context, needShowPubSuccess, cateId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
