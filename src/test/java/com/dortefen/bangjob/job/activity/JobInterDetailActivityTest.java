package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A booked interview's detail page, opened by its route key as the interview lists and chat tips do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobInterDetailActivityTest {
    @Rule
    public final JobPageHost app = new JobPageHost();

    @Test
    public void interviewKeyOpensTheDetailOfTheBookedInterview() throws Exception {
        long time = java.time.LocalDateTime.of(2026, 12, 20, 14, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        String interview = app.server.addInterview("厨师", "张三", time, "1", "invited");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "bjob:interDetail", "{\"interviewId\":\"" + interview + "\"}");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobInterDetailActivity.class.getName(), started.getComponent().getClassName());

        JobInterDetailActivity page = Robolectric.buildActivity(JobInterDetailActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.job_plain_title);
        ResumeTestHost.await(() -> title.getText().length() > 0);
        assertEquals("张三", title.getText().toString());
        String content = ((TextView) page.findViewById(R.id.job_plain_content)).getText().toString();
        assertTrue(content, content.contains("面试时间：2026-12-20 14:30"));
        assertTrue(content, content.contains("面试职位：厨师"));
    }
}
