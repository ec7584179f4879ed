package com.dortefen.zpb.resume.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.detail.view.JobBResumeDetailActivity;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.dortefen.zpb.resume.widget.BaseViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobBResumeDetailActivityTest {
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ResumeTestHost.install();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theChosenResumeOpensInThePagerAndIsReportedShown() {
        Application app = RuntimeEnvironment.getApplication();
        ResumeDetailVo first = new ResumeDetailVo("http://127.0.0.1/r1", "r1");
        ResumeDetailVo second = new ResumeDetailVo("http://127.0.0.1/r2", "r2");
        List<ResumeDetailVo> shown = new ArrayList<>();
        ResumeDetailhelper.openResumeDetail(app, second, Arrays.asList(first, second), 7, null,
                (vo, source) -> shown.add(vo));
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();

        ActivityController<JobBResumeDetailActivity> controller = Robolectric.buildActivity(JobBResumeDetailActivity.class, intent).setup();
        JobBResumeDetailActivity activity = controller.get();

        BaseViewPager pager = activity.findViewById(R.id.resume_detial_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(second, shown.get(shown.size() - 1));


        // leaving the page drops its list from the shared map
        String key = intent.getStringExtra(JobBResumeDetailActivity.KEY_MANAGER_ID);
        controller.pause().stop().destroy();
        assertNull(ResumeDetailhelper.getResumeDataManager(key));
    }

    @Test
    public void anUnknownManagerClosesThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobBResumeDetailActivity.class)
                .putExtra(JobBResumeDetailActivity.KEY_MANAGER_ID, "gone");
        JobBResumeDetailActivity activity = Robolectric.buildActivity(JobBResumeDetailActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        assertNull(ResumeDetailhelper.getResumeDataManager("gone"));
    }
}
