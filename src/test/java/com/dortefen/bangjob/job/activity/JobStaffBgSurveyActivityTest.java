package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The background check under the App: its entrance page's link opens the form by the route path; the form
 * checks the ID card, the check page shows the prices, asking for all three makes an order, and the
 * record list shows it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class,
        shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class, ShadowARouterClassUtils.class})
public class JobStaffBgSurveyActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        TestServices.restore(OkHttpFactory.class);
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(IProductFlavorConfig.class);
        BaseActivity.isLive = true;
        // ARouter keeps its tables and first context for the whole run: this App's pages route afresh
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    @Test
    public void aPagesLinkOpensTheCheckWhichOrdersAndListsItsRecord() throws Exception {
        // the check's entrance page, as the chat's tip opens it; the page's link goes through the app's web view
        String entrance = backend.getUrl() + "/bgsurvey/index.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity web = Robolectric.buildActivity(CommonWebViewActivity.class,
                started(host, () -> CommonWebViewActivity.startActivity(host, "查员工背景", entrance))).setup().get();
        WebView page = ((RichWebView) web.findViewById(R.id.common_operations_web_view)).getOrignalWebView();
        String link;
        try (InputStream in = new URL(entrance).openStream()) {
            link = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        }
        Activity form = Robolectric.buildActivity(JobStaffBgSurveyActivity.class, started(web,
                () -> shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link))).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disclaimer_ok).performClick();
        ((EditText) form.findViewById(R.id.edit_text_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.edit_text_card)).setText("110105199003076128");
        ((CheckBox) form.findViewById(R.id.check_box_disclaimer)).setChecked(true);

        Activity check = Robolectric.buildActivity(BGCheckServiceActivity.class,
                started(form, () -> form.findViewById(R.id.btn_pay_check).performClick())).setup().get();
        idle(() -> ((TextView) check.findViewById(R.id.all_service_discount_tv)).getText().length() > 0);
        assertEquals("王小明", ((TextView) check.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("优惠价：46元", ((TextView) check.findViewById(R.id.all_service_discount_tv)).getText().toString());
        TextView pay = check.findViewById(R.id.identity_mask_layout).findViewById(R.id.gb_check_service_pay_tv);
        assertEquals("立即查询", pay.getText().toString());
        assertTrue(pay.getWidth() > 0);
        check.findViewById(R.id.all_service_layout).performClick();
        idle(() -> shadowOf(check).peekNextStartedActivity() != null);

        Activity records = Robolectric.buildActivity(JobBgSurveyRecordListActivity.class,
                started(form, () -> ((IMHeadBar) form.findViewById(R.id.layout_headbar)).getRightButton().performClick())).setup().get();
        assertEquals("调查记录", ((IMHeadBar) records.findViewById(R.id.layout_headbar)).getTitle().getText().toString());
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.listview_history)).getRefreshableView();
        idle(() -> firstRow(list) != null);
        View row = firstRow(list);
        assertEquals("查询类型：全部查询", ((TextView) row.findViewById(R.id.text_query_type)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.text_query_state)).getText().toString());
        assertEquals("姓名：王小明", ((TextView) row.findViewById(R.id.text_query_name)).getText().toString());
        assertEquals(View.GONE, records.findViewById(R.id.text_no_data).getVisibility());
    }

    private static View firstRow(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.text_query_type) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** the page that {@code open} starts, from the activity or (ARouter without a context) the App */
    private static Intent started(Activity from, Runnable open) throws InterruptedException {
        open.run();
        Application app = RuntimeEnvironment.getApplication();
        idle(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    /** idles the main looper until {@code done} holds, at most about 15 s */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
