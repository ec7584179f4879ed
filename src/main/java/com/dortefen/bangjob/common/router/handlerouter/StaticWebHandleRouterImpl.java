/*
 * Handles a router packet whose data is JSON for a web page. It parses that JSON into Bean, copies
 * the fields into a web request and opens the common web view activity.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.RouterPacket;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;

public class StaticWebHandleRouterImpl extends AbstractHandleRouter{
    @Override
    protected void hand(Context context, RouterPacket targetPacket) {
        // If the result is null or url is empty, the route does nothing and raises no error. Flags
        // missing from the JSON stay false.
        Bean routerBean  = JsonUtils.getDataFromJson(targetPacket.getData(), Bean.class);
        if(routerBean != null && !TextUtils.isEmpty(routerBean.url)){
            AbsBaseWebViewActivity.WebReqBean reqBean = new AbsBaseWebViewActivity.WebReqBean();
            // The flag is inverted. hidetitle false, including when it is absent, shows the title
            // bar.
            reqBean.isBarShow = !routerBean.hidetitle;
            reqBean.hideProcess = routerBean.hideProcess;
            reqBean.barTitleText = routerBean.title;
            reqBean.url = routerBean.url;
            CommonWebViewActivity.startActivity(context, reqBean, false);
        }
    }

    /**
     * Fields are named to match the JSON keys.
     */
    class Bean {
        boolean hidetitle;
        boolean hideProcess;
        String title;
        String url;
    }
}
