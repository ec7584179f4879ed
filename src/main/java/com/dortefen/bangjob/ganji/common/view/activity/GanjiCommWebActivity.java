package com.dortefen.bangjob.ganji.common.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity.WebReqBean;

/**
 * 赶集通用网页，标题栏显示传入的标题
 */
public class GanjiCommWebActivity extends CommonWebViewActivity {

    public static void startCommonWebActivity(Context context, String title, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, GanjiCommWebActivity.class);
        WebReqBean reqBean = new WebReqBean(url);
        reqBean.isBarShow = true;
        reqBean.barTitleText = title;
        intent.putExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN", reqBean);
        context.startActivity(intent);
    }
}
