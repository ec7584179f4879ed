/*
 * Opens a web page with a given title and URL, with no close button, and turns the back action
 * into a trace plus a jump to the login screen before the normal back handling runs.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.PushSchemeManager;

public class LaunchWebViewActivity extends CommonWebViewActivity {

    @Override
    public void onBackClick(View v) {
        // The login guide is traced and the login activity started before the base back handling.
        PushSchemeManager.getInstance().traceLaunchAndLoginGuide(pageInfo(), "zcm_app_login_page");
        UserComponent.startLoginActivity(LaunchWebViewActivity.this);
        super.onBackClick(v);
    }

    public static void startLaunchWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, LaunchWebViewActivity.class);
        AbsBaseWebViewActivity.WebReqBean webReqBean = new AbsBaseWebViewActivity.WebReqBean(url);
        webReqBean.barTitleText = title;
        // The URL and title travel in a WebReqBean under this key, and the close button is hidden.
        intent.putExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN", webReqBean);
        intent.putExtra("KEY_SHOW_CLOSE_BTN", false);
        context.startActivity(intent);
    }
}
