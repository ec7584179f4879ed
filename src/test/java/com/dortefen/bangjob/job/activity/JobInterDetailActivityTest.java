package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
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
        TextView title = page.findViewById(R.id.job_inter_title_tv);
        ResumeTestHost.await(() -> title.getText().length() > 0);
        assertEquals("张三", title.getText().toString());
        assertEquals("面试时间：2026-12-20 14:30", text(page.findViewById(R.id.job_inter_detail_time_view)));
        assertEquals("面试职位：厨师", text(page.findViewById(R.id.job_inter_detail_position_view)));
    }

    /** an ended interview's detail offers the feedback choices; the one picked is kept, and the detail shows it next time */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFeedbackPickedIsCommitted() throws Exception {
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        String interview = app.server.addInterview("厨师", "张三", System.currentTimeMillis(), "1", "ended");
        JobInterDetailActivity page = open(interview);
        Button feedback = page.findViewById(R.id.job_inter_bottom_btn);
        ResumeTestHost.await(() -> feedback.isShown() && "面试反馈".contentEquals(feedback.getText()));
        StartHost.png(page.getWindow().getDecorView(), "target/screens/inter-detail-ended.png");
        feedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.job_inter_top_tab_recycler_view);
        ResumeTestHost.await(() -> choices.getChildCount() == 3);
        StartHost.png(dialog.getWindow().getDecorView(), "target/screens/inter-feedback-dialog.png");
        choices.getChildAt(0).performClick();
        dialog.findViewById(R.id.job_inter_tab_btn).performClick();
        ResumeTestHost.await(() -> !dialog.isShowing());

        JobInterDetailActivity again = open(interview);
        TextView tips = again.findViewById(R.id.job_inter_bottom_tips_tv);
        ResumeTestHost.await(() -> tips.getText().length() > 0);
        assertEquals("合适", tips.getText().toString());
    }

    /** a booked interview's detail cancels it: the page and the next visit show it canceled */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBookedInterviewIsCanceled() throws Exception {
        String interview = app.server.addInterview("厨师", "张三", System.currentTimeMillis() + 86400000L, "1", "invited");
        JobInterDetailActivity page = open(interview);
        Button cancel = page.findViewById(R.id.job_inter_bottom_btn);
        ResumeTestHost.await(() -> cancel.isShown() && "取消面试".contentEquals(cancel.getText()));
        StartHost.png(page.getWindow().getDecorView(), "target/screens/inter-detail-booked.png");
        cancel.performClick();
        TextView state = page.findViewById(R.id.job_inter_title_status_tv);
        ResumeTestHost.await(() -> "已取消".contentEquals(state.getText()));
        assertEquals(View.GONE, page.findViewById(R.id.job_inter_bottom_container).getVisibility());

        TextView again = open(interview).findViewById(R.id.job_inter_title_status_tv);
        ResumeTestHost.await(() -> "已取消".contentEquals(again.getText()));
    }

    /** the detail as the interview lists open it */
    private static JobInterDetailActivity open(String interview) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "bjob:interDetail", "{\"interviewId\":\"" + interview + "\"}");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(JobInterDetailActivity.class, started).setup().visible().get();
    }

    /** the words of a detail row */
    private static String text(android.view.ViewGroup row) {
        return ((TextView) row.getChildAt(0)).getText().toString();
    }
}
