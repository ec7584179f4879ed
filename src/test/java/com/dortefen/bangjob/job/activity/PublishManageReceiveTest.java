package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.client.framework.user.login.wuba.task.GetUserJobInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.job.helper.JobResumeDetailWebviewManager;
import com.dortefen.bangjob.job.mainmsg.MainMsgHomeFragment;
import com.dortefen.bangjob.job.mainmsg.intentpage.MsgIntentContainerFragment;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.view.JobBResumeDetailActivity;
import com.dortefen.zpb.resume.deliver.view.DeliverResumeFragment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * The recruiter's chain against the backend stand-in: publish from the main screen, see the job
 * with its received resume on the management tab's page, open the received resume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class PublishManageReceiveTest {
    /** the main screen the test opened; closed afterwards, so that it stays registered nowhere */
    private ActivityController<JobMainInterfaceActivity> mainScreen;

    private ActivityController<JobMainInterfaceActivity> openMainScreen() {
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        return mainScreen;
    }
    private BackendServer server;
    private String backendUrl;

    @Before
    public void start() throws Exception {
        UnderAppHost.signInBoss();
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        TestServices.replaceInstance(IResumeSupport.class, new ResumeTestHost() {
            @Override
            public void openResumePage(android.content.Context context, com.dortefen.zpb.resume.detail.vo.ResumeDetailVo data,
                                       java.util.List<com.dortefen.zpb.resume.detail.vo.ResumeDetailVo> dataList, int pageCount,
                                       com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback detailCallback) {
                ResumeDetailhelper.openResumeDetail(context, data, dataList, pageCount, JobResumeDetailWebviewManager.class, detailCallback);
            }
        });
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        backendUrl = System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        if (backendUrl == null) {
            System.clearProperty(BackendUrl.PROPERTY);
        } else {
            System.setProperty(BackendUrl.PROPERTY, backendUrl);
        }
        ResumeTestHost.install();
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        server.stop();
    }

    @Test
    public void aPublishedJobShowsOnTheManagementTabAndItsReceivedResumeOpens() throws Exception {
        ActivityController<JobMainInterfaceActivity> screen = openMainScreen();
        JobMainInterfaceActivity main = screen.get();
        NumberPublishActivity publish = openFilledPublishPage(main);
        // the submit button: the location check first (the server hands out a token), then the post
        publish.stepClick();
        ResumeTestHost.await(publish::isFinishing);
        assertTrue(String.valueOf(server.jobs().get(0).get("lbsToken")).startsWith("lbs"));
        String infoId = String.valueOf(server.jobs().get(0).get("infoId"));
        // the login-success call (auto-login, sign-in) now tells the recruiter has posted
        JobUserInfo[] info = new JobUserInfo[1];
        GetUserJobInfo.exeGetUserJobInfoTask(null).subscribe(w -> info[0] = UserComponent.INSTANCE.getUser().getZcmInfo());
        ResumeTestHost.await(() -> info[0] != null);
        assertTrue(info[0].toString(), info[0].toString().contains("createdJob='1'") && "0".equals(info[0].getUserType()));
        // a job seeker applies to it
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), infoId);

        // the web page hosts the start stores from the config service (zcm_scan_cfg)
        ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"app.example\"]}}"));
        TabHost tabs = main.findViewById(R.id.zp_main_interface_tab);
        tabs.setCurrentTab(3);
        ResumeTestHost.await(() -> main.findViewById(R.id.job_position_webview) != null);
        WebView managementPage = ((RichWebView) main.findViewById(R.id.job_position_webview)).getOrignalWebView();
        String page = read(shadowOf(managementPage).getLastLoadedUrl());
        assertTrue(page, page.contains("data-infoid=\"" + infoId + "\"") && page.contains("厨师")
                && page.contains("href=\"bjob:main_msg_210\">收到简历 1"));

        // the page's link to the received list (the switch page the main screen's first start shows was seen at sign-in):
        // the main screen opens the message tab's intent page on it
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);
        shadowOf(managementPage).getWebViewClient().shouldOverrideUrlLoading(managementPage, "bjob:main_msg_210");
        screen.newIntent(started(main, JobMainInterfaceActivity.class));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        MainMsgHomeFragment home = (MainMsgHomeFragment) main.getSupportFragmentManager().findFragmentByTag("message");
        ViewPager pages = home.getView().findViewById(R.id.msg_home_container_vp);
        assertEquals(1, pages.getCurrentItem());
        MsgIntentContainerFragment intents = (MsgIntentContainerFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        DeliverResumeFragment received = (DeliverResumeFragment) intents.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = received.getView().findViewById(com.dortefen.zpb.resume.R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        // under its job filter, a finger high and as wide as its word
        View jobFilter = ((ViewGroup) received.getView().findViewById(com.dortefen.zpb.resume.R.id.filter_bar_title)).getChildAt(0);
        float dp = jobFilter.getResources().getDisplayMetrics().density;
        assertTrue(jobFilter.getHeight() >= 40 * dp && jobFilter.getWidth() < ((View) jobFilter.getParent()).getWidth() / 2);
        // a filter with choices opens them side by side, each a finger high
        ViewGroup filterBar = (ViewGroup) jobFilter.getParent();
        View withChoices = null;
        for (int i = 0; withChoices == null && i < filterBar.getChildCount(); i++) {
            View f = filterBar.getChildAt(i);
            withChoices = f.findViewById(com.dortefen.zpb.resume.R.id.icon).getVisibility() == View.VISIBLE ? f : null;
        }
        withChoices.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup choices = received.getView().findViewById(com.dortefen.zpb.resume.R.id.filter_bar_content);
        assertTrue(choices.isShown() && choices.getChildAt(0).getTop() == choices.getChildAt(1).getTop()
                && choices.getChildAt(0).getHeight() >= 36 * dp);
        withChoices.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the intent page's talent tab recommends the resumes wanting the job in recruitment
        intents.onPageOpen(230, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        android.widget.ListView talent = ((com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView)
                intents.getChildFragmentManager().getFragments().get(4).getView().findViewById(R.id.listview)).getRefreshableView();
        ResumeTestHost.await(() -> talent.getAdapter() != null && talent.getAdapter().getCount() > talent.getHeaderViewsCount() + talent.getFooterViewsCount());
        assertEquals("张三", ((com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo)
                talent.getAdapter().getItem(talent.getHeaderViewsCount())).name);
        // over its filters, a finger high
        View filters = intents.getChildFragmentManager().getFragments().get(4).getView().findViewById(R.id.resumefilter);
        assertTrue(filters.getHeight() >= 40 * filters.getResources().getDisplayMetrics().density);
        list.getChildAt(0).performClick();
        JobBResumeDetailActivity resume = Robolectric.buildActivity(JobBResumeDetailActivity.class,
                started(main, JobBResumeDetailActivity.class)).setup().get();
        assertTrue(read(shadowOf(findWebView(resume)).getLastLoadedUrl()).contains("张三"));
    }

    /** the publish page as the app's publish entry opens it, with a title and a city filled in */
    private static NumberPublishActivity openFilledPublishPage(FragmentActivity entry) throws Exception {
        JobCateManager.startNumberPublish(entry, "");
        NumberPublishActivity publish = Robolectric.buildActivity(NumberPublishActivity.class,
                started(entry, NumberPublishActivity.class)).setup().get();
        for (PublishModuleVo module : publish.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "厨师";
            } else if ("city".equals(module.keyName)) {
                ((PublishModuleInputVo) module).actionInputVo.currValue = "北京";
            }
        }
        return publish;
    }

    @Test
    public void whenThePublishSceneAsksForALocationAFailedFixIsReportedAndNothingIsPosted() throws Exception {
        server.requireLocation(156, 3);
        NumberPublishActivity publish = openFilledPublishPage(
                openMainScreen().get());
        publish.stepClick();
        ResumeTestHost.await(() -> !server.locationReports().isEmpty());
        assertEquals("1", server.locationReports().get(0).get("eventType"));
        assertTrue(server.jobs().isEmpty());
        assertFalse(publish.isFinishing());
    }

    /** the next page the activity opens of the given class (the main screen opens others too) */
    private static Intent started(android.app.Activity from, Class<?> page) throws Exception {
        Intent[] found = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            found[0] = next != null && next.getComponent() != null && page.getName().equals(next.getComponent().getClassName()) ? next : null;
            return found[0] != null;
        });
        return found[0];
    }

    private String read(String url) throws Exception {
        assertTrue(url, url.startsWith(server.getUrl()));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static WebView findWebView(android.app.Activity activity) throws Exception {
        WebView[] found = new WebView[1];
        ResumeTestHost.await(() -> {
            ArrayDeque<View> views = new ArrayDeque<>();
            views.add(activity.getWindow().getDecorView());
            while (!views.isEmpty() && found[0] == null) {
                View v = views.poll();
                if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
                    found[0] = (WebView) v;
                } else if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                        views.add(((ViewGroup) v).getChildAt(i));
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
