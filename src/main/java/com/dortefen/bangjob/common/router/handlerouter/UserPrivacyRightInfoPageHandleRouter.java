package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

/**
 * 用户隐私信息展示：按 data 里的 url 打开展示页，没有 url 时不打开
 */
public class UserPrivacyRightInfoPageHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        JSONObject data = packet.getDataJSONNoNull();
        String url = data.optString("url", "");
        if (!TextUtils.isEmpty(url)) {
            CommonWebViewActivity.startActivity(context, data.optString("title", ""), url);
        }
    }
}
