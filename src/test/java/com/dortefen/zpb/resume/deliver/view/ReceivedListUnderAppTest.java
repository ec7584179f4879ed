package com.dortefen.zpb.resume.deliver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.login.proxy.LaunchViewModel;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.utils.AndroidUtils;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.call.view.CallPhoneConfirmDialog;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.deliver.task.ReceivingResumeTask;
import com.dortefen.zpb.resume.detail.view.JobBResumeDetailActivity;
import com.dortefen.zpb.resume.download.DownloadResumeFragment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Under the App and the services it registers, the received list shows what job seekers sent (its font loaded from the backend). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class ReceivedListUnderAppTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(IResumeSupport.class);
        TestServices.restore(OkHttpFactory.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        UserComponent.INSTANCE.onPrepareUser(null);
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    private static RecyclerView receivedList() throws Exception {
        return list(new DeliverResumeFragment());
    }

    private static RecyclerView list(androidx.fragment.app.Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment.getView().findViewById(R.id.rv_content);
    }

    @Test
    public void resumesSentToAPostedJobShowOnTheReceivedList() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);
        String li = server.addResume("李四", "帮厨", "北京", "4000");
        server.profile(li, "女", "1-2年", "大专");
        server.deliver(li, job);
        RecyclerView list = receivedList();
        ResumeTestHost.await(() -> list.getChildCount() == 2);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("李四", name.getText().toString());
        // the time stands on the name's line, to its right
        TextView time = list.getChildAt(0).findViewById(R.id.tv_down_time);
        assertEquals(name.getTop(), time.getTop());
        assertTrue(time.getLeft() > name.getRight());
        // the job it was sent to
        assertEquals("投递 厨师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_job_name)).getText().toString());
        // what the resume tells: sex, education, experience
        assertEquals("女 | 大专 | 1-2年", ((TextView) list.getChildAt(0).findViewById(R.id.tv_personal_brief)).getText().toString());
    }

    /** 61 resumes received, then downloaded: each list shows 30, and each load-more brings the next page, its footer closing after it */
    @Test
    public void theReceivedAndDownloadedListsLoadPageAfterPage() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < 61; i++) {
            sent.add(server.deliver(server.addResume("张" + i, "厨师", "北京", "6000"), job));
        }
        loadsPageAfterPage(receivedList());
        for (String id : sent) {
            new ReceivingResumeTask(id, ReceivingResumeTask.DELIVERY_LIST_SOURCE).exec1().blockingFirst();
        }
        loadsPageAfterPage(list(new DownloadResumeFragment()));
    }

    private static void loadsPageAfterPage(RecyclerView list) throws Exception {
        SmartRefreshLayout refresh = list.getRootView().findViewById(R.id.smart_refresh);
        ResumeTestHost.await(() -> list.getAdapter().getItemCount() == 30);
        for (int rows : new int[] {60, 61}) {
            refresh.autoLoadMore();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ResumeTestHost.await(() -> list.getAdapter().getItemCount() == rows);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(RefreshState.None, refresh.getState());
        }
    }

    /** a received resume shows on the downloaded list in a row arranged as the received one: in from the edge, what the resume tells right under the name */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReceivedResumeShowsOnTheDownloadedListInARowLikeTheReceivedOne() throws Exception {
        String li = server.addResume("李四", "帮厨", "北京", "4000");
        server.profile(li, "女", "1-2年", "大专");
        server.deliver(li, server.postJob("厨师", "北京", "6000"));
        RecyclerView received = receivedList();
        ResumeTestHost.await(() -> received.getChildCount() == 1);
        ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
        received.getChildAt(0).findViewById(R.id.wb_btn_call).performClick();
        ResumeTestHost.await(() -> "电话联系".contentEquals(((TextView) received.getChildAt(0).findViewById(R.id.wb_btn_call)).getText()));
        // the row's buttons are a finger's size (40dp at xhdpi)
        assertTrue(received.getChildAt(0).findViewById(R.id.wb_btn_call).getHeight() >= 80);

        RecyclerView list = list(new DownloadResumeFragment());
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        StartHost.png(list.getRootView(), "target/screens/downloaded.png");
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("李四", name.getText().toString());
        assertTrue(name.getLeft() > 0 && list.getChildAt(0).findViewById(R.id.tv_resume_brief).getTop() == name.getBottom());
    }

    /** a downloaded row shows its picture, its download time and its button: 拨打电话 where the resume holds a phone (tapped, it asks to call the masked number), 在线沟通 otherwise */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDownloadedRowShowsItsPictureTimeAndButton() throws Exception {
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        String job = server.postJob("厨师", "北京", "6000");
        String zhang = server.addResume("张三", "厨师", "北京", "6000");
        server.setResumePhone(zhang, "13900001234");
        server.deliver(zhang, job);
        server.deliver(server.addResume("李四", "帮厨", "北京", "4000"), job);
        RecyclerView received = receivedList();
        ResumeTestHost.await(() -> received.getChildCount() == 2);
        for (String name : new String[] {"张三", "李四"}) {
            ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
            row(received, name).findViewById(R.id.wb_btn_call).performClick();
            ResumeTestHost.await(() -> "电话联系".contentEquals(((TextView) row(received, name).findViewById(R.id.wb_btn_call)).getText()));
        }

        RecyclerView list = list(new DownloadResumeFragment());
        ResumeTestHost.await(() -> list.getChildCount() == 2);
        View zhangRow = row(list, "张三");
        View liRow = row(list, "李四");
        for (View row : new View[] {zhangRow, liRow}) {
            JobDraweeView avatar = row.findViewById(R.id.sim_heart);
            avatar.onVisibilityAggregated(true);
            ResumeTestHost.await(() -> avatar.isShown() && avatar.getHierarchy().hasImage());
        }
        assertTrue(((TextView) zhangRow.findViewById(R.id.tv_down_time)).getText().toString().startsWith("下载时间"));
        TextView phone = zhangRow.findViewById(R.id.wb_btn_phone);
        assertEquals("拨打电话", phone.isShown() ? phone.getText().toString() : "");
        assertTrue(phone.getHeight() >= 80 && !zhangRow.findViewById(R.id.wb_btn_chat).isShown());
        assertTrue(liRow.findViewById(R.id.wb_btn_chat).isShown() && !liRow.findViewById(R.id.wb_btn_phone).isShown());
        // the pictures fade in from their first draw
        StartHost.png(list.getRootView(), "target/screens/downloaded-rows.png");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        StartHost.png(list.getRootView(), "target/screens/downloaded-rows.png");
        phone.performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("139****1234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_num)).getText().toString());
        // 取消 and 拨打 side by side at the dialog's foot, a finger's size
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        View call = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        StartHost.png(cancel.getRootView(), "target/screens/call-confirm.png");
        assertTrue(cancel.getTop() == call.getTop() && call.getLeft() >= cancel.getRight() && call.getHeight() >= 80);
    }

    /** a downloaded row's 在线沟通 (the resume holds no phone) invites its candidate and opens the talk with the candidate */
    @Test
    public void aDownloadedRowsChatButtonInvitesItsCandidateAndOpensTheTalk() throws Exception {
        UnderAppHost.signInBoss();
        String job = server.postJob("厨师", "北京", "6000");
        String li = server.addResume("李四", "帮厨", "北京", "4000");
        server.deliver(li, job);
        RecyclerView received = receivedList();
        ResumeTestHost.await(() -> received.getChildCount() == 1);
        ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
        received.getChildAt(0).findViewById(R.id.wb_btn_call).performClick();
        ResumeTestHost.await(() -> "电话联系".contentEquals(((TextView) received.getChildAt(0).findViewById(R.id.wb_btn_call)).getText()));

        RecyclerView list = list(new DownloadResumeFragment());
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
        list.getChildAt(0).findViewById(R.id.wb_btn_chat).performClick();
        android.app.Activity host = (android.app.Activity) list.getContext();
        ResumeTestHost.await(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(List.of(li, job, "u" + li), List.of(server.invitations().get(0).get("resumeId"), server.invitations().get(0).get("infoId"),
                server.invitations().get(0).get("ruserid")));
        Intent talk = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("u" + li, ((FriendInfo) talk.getSerializableExtra("param_friend_info")).getFriendMB());
    }

    /** a received row's 在线沟通 invites its candidate and opens the talk with the candidate */
    @Test
    public void aReceivedRowsChatButtonInvitesItsCandidateAndOpensTheTalk() throws Exception {
        UnderAppHost.signInBoss();
        String job = server.postJob("厨师", "北京", "6000");
        String li = server.addResume("李四", "帮厨", "北京", "4000");
        server.deliver(li, job);
        RecyclerView received = receivedList();
        ResumeTestHost.await(() -> received.getChildCount() == 1);
        ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
        received.getChildAt(0).findViewById(R.id.wb_btn_chat).performClick();
        android.app.Activity host = (android.app.Activity) received.getContext();
        ResumeTestHost.await(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(List.of(li, job, "u" + li), List.of(server.invitations().get(0).get("resumeId"), server.invitations().get(0).get("infoId"),
                server.invitations().get(0).get("ruserid")));
        Intent talk = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("u" + li, ((FriendInfo) talk.getSerializableExtra("param_friend_info")).getFriendMB());
    }

    /** the list's row of the resume of this name */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * with the web hosts the program's start fetched (zcm_scan_cfg), a received row opens its detail page, which shows
     * the resume and its delivery; once received, the delivery's call link asks to call the masked number
     */
    @Test
    public void aReceivedRowOpensItsDetailPageWhoseCallLinkAnswers() throws Exception {
        server.putConfig("zcm_app_android", "zcm_scan_cfg", "{\"data\":{\"whiteDomainList\":[\"app.example\"]}}");
        LaunchViewModel.hadGetResult = false;
        LaunchViewModel.getConfig(RuntimeEnvironment.getApplication());
        ResumeTestHost.await(() -> !TextUtils.isEmpty(SpManager.getSP().getString("SCAN_CFG")));
        ZPRouterInit.INSTANCE.initRouterConfig();
        String resume = server.addResume("张三", "厨师", "北京", "6000");
        server.setResumePhone(resume, "13900001234");
        server.deliver(resume, server.postJob("厨师", "北京", "6000"));
        RecyclerView list = receivedList();
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        assertTrue(page(openDetail(list)).contains("<p class=\"delivery\">厨师 未接收</p>"));

        // received through the row's button, the page links the call
        ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
        list.getChildAt(0).findViewById(R.id.wb_btn_call).performClick();
        ResumeTestHost.await(() -> "电话联系".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.wb_btn_call)).getText()));
        WebView web = openDetail(list);
        String page = page(web);
        assertTrue(page, page.contains("张三") && page.contains("class=\"call\""));
        String call = page.replaceAll("(?s).*class=\"call\" href=\"([^\"]+)\".*", "$1").replace("&amp;", "&");
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, call);
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("139****1234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_num)).getText().toString());
    }

    /** a tap on the list's first row opens the detail page the program's resume support starts */
    private static WebView openDetail(RecyclerView list) throws Exception {
        list.getChildAt(0).performClick();
        FragmentActivity host = (FragmentActivity) list.getContext();
        JobBResumeDetailActivity detail = Robolectric.buildActivity(JobBResumeDetailActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        return OpenReceivedResumeTest.findWebView(detail);
    }

    private static String page(WebView web) throws Exception {
        try (InputStream in = new URL(Shadows.shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
