package com.dortefen.client.framework.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 反爬虫验证页：与通用网页页相同，单独成页以便验证完成后回到原页面
 */
public class AntiCrawlWebViewActivity extends CommonWebViewActivity {

    public static void startActivity(Context context, String title, String url, String cookies, int requestCode,
                                     int loadingTimeOut, boolean showCloseBtn, boolean hideTitle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, AntiCrawlWebViewActivity.class);
        WebReqBean reqBean = new WebReqBean(url);
        reqBean.isBarShow = !hideTitle;
        reqBean.barTitleText = title;
        reqBean.webCookies = cookies;
        intent.putExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN", reqBean);
        intent.putExtra(KEY_SHOW_CLOSE_BTN, showCloseBtn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (requestCode > 0 && context instanceof BaseActivity) {
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
