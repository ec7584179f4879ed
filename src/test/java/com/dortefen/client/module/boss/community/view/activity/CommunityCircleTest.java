package com.dortefen.client.module.boss.community.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The boss circle: the daily picks, the interaction messages and the circle's route group open by their route keys and paths; a poster's card opens from each. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class CommunityCircleTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        ServiceProvider.attach(app);
        Docker.attach(app);
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(app);
        }
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    @Test
    public void dailyPicksShowPostsAndAPostOpensItsPostersCard() throws Exception {
        backend.addCirclePost("501", "张经理", "好运餐饮", "十年餐饮招聘", "门店急招服务员，包吃住");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(host, "bjob:discovery_circle_jx");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(CommunityHotFeedActivity.class.getName(), open.getComponent().getClassName());

        CommunityHotFeedActivity page = Robolectric.buildActivity(CommunityHotFeedActivity.class, open).setup().get();
        idle(() -> {
            RecyclerView shown = page.findViewById(R.id.recycler_view);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0;
        });
        assertEquals("每日精选", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        TextView post = (TextView) list.getLayoutManager().findViewByPosition(0);
        assertEquals("门店急招服务员，包吃住", post.getText().toString());

        post.performClick();
        Activity card = Robolectric.buildActivity(CommunityBusinessCardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        idle(() -> "张经理".contentEquals(((TextView) card.findViewById(R.id.txt_name)).getText()));
        assertEquals("张经理", ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("好运餐饮", ((TextView) card.findViewById(R.id.txt_company)).getText().toString());
        assertEquals("个人简介：十年餐饮招聘", ((TextView) card.findViewById(R.id.txt_intro)).getText().toString());
    }

    /** 往期精选 on the daily picks lists the past five days, newest first; a day opens that day's picks. */
    @Test
    public void pastPicksListTheDaysAndADayOpensItsPicks() throws Exception {
        backend.addCirclePost("505", "周店长", "好运餐饮", "", "后厨帮工两名");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(host, "bjob:discovery_circle_jx");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        CommunityHotFeedActivity picks = Robolectric.buildActivity(CommunityHotFeedActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        picks.findViewById(R.id.btn_social).performClick();
        Intent past = shadowOf(picks).getNextStartedActivity();
        assertEquals(CommunityHotFeedHistoryActivity.class.getName(), past.getComponent().getClassName());

        CommunityHotFeedHistoryActivity history = Robolectric.buildActivity(CommunityHotFeedHistoryActivity.class, past).setup().get();
        RecyclerView days = history.findViewById(R.id.recycler_view);
        idle(() -> ((HeaderAndFooterRecyclerAdapter<?>) days.getAdapter()).getRealItemCount() == 5);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 1600);
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        android.view.View first = days.getLayoutManager().findViewByPosition(0);
        assertEquals(yesterday.getMonthValue() + "月" + yesterday.getDayOfMonth() + "日", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());

        first.performClick();
        Intent day = shadowOf(history).getNextStartedActivity();
        assertEquals(yesterday.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), day.getStringExtra("day"));
        CommunityHotFeedActivity dayPicks = Robolectric.buildActivity(CommunityHotFeedActivity.class, day).setup().get();
        idle(() -> ((RecyclerView) dayPicks.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertEquals("后厨帮工两名", firstPost(dayPicks));
    }

    /** The circle's keys and the chat's card path reach their pages through the route group. */
    @Test
    @Config(shadows = ShadowARouterClassUtils.class)
    public void circleGroupOpensItsPagesByKeyAndPath() throws Exception {
        backend.addCirclePost("503", "王店长", "鲜果超市", "", "理货员");
        ARouter.init(RuntimeEnvironment.getApplication());
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            assertEquals(CommunityDiscoveryActivity.class.getName(), opened(host, () -> ZPRouter.jump(host, "bjob:discovery_main")).getComponent().getClassName());
            assertEquals(CommunityDynamicPublishActivity.class.getName(), opened(host, () -> ZPRouter.jump(host, "bjob:publish_discovery")).getComponent().getClassName());
            Intent open = opened(host, () -> ARouter.getInstance().build("/community/business_card").withString("targetUid", "503").navigation());
            Activity card = Robolectric.buildActivity(CommunityBusinessCardActivity.class, open).setup().get();
            idle(() -> "王店长".contentEquals(((TextView) card.findViewById(R.id.txt_name)).getText()));
            assertEquals("王店长", ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        } finally {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        }
    }

    /** Under the App, the circle's main list shows the posts; one published from its button shows first when it opens again. */
    @Test
    @Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowBuglyCrashReport.class, ShadowARouterClassUtils.class})
    public void aPostPublishedFromTheCircleShowsInItsList() throws Exception {
        TestServices.restore(OkHttpFactory.class);
        TestServices.restore(IZpEncryptGenerator.class);
        backend.addCirclePost("504", "赵店长", "好邻居便利", "", "夜班理货员两名");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity main = Robolectric.buildActivity(CommunityDiscoveryActivity.class, opened(host, () -> ZPRouter.jump(host, "bjob:discovery_main"))).setup().get();
        idle(() -> ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals("夜班理货员两名", firstPost(main));

        ((IMHeadBar) main.findViewById(R.id.headbar)).getRightButton().performClick();
        Activity publish = Robolectric.buildActivity(CommunityDynamicPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.edit_content)).setText("门店招收银员，周末双休");
        ((IMHeadBar) publish.findViewById(R.id.headbar)).getRightButton().performClick();
        idle(publish::isFinishing);
        assertTrue(publish.isFinishing());

        Activity again = Robolectric.buildActivity(CommunityDiscoveryActivity.class, opened(host, () -> ZPRouter.jump(host, "bjob:discovery_main"))).setup().get();
        idle(() -> ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        assertEquals("门店招收银员，周末双休", firstPost(again));
    }

    private static String firstPost(Activity page) {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        return ((TextView) list.getLayoutManager().findViewByPosition(0)).getText().toString();
    }

    private static Intent opened(Activity host, Runnable navigate) throws InterruptedException {
        navigate.run();
        Application app = RuntimeEnvironment.getApplication();
        idle(() -> shadowOf(host).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        return started != null ? started : shadowOf(app).getNextStartedActivity();
    }

    /** The messages route starts its page from the app itself. */
    @Test
    @Config(application = App.class, shadows = ShadowBuglyCrashReport.class)
    public void interactionRouteListsCommentsOnMyPosts() throws Exception {
        backend.addCirclePost("502", "李主管", "快送物流", "", "司机招聘");
        backend.commentMyPost("502", "李主管", "还招人吗？", 0);
        ZPRouter.jump(Robolectric.buildActivity(Activity.class).setup().get(), "bjob:discovery_msglist");
        idle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityInteractionActivity.class.getName(), open.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(CommunityInteractionActivity.class, open).setup().get();
        idle(() -> ((ListView) page.findViewById(R.id.list_view)).getAdapter() != null
                && ((ListView) page.findViewById(R.id.list_view)).getAdapter().getCount() == 1);
        ListView list = page.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        assertEquals("还招人吗？", ((TextView) list.getChildAt(0).findViewById(R.id.comment_detail)).getText().toString());
        assertEquals("评论了你的动态", ((TextView) list.getChildAt(0).findViewById(R.id.comment_op)).getText().toString());

        list.getChildAt(0).findViewById(R.id.comment_title).performClick();
        Activity card = Robolectric.buildActivity(CommunityBusinessCardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        idle(() -> "快送物流".contentEquals(((TextView) card.findViewById(R.id.txt_company)).getText()));
        assertEquals("快送物流", ((TextView) card.findViewById(R.id.txt_company)).getText().toString());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
