/*
 * Opens the anti-crawl web view screen for a router packet. The packet's data JSON is parsed into
 * Bean, which holds the page URL, an optional title and the title-bar flags.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.AntiCrawlWebViewActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

/**
 * 反爬虫webview相关的router
 */
public class ACJWebHandleRouterImpl extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        String dataJson = packet.getDataJSONNoNull().toString();
        Bean bean = JsonUtils.getDataFromJson(dataJson, Bean.class);
        // Nothing opens when parsing yields null or the URL is empty.
        if (bean != null && !TextUtils.isEmpty(bean.url)) {
            boolean hideTitleBar = bean.hidetitle;
            // A settings object, when present, overrides hidetitle. For
            // {"hidetitle":true,"settings":{}} the title bar is shown, because the missing
            // hide_title_panel keeps its default false.
            if (bean.settings != null) {
                hideTitleBar = bean.settings.hide_title_panel;
            }
            AntiCrawlWebViewActivity.startActivity(
                    context, bean.title, bean.url, null,
                    -1, -1,
                    false, hideTitleBar
            );
        }
    }

    /**
     * Target of the JSON parse. Only url, title, hidetitle and settings are read by hand.
     */
    class Bean {
        String url;
        String title;
        boolean hidetitle;
        Settings settings;

        public Bean() {
        }

        public Bean(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    class Settings {
        boolean hide_title_panel;
    }
}
