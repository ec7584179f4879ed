package com.dortefen.bangjob.job.mainmsg.interviewpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.job.mainmsg.interviewpage.grey.AiTabShowManager;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.information.R;
import com.facebook.drawee.backends.pipeline.Fresco;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class AiVideoResumeTabTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        BackendHost.stop(server);
    }

    /** When the server offers the AI interview tab, the interview page's 'bjob:main_msg_330' opens it on the AI video resumes the server lists, each with its sex and education. */
    @Test
    public void aiTabListsTheServersVideoResumes() throws Exception {
        server.setAiInterview(true);
        String resume = server.addResume("王五", "收银员", "北京", "5000");
        server.profile(resume, "男", "3-5年", "大专");
        server.companyAndAi.addAiVideoResume(resume, server.postJob("收银员", "北京", "5000"), "13800002222");
        AiTabShowManager.getInstance().fetchAiTabShow(null);
        idle(() -> AiTabShowManager.getInstance().isAiTabShowVisible());
        assertTrue(AiTabShowManager.getInstance().isAiTabShowVisible());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MsgInterviewContainerFragment interviews = new MsgInterviewContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, interviews).commitNow();
        idle();
        interviews.onPageOpen(330, null);
        idle(() -> {
            RecyclerView shown = interviews.getView().findViewById(R.id.job_resume_ai_video_list);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() == 1;
        });
        RecyclerView list = interviews.getView().findViewById(R.id.job_resume_ai_video_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王五", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.user_name)).getText().toString());
        // what the resume tells of him
        assertEquals("男 大专", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.user_base_info)).getText().toString());
    }

    /** 25 video resumes (pages of 10) are dragged up at the list's end twice, load more to 20 then 25 rows, and each time the layout settles back in place. */
    @Test
    public void twoLoadMoresReachTheThirdPageAndTheLayoutSettles() throws Exception {
        server.setAiInterview(true);
        String job = server.postJob("收银员", "北京", "5000");
        for (int i = 0; i < 25; i++) {
            server.companyAndAi.addAiVideoResume(server.addResume("应聘者" + i, "收银员", "北京", "5000"), job, "138000022" + (10 + i));
        }
        AiTabShowManager.getInstance().fetchAiTabShow(null);
        idle(() -> AiTabShowManager.getInstance().isAiTabShowVisible());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MsgInterviewContainerFragment interviews = new MsgInterviewContainerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, interviews).commitNow();
        idle();
        interviews.onPageOpen(330, null);
        RecyclerView list = interviews.getView().findViewById(R.id.job_resume_ai_video_list);
        idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout layout = interviews.getView().findViewById(R.id.smart_layout);
        for (int rows : new int[] {20, 25}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
            StartHost.dragUp(layout);
            idle(() -> list.getAdapter().getItemCount() == rows && layout.getState() == RefreshState.None);
            assertEquals(rows, list.getAdapter().getItemCount());
            assertEquals(RefreshState.None, layout.getState());
            assertEquals(0f, list.getTranslationY(), 0f);
        }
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
}
