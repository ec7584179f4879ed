package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The service package page, opened by its route key: a paid package shows its expiry and the quotas left. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobCateringActivityTest {
    @Rule
    public final JobPageHost app = new JobPageHost();

    @Test
    public void thePackageKeyOpensThePaidPackageWithItsQuotas() throws Exception {
        app.server.setPaid(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(host, "bjob:combopackmain");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(JobCateringActivity.class.getName(), started.getComponent().getClassName());

        JobCateringActivity page = Robolectric.buildActivity(JobCateringActivity.class, started).setup().get();
        TextView state = page.findViewById(R.id.job_catering_set_state_text);
        ResumeTestHost.await(() -> "到期时间 2027-01-15".contentEquals(state.getText()));
        assertEquals("当前套餐：招聘套餐A", ((TextView) page.findViewById(R.id.job_catering_setTypeName_text)).getText().toString());
        assertEquals("剩余20次", ((TextView) page.findViewById(R.id.catering_invite_num_tv)).getText().toString());
        assertEquals("剩余10次", ((TextView) page.findViewById(R.id.catering_jinpin_refresh_num_tv)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.job_catering_set_button).getVisibility());
        assertFalse(page.isFinishing());
    }
}
