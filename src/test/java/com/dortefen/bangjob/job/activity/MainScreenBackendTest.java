package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.common.im.msg.minicard.XMiniCardHelper;
import com.dortefen.bangjob.job.dialog.CouponTopBarDialog;
import com.dortefen.bangjob.job.dialog.JobManagerGuideWxDialog;
import com.dortefen.bangjob.job.helper.DialogHandleHelper;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.dialogctr.ZpDialogCtr;
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicMiddleDialog;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.settle.in.business.view.BusinessRenewalDialog;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.view.GenericDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * The main screen's tabs against the backend stand-in: the talent tab's workbench, the talk
 * list's workbench card and the management tab's enterprise-binding check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class MainScreenBackendTest {
    private ActivityController<JobMainInterfaceActivity> mainScreen;
    private BackendServer server;
    private String backendUrl;

    @Before
    public void start() throws Exception {
        UnderAppHost.signInBoss();
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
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

    private JobMainInterfaceActivity open() {
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        return mainScreen.get();
    }

    /** a posted job in recruitment, not verified: the talent tab's workbench asks to verify next */
    @Test
    public void theTalentTabsWorkbenchShowsTheTasksLeft() throws Exception {
        server.postJob("厨师", "北京", "5000-8000");
        JobMainInterfaceActivity main = open();
        TextView button = main.findViewById(R.id.nu_bottom_btn);
        ResumeTestHost.await(() -> button != null && "去认证".contentEquals(button.getText()));
        assertEquals("新手任务", ((TextView) main.findViewById(R.id.navi_left_title)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the unfolded card shows the title on the left only: the middle one is for the folded card
        assertEquals(0f, main.findViewById(R.id.navi_middle_title).getAlpha(), 0f);
        TextView done = main.findViewById(R.id.nu_card_item_pub).findViewById(R.id.card_item_status);
        assertEquals("已完成", done.getText().toString());
        // a task done is greyed, in words still readable
        assertEquals(0xFF96A4B5, done.getCurrentTextColor());
        assertEquals("未完成", ((TextView) main.findViewById(R.id.nu_card_item_auth).findViewById(R.id.card_item_status)).getText().toString());
    }

    /** a new recruiter with no job: the talent tab's workbench asks to publish one, over filters named once each, a finger high */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aNewRecruitersTalentTabShowsTheNewUserTasks() throws Exception {
        JobMainInterfaceActivity main = open();
        TextView button = main.findViewById(R.id.nu_bottom_btn);
        ResumeTestHost.await(() -> button.isShown() && "发布职位".contentEquals(button.getText()));
        assertEquals("未完成", ((TextView) main.findViewById(R.id.nu_card_item_pub).findViewById(R.id.card_item_status)).getText().toString());
        assertTrue(!main.findViewById(R.id.talent_new_work_card).isShown() && !main.findViewById(R.id.old_user_card).isShown());
        // the assistant the backend does not show leaves no empty bubble over the tab
        assertTrue(!main.findViewById(R.id.main_assistant_view).isShown());
        ViewGroup filters = main.findViewById(R.id.invite_filter);
        for (int i = 0; i < filters.getChildCount(); i++) {
            assertEquals(1, ((ViewGroup) filters.getChildAt(i)).getChildCount());
        }
        assertEquals("默认", ((TextView) ((ViewGroup) filters.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(filters.getChildAt(0).getHeight() >= 80);
        button.performClick();
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && NumberPublishActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * the received resumes still unread show on the talk list's workbench card, on the tab's first visit; its 去处理, the
     * reply-rate row, the lost-connection bar and the empty list's word stand where a finger and an eye find them
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void theTalkListsCardCountsTheUnreadResumes() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);
        server.deliver(server.addResume("李四", "厨师", "北京", "6000"), job);
        JobMainInterfaceActivity main = open();
        TabHost tabs = main.findViewById(R.id.zp_main_interface_tab);
        tabs.setCurrentTabByTag("message");
        ResumeTestHost.await(() -> main.findViewById(R.id.talk_work_bench) != null);
        View card = main.findViewById(R.id.talk_work_bench);
        TextView title = card.findViewById(R.id.tv_main_title);
        for (int i = 0; i < 300 && title.getText().length() == 0; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("您有2份简历待处理", ((TextView) card.findViewById(R.id.tv_main_title)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(card.findViewById(R.id.btn_right_top).getHeight() >= 72);
        assertTrue(main.findViewById(R.id.resp_rate_enter_layout).getHeight() >= 80);
        View tip = main.findViewById(R.id.talk_tip_layout);
        assertTrue(tip.isShown() && tip.getHeight() >= 80);
        TextView empty = ((View) main.findViewById(R.id.talk_rv)).findViewById(R.id.tv_content);
        assertEquals("暂无会话", empty.getText().toString());
        assertEquals(360, empty.getLeft() + empty.getWidth() / 2, 2);
    }

    /** one job on the shelf: the assistant asks to publish another; its icon unfolds the bubble, whose button opens the publish form */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAssistantAsksForASecondJob() throws Exception {
        server.postJob("厨师", "北京", "5000-8000");
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        JobMainInterfaceActivity main = open();
        TextView tip = main.findViewById(R.id.tip_text_tv);
        ResumeTestHost.await(() -> main.findViewById(R.id.main_assistant_view).isShown() && tip.length() > 0);
        // Robolectric's frames advanced the clock through the whole animation while the screen started: the bubble has
        // folded. Frames now wait for the clock, and a tap on the icon unfolds it again
        ShadowChoreographer.setPaused(true);
        main.findViewById(R.id.icon_layout).performClick();
        ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 50; i++) {
            looper.idleFor(Duration.ofMillis(16));
        }
        // the icon the backend names loads once it hears that it shows (Robolectric's window stays GONE); it fades in from its first draw
        GenericDraweeView icon = main.findViewById(R.id.icon_drawee);
        icon.onVisibilityAggregated(true);
        ResumeTestHost.await(() -> icon.getHierarchy().hasImage());
        StartHost.png(main.getWindow().getDecorView(), "target/screens/main-assistant.png");
        looper.idleFor(Duration.ofMillis(500));
        StartHost.png(main.getWindow().getDecorView(), "target/screens/main-assistant.png");
        TextView button = main.findViewById(R.id.tip_bt);
        assertTrue(tip.isShown() && button.isShown() && button.length() > 0 && button.getHeight() >= 80);
        button.performClick();
        ResumeTestHost.await(() -> {
            looper.idleFor(Duration.ofMillis(16));
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && NumberPublishActivity.class.getName().equals(next.getComponent().getClassName());
        });
        ShadowChoreographer.setPaused(false);
    }

    /** the publish button asks the backend where publishing starts: the number publish form opens */
    @Test
    public void thePublishButtonOpensThePublishForm() throws Exception {
        JobMainInterfaceActivity main = open();
        main.findViewById(R.id.publish_icon).performClick();
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && NumberPublishActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** a licence of another enterprise than the profile names: the management tab asks to bind it */
    @Test
    public void theManagementTabAsksToBindTheLicencesEnterprise() throws Exception {
        // the licence page's submit, as it posts it
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getUrl()
                + "/zcm/api/v2/authenticate/submitbuslicauth?registeNum=9111&corpName=%E6%98%9F%E6%B2%B3%E7%A7%91%E6%8A%80&uid=1001").openConnection();
        assertEquals(200, c.getResponseCode());
        JobMainInterfaceActivity main = open();
        ((TabHost) main.findViewById(R.id.zp_main_interface_tab)).setCurrentTabByTag("management");
        Intent[] bind = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            bind[0] = next != null && CompanyBindActivity.class.getName().equals(next.getComponent().getClassName()) ? next : bind[0];
            return bind[0] != null;
        });
        JobComNameContactVo vo = (JobComNameContactVo) bind[0].getSerializableExtra(CompanyBindActivity.DATA);
        assertEquals("星河科技", vo.getBindList().get(0).getEntName());
        assertTrue(vo.getCanClose() != JobComNameContactVo.CANT_CLOSE);
    }

    /** a popup the backend queued for the message tab shows over it, drawn from the server's card */
    @Test
    public void aPopupQueuedForTheMessageTabShowsThere() throws Exception {
        server.putPopupTemplate("zp_tab_card", "{\"cardType\":\"text\",\"text\":\"${$title}\"}");
        server.queuePopup("main_im", DialogHandleHelper.template_20, "{\"title\":\"限时免费招聘\"}",
                Map.of("popupLocation", "20", "cardName", "zp_tab_card"));
        clearPopupChecks();
        JobMainInterfaceActivity main = open();
        // the launcher sets up the cards (the popup draws its card from the server's template)
        XMiniCardHelper.getInstance().init(RuntimeEnvironment.getApplication());
        ((TabHost) main.findViewById(R.id.zp_main_interface_tab)).setCurrentTabByTag("message");
        ResumeTestHost.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof DynamicMiddleDialog && d.isShowing() && hasText(d.getWindow().getDecorView(), "限时免费招聘")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** a coupon the backend queued for the talent tab drops in at the top on its coloured bar, with its button's word */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCouponQueuedForTheTalentTabShowsAtTheTop() throws Exception {
        server.queuePopup("main_find", DialogHandleHelper.template_1, "{\"config\":{\"templateType\":\"coupon\","
                + "\"backgroundColorStart\":\"#FFF1E6\",\"backgroundColorEnd\":\"#FFD9C2\",\"holdDuration\":600000},"
                + "\"activities\":[{\"couponAmount\":\"50\",\"couponUnit\":\"元\",\"couponCond\":\"满200可用\","
                + "\"couponTitle\":\"职位置顶券\",\"couponExpire\":\"7天后过期\",\"couponButton\":\"去使用\"}]}", Map.of());
        clearPopupChecks();
        JobMainInterfaceActivity main = open();
        Dialog[] bar = new Dialog[1];
        ResumeTestHost.await(() -> (bar[0] = shown(CouponTopBarDialog.class, "去使用")) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView use = bar[0].findViewById(R.id.tv_right_btn);
        assertTrue(use.getWidth() > use.getPaint().measureText("去使用") && use.getHeight() >= 72);
        shot(main, bar[0], "main-coupon-top-bar");
    }

    /** the management tab's WeChat guide: a sheet with its words over a button a finger can tap, which closes it */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theManagementTabsWeChatGuideShowsItsButton() throws Exception {
        server.queuePopup("main_post", DialogHandleHelper.template_2, "{\"activities\":[{\"guidetext\":\"添加招聘顾问微信，及时获取求职者消息\","
                + "\"buttontext\":\"去添加\",\"canceltext\":\"以后再说\",\"buttonroute\":\"bjob:ranklist\"}]}", Map.of());
        clearPopupChecks();
        JobMainInterfaceActivity main = open();
        ((TabHost) main.findViewById(R.id.zp_main_interface_tab)).setCurrentTabByTag("management");
        Dialog[] guide = new Dialog[1];
        ResumeTestHost.await(() -> (guide[0] = shown(JobManagerGuideWxDialog.class, "去添加")) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot(main, guide[0], "main-management-wx-guide");
        View add = guide[0].findViewById(R.id.bottom_action_btn);
        assertTrue(add.getWidth() > 0 && add.getHeight() >= 72 && guide[0].findViewById(R.id.iv_close).getWidth() > 0);
        add.performClick();
        assertTrue(!guide[0].isShowing());
    }

    /** a recruiter holding a paid package: the main screen offers its renewal in the popup queue */
    @Test
    public void aPaidPackageIsOfferedItsRenewalOnTheMainScreen() throws Exception {
        server.setPaid(true);
        JobMainInterfaceActivity main = open();
        ResumeTestHost.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof BusinessRenewalDialog && d.isShowing() && hasText(d.getWindow().getDecorView(), "会员即将到期")) {
                    return true;
                }
            }
            return false;
        });
    }

    /** a tab's popup check made less than 3 s before is dropped, and the record outlives the tests before */
    private static void clearPopupChecks() throws Exception {
        Field checks = ZpDialogCtr.class.getDeclaredField("pageConcurrencyRecordMap");
        checks.setAccessible(true);
        ((Map<?, ?>) checks.get(null)).clear();
    }

    private static Dialog shown(Class<? extends Dialog> kind, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(d) && d.isShowing() && hasText(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    /** the screen with the dialog over it, at 720x1520 as StartHost shows it, in target/start */
    private static void shot(Activity activity, Dialog dialog, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        View window = dialog.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        canvas.drawColor(0x99000000);
        boolean top = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        canvas.translate((shot.getWidth() - window.getWidth()) / 2f, top ? 0 : shot.getHeight() - window.getHeight());
        window.draw(canvas);
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
