package com.dortefen.bangjob.job.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class, JvmImageShadows.ReusingBitmapFactory.class})
public class JobResumeGroupFragmentTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> {
        // the app's components (its tracer, the global visitor whose font writes the rows' names);
        // the rows' images drawn on the JVM
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
    });

    private static void pullUp(PullToRefreshListView list) {
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list.setRefreshing(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** 31 received resumes: a pull-up that fails for want of a network is asked for again by the next one */
    @Test
    public void aFailedPullUpIsAskedForAgainByTheNextPullUp() throws Exception {
        String job = app.server.postJob("厨师", "北京", "6000");
        for (int i = 0; i < 31; i++) {
            app.server.deliver(app.server.addResume("张" + i, "厨师", "北京", "6000"), job);
        }
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobResumeGroupFragment fragment = new JobResumeGroupFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PullToRefreshListView list = fragment.getView().findViewById(R.id.apply_resume_list);
        ResumeTestHost.await(() -> list.getRefreshableView().getAdapter().getCount() >= 30);

        String backend = System.getProperty(BackendUrl.PROPERTY);
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:1"); // no server there
        pullUp(list);
        ResumeTestHost.await(() -> !list.isRefreshing());
        System.setProperty(BackendUrl.PROPERTY, backend);
        pullUp(list);
        ResumeTestHost.await(() -> !list.isRefreshing());

        // the header row aside, the 31 resumes
        assertEquals(31, list.getRefreshableView().getAdapter().getCount() - list.getRefreshableView().getHeaderViewsCount());
    }
}
