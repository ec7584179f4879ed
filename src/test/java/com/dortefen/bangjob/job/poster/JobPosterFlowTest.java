package com.dortefen.bangjob.job.poster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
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

/** A position poster: its link opens the templates; a template opens the editor with the job it was made for on the poster, and the preview shows it too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobPosterFlowTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        ServiceProvider.attach(app);
        Docker.attach(app);
        BaseActivity.isLive = true;
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        ARouter.init(app);
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    @Test
    public void posterLinkOpensTemplatesAndTheEditorShowsTheJob() throws Exception {
        backend.postJob("店长", "上海", "9000");
        String job = backend.postJob("收银员", "北京", "5000");
        ZPRouter.jump(Robolectric.buildActivity(Activity.class).setup().get(), "bjob_job_poster_share", "{\"id\":\"" + job + "\"}");
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobPosterTemplateActivity.class.getName(), open.getComponent().getClassName());

        JobPosterTemplateActivity templates = Robolectric.buildActivity(JobPosterTemplateActivity.class, open).setup().get();
        idle();
        RecyclerView grid = templates.findViewById(R.id.recycle_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1600);
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobPosterEditActivity.class.getName(), edit.getComponent().getClassName());

        JobPosterEditActivity editor = Robolectric.buildActivity(JobPosterEditActivity.class, edit).setup().get();
        idle();
        TextView title = editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_title);
        assertEquals("收银员", title.getText().toString());
        assertEquals("5000", ((TextView) editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_salary)).getText().toString());

        editor.findViewById(R.id.txt_preview).performClick();
        JobPosterPreviewActivity preview = Robolectric.buildActivity(JobPosterPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("收银员", ((TextView) preview.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_title)).getText().toString());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
