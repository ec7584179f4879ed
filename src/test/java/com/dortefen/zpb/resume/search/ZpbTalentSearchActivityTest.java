package com.dortefen.zpb.resume.search;

import com.dortefen.zpb.resume.support.IResumeSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.job.activity.MatchJobListActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ZpbTalentSearchActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IZpEncryptGenerator.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /**
     * The route 'bjob:resumeSearch' opens talent search; a keyword search lists the one resume the server finds in the
     * picked city, with its sex, experience and education; a search finding none says why.
     */
    @Test
    public void searchRouteOpensTheSearchPageWhichFindsTheKeyword() throws Exception {
        server.addResume("张三", "厨师", "北京", "6000");
        server.addResume("王五", "司机", "上海", "7000");
        server.profile(server.addResume("林小婉", "司机", "北京", "6000"), "女", "1-2年", "大专");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:resumeSearch", "{\"cityId\":\"1\",\"cityName\":\"北京\"}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ZpbTalentSearchActivity.class.getName(), opened.getComponent().getClassName());

        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class, opened).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        idle(() -> {
            RecyclerView shown = search.findViewById(R.id.rv_content);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = search.findViewById(R.id.rv_content);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("林小婉|女 | 1-2年 | 大专|"));

        ((EditText) search.findViewById(R.id.search_edit)).setText("保安");
        search.findViewById(R.id.search_btn).performClick();
        idle(() -> search.findViewById(R.id.talent_resume_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("没有找到「保安」相关的人才", ((TextView) search.findViewById(R.id.zpb_resume_empty_title)).getText().toString());
    }

    /** 区域 → 天河 narrows a search in 广州 to the resumes wanting 天河 */
    @Test
    public void aDistrictPickedNarrowsTheSearch() throws Exception {
        server.addResume("小王", "司机", "广州天河", "6000");
        server.addResume("小李", "司机", "广州海珠", "6000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
        ZPRouter.jump(host, "bjob:resumeSearch", "{\"cityId\":\"3\",\"cityName\":\"广州\"}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.rv_content);
        idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ViewGroup tabs = search.findViewById(R.id.talent_search_filter_layout);
        ((ViewGroup) tabs.getChildAt(1)).getChildAt(0).performClick();
        idle();
        View area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView districts = area.findViewById(R.id.filter_frist_list);
        View tianhe = districts.getAdapter().getView(1, null, districts);
        assertEquals("天河|", texts(tianhe));
        districts.performItemClick(tianhe, 1, 1);
        android.widget.ListView whole = area.findViewById(R.id.filter_second_list);
        whole.performItemClick(whole.getAdapter().getView(0, null, whole), 0, 0);
        idle(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertTrue(texts(list), texts(list).contains("小王|") && !texts(list).contains("小李|"));
    }

    /** 45 found (pages of 20) are dragged up at the list's end twice, load more to 40 then 45 rows, and each time the layout settles back in place. */
    @Test
    public void twoLoadMoresReachTheThirdPageAndTheLayoutSettles() throws Exception {
        for (int i = 0; i < 45; i++) {
            server.addResume("应聘者" + i, "服务员", "北京", "5000");
        }
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("服务员");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.rv_content);
        idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        SmartRefreshLayout layout = search.findViewById(R.id.smart_refresh);
        for (int rows : new int[] {40, 45}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            StartHost.dragUp(layout);
            idle(() -> list.getAdapter().getItemCount() == rows && layout.getState() == RefreshState.None);
            assertEquals(rows, list.getAdapter().getItemCount());
            assertEquals(RefreshState.None, layout.getState());
            assertEquals(0f, list.getTranslationY(), 0f);
        }
    }

    /** A tap on a found card's chat button runs the invite's check: with no job on the shelf, the app asks to publish one. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class})
    public void aTapOnACardsChatButtonAsksForAJobToChatAbout() throws Exception {
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        server.addResume("王五", "司机", "北京", "7000");
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.rv_content);
        idle(() -> list.getChildCount() == 1);

        TextView chat = list.getChildAt(0).findViewById(R.id.wb_btn_chat);
        assertTrue(chat.getWidth() + "x" + chat.getHeight(), chat.getWidth() > 0 && chat.getHeight() > 0 && chat.isShown());
        assertEquals("立即沟通", chat.getText().toString());
        chat.performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先发布职位"));
    }

    /** With one job on the shelf, a found card's 立即沟通 names no job: the invitation goes to that job. */
    @Test
    @Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
    public void aTapOnACardsChatButtonInvitesToTheOneJobOnTheShelf() throws Exception {
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        String job = server.postJob("司机", "北京", "7000");
        String resume = server.addResume("王五", "司机", "北京", "7000");
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.rv_content);
        idle(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.wb_btn_chat).performClick();
        idle(() -> !server.invitations().isEmpty());
        assertEquals(resume, server.invitations().get(0).get("resumeId"));
        assertEquals(job, server.invitations().get(0).get("infoId"));
    }

    /** With two jobs on the shelf, a found card's 立即沟通 opens the job choice, titled 选择职位. */
    @Test
    @Config(application = AppStartTest.FreshInstallApp.class, qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnACardsChatButtonWithTwoJobsOnTheShelfOpensTheTitledJobChoice() throws Exception {
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        server.postJob("司机", "北京", "7000");
        server.postJob("厨师", "北京", "6000");
        server.addResume("王五", "司机", "北京", "7000");
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.rv_content);
        idle(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.wb_btn_chat).performClick();
        idle(() -> shadowOf(search).peekNextStartedActivity() != null);
        BaseActivity.isLive = true;
        try {
            MatchJobListActivity choice = Robolectric.buildActivity(MatchJobListActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
            idle();
            StartHost.png(choice.getWindow().getDecorView(), "target/screens/match-job-list.png");
            assertEquals("选择职位", ((IMHeadBar) choice.findViewById(com.dortefen.bangjob.R.id.match_job_headbar)).getTitle().getText().toString());
        } finally {
            BaseActivity.isLive = false;
        }
    }

    /** The noble notice's key 'bjob:SearchResumePage' opens the same search; typing lists the server's suggestions, and a tapped one is searched. */
    @Test
    public void searchResumePageKeyOpensSearchWhoseSuggestionIsSearched() throws Exception {
        server.addResume("王五", "司机", "北京", "7000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:SearchResumePage");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ZpbTalentSearchActivity.class.getName(), opened.getComponent().getClassName());

        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class, opened).setup().get();
        idle();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司");
        idle(() -> {
            RecyclerView shown = search.findViewById(R.id.search_resume_imagenation_continer).findViewById(R.id.recycler_view);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0;
        });
        View suggestions = search.findViewById(R.id.search_resume_imagenation_continer);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        RecyclerView rows = suggestions.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertEquals("司机|", texts(rows));
        rows.getChildAt(0).performClick();
        idle(() -> {
            RecyclerView shown = search.findViewById(R.id.rv_content);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = search.findViewById(R.id.rv_content);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("王五|"));
    }
}
