package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings of a signed-in employer: the about row opens the about page with the app's version,
 * and "退出登录" from the bottom button's sheet drops the user and opens the sign-in page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class CommonSettingActivityTest {

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        // the app's services (local pushes, which logout clears) as the app sets them up
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        User user = User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}"));
        UserComponent.INSTANCE.onPrepareUser(user);
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
    }

    private int rowOf(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((SettingEntity) list.getAdapter().getItem(i)).getLeftTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aboutRowOpensTheAboutPageWithTheVersion() {
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mCommSettingLV);
        int about = rowOf(list, activity.getString(R.string.setting_about_title));
        View row = list.getAdapter().getView(about, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 720, row.getMeasuredHeight());
        // the row's arrow sits beside its title, not below it
        assertTrue(row.findViewById(R.id.setting_right_arrow).getLeft() >= row.findViewById(R.id.common_list_left_title).getRight());
        list.performItemClick(row, about, about);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingAboutActivity.class.getName(), next.getComponent().getClassName());
        SettingAboutActivity page = Robolectric.buildActivity(SettingAboutActivity.class, next).setup().get();
        String version = ((TextView) page.findViewById(R.id.about_version_name)).getText().toString();
        assertTrue(version, version.startsWith("版本号："));
    }

    /** 意见反馈 opens the feedback page: its host on the whitelist the backend seeds, so not stopped, and the backend serves it. */
    @Test
    public void feedbackRowLoadsTheServedFeedbackPage() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":" + BackendServer.WHITE_DOMAINS + "}}"));
            CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
            ListView list = activity.findViewById(R.id.mCommSettingLV);
            int feedback = rowOf(list, activity.getString(R.string.setting_response_title));
            list.performItemClick(list.getAdapter().getView(feedback, null, list), feedback, feedback);
            Intent next = shadowOf(activity).getNextStartedActivity();
            CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(null, ShadowDialog.getLatestDialog());
            String loaded = shadowOf(((RichWebView) page.findViewById(R.id.common_operations_web_view)).getOrignalWebView()).getLastLoadedUrl();
            String served = new String(new java.net.URL(loaded).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(served, served.contains("<h1>意见反馈</h1>"));
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    @Test
    public void logoutFromTheSheetDropsTheUserAndOpensSignIn() {
        CommonSettingActivity activity = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        activity.findViewById(R.id.mCommSettingBT).performClick();
        LinearLayout items = ShadowDialog.getLatestDialog()
                .findViewById(com.dortefen.bangbang.uicomponents.R.id.normal_as_linearlayout);
        TextView logout = (TextView) items.getChildAt(0);
        assertEquals("退出登录", logout.getText().toString());
        logout.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(UserComponent.INSTANCE.getUserNotRecovery().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
