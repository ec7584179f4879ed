/*
 * Debug route that logs the packet's raw data, then asks the hotfix manager to fetch patch info
 * using a token from that data. Two fixed identifiers and a true flag are passed along with the
 * token.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.hotfix.core.HotfixMgr;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;

import org.json.JSONObject;

public class DebugClientTinkerInstallInfoHandlerRouter extends AbsUIRouterPathHandler {
    public static final String TAG = DebugClientTinkerInstallInfoHandlerRouter.class.getSimpleName();

    /**
     * Retrofit-created API instance, held in a static field shared by every instance of this
     * class.
     */
    protected static final FreedomApi mFreedomApi = RetrofitApiFactory.createApi(FreedomApi.class);

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        JSONObject jsonObject = packet.getDataJSONNoNull();
        Logger.d(TAG, jsonObject.toString());
        String currentToken = jsonObject.optString("currentToken", "");
        // Nothing is fetched without a non-empty "currentToken"; a missing key reads as the empty
        // default.
        if (TextUtils.isEmpty(currentToken)) {
            return;
        }
        //拉取补丁包
        HotfixMgr.instance().getTinkerInfo("test_hotfix_zcm_app_android",
                "test_hotfix_default_parent_zcm_app_android",
                currentToken, true);
    }
}
