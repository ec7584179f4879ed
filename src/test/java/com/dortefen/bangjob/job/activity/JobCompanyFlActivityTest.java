package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The publish form's welfare picker: the job's welfares come preselected, the picked ones go back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobCompanyFlActivityTest {
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer().answer("job.welfare",
                "[{\"welfareid\":\"3\",\"welfarestring\":\"五险一金\"},{\"welfareid\":\"5\",\"welfarestring\":\"包吃\"},{\"welfareid\":\"8\",\"welfarestring\":\"包住\"}]");
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void pickedWelfaresGoBackToTheForm() {
        JobCompanyItemDataVo current = new JobCompanyItemDataVo();
        current.setId("3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobCompanyFlActivity.class).putExtra("vo", current);
        JobCompanyFlActivity activity = Robolectric.buildActivity(JobCompanyFlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup cards = activity.findViewById(R.id.job_company_welfare_container);
        assertEquals(3, cards.getChildCount());
        assertTrue(cards.getChildAt(0).isSelected());
        cards.getChildAt(2).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JobCompanyItemDataVo result = (JobCompanyItemDataVo) shadow.getResultIntent().getSerializableExtra("resultVo");
        assertEquals("3|8", result.getId());
        assertEquals("五险一金|包住", result.getData());
    }
}
