/*
 * Route handler that opens a web page in CommonWebViewActivity. The title and URL are either fixed
 * for two known paths or read from the packet data.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * 通用scheme解析
 */
public class SimpleWebHandleRouterImpl extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {

        Bean bean;
        // Two paths map to fixed titles and URLs. Any other path deserializes title, url and
        // hidetitle from the data JSON through JsonUtils.
        if ("bjob_effect_report".equals(packet.getPath())) {
            bean = new Bean("招聘效果数据", "https://qy.m.58.com/data/center?app=zcm");
        }else if("bjob:catshop".equals(packet.getPath())) {
            bean = new Bean("元宝商城", "https://mjifen.58.com?bizLine=10020202&utm_source=zcmapp");
        } else {
            bean = JsonUtils.getDataFromJson(packet.getDataJSONNoNull().toString(), Bean.class);
        }
        // A null bean or an empty URL opens nothing. An empty title falls back to the default
        // string resource. hidetitle stays false for the two fixed paths, because their
        // constructor never sets it.
        if (bean != null && !TextUtils.isEmpty(bean.url)) {
            if (TextUtils.isEmpty(bean.title)) {
                bean.title = context.getString(R.string.job_web_title_default);
            }
            CommonWebViewActivity.startActivity(context, bean.title, bean.url, null
                    , -1, -1, false, bean.hidetitle);
        }
    }

    /**
     * Holds the page title, URL and hidetitle flag that are passed to the web activity.
     */
    class Bean {
        String title;
        String url;
        boolean hidetitle;

        public Bean() {
        }

        public Bean(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }
}
