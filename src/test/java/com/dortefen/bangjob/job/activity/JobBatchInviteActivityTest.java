package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.model.vo.JobPushOtherVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The batch invitation page, opened with what an invitation hands it when the server recommends more candidates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobBatchInviteActivityTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> {
        // the candidates' rows show their heads in Fresco views
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    });

    @Test
    public void itsCheckAllAndItsNoteOnTheInvitationCarryTheirWords() {
        JobPushResumeVo invited = new JobPushResumeVo();
        invited.title = "邀约成功";
        invited.leftnum = "3";
        invited.resumePoint = "10";
        invited.otherdatas = new ArrayList<>();
        JobPushOtherVo other = new JobPushOtherVo();
        other.name = "李四";
        invited.otherdatas.add(other);
        JobBatchInviteActivity page = Robolectric.buildActivity(JobBatchInviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobBatchInviteActivity.class).putExtra("needdata", invited)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("对方回复后会通知你", ((TextView) page.findViewById(R.id.job_batch_invite_info_bottom_second)).getText().toString());
        // 全选 with its word, a finger's height, and a tap on it picks the recommended candidate
        assertEquals("全选", ((TextView) page.findViewById(R.id.job_batch_invite_checkall_label)).getText().toString());
        View checkAll = page.findViewById(R.id.job_batch_invite_checkall);
        assertTrue(checkAll.getHeight() >= 80);
        checkAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(page.getWindow().getDecorView(), "target/screens/batch-invite.png");
        assertEquals("在线沟通(1)", ((TextView) page.findViewById(R.id.job_batch_invite_invite_btn)).getText().toString());
    }
}
