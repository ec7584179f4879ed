package com.dortefen.bangjob.job.videointerview.activity;

import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.row;
import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video interview page counts the backend's waiting rooms; its entry opens their list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobVideoInterviewListActivityTest {
    @Rule
    public final MultiInterviewHost app = new MultiInterviewHost();

    @Test
    public void theMultiInterviewEntryCountsTheWaitingRoomsAndOpensThem() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        String resume = app.server.addResume("张三", "厨师", "北京", "5000");
        app.server.deliver(resume, job);
        long now = System.currentTimeMillis() / 1000;
        app.server.openRoom(job, now + 3600, now + 7200, resume);
        app.server.openRoom(job, now + 7200, now + 9000, resume);

        JobVideoInterviewListActivity page = app.open("bjob:video_interview_list", JobVideoInterviewListActivity.class);
        assertEquals("视频面试", ((android.widget.TextView) page.findViewById(R.id.job_video_title_tv)).getText().toString());
        View entry = row(page.findViewById(R.id.job_video_interview_list), 0);
        assertEquals("多人视频面试", text(entry, R.id.job_video_item_name_tv));
        assertEquals("待面试 2 场", text(entry, R.id.job_video_item_desc_tv));

        entry.performClick();
        JobMultiInterListActivity list = MultiInterviewHost.started(page, JobMultiInterListActivity.class);
        RecyclerView waiting = ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.job_multi_list_viewpager))
                .getChildAt(0).findViewById(R.id.job_multi_wait_list_view);
        assertEquals(2, waiting.getAdapter().getItemCount());
    }
}
