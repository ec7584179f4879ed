package com.dortefen.client.module.job.detail.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.application.JobDetailModuleApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The management page's shelve-up key goes through the job detail module's registered service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobDetailServiceShelfTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> {
        Docker.initModuleGlobalManager();
        new JobDetailModuleApplication().onDockerCreate();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    });

    @Test
    public void shelveKeyPutsTheJobBackOnTheShelfAndRefreshesTheList() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        app.server.job(job).put("state", 0);
        List<Event> refreshed = new ArrayList<>();
        Subscription sub = RxBus.getInstance().toObservable("job_list_refresh").subscribe(refreshed::add);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "bjob:job_on_shelves", "{\"jobid\":" + job + "}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, app.server.job(job).get("state"));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.up_shelf_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sub.unsubscribe();
        assertEquals(1, refreshed.size());
    }
}
