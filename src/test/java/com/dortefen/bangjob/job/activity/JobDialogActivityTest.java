package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.model.PhoneStatusObserver;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Incoming call from a candidate: the reminder shows who calls, opens the resume, and can be
 * turned off for the signed-in employer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class JobDialogActivityTest {

    private PhoneStatusObserver observer;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        UnderAppHost.signInBoss();
        observer = new PhoneStatusObserver(RuntimeEnvironment.getApplication());
        JobResumeListItemVo vo = new JobResumeListItemVo();
        vo.name = "Li";
        vo.sex = "M";
        vo.age = 25;
        vo.district = "D";
        vo.experience = "3年";
        vo.phone = "13800000000";
        observer.setVo(vo);
        JobCache.getInstance().setJobRemind(true);
    }

    @After
    public void tearDown() {
        PhoneStatusObserver.cleanInstance();
        if (backend != null) {
            BackendHost.stop(backend);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheCallerAndOpensTheResume() throws Exception {
        backend = BackendHost.start();
        JobResumeListItemVo vo = observer.getVo();
        vo.resumeID = backend.addResume("Li", "厨师", "北京", "6000");
        JobDialogActivity activity = Robolectric.buildActivity(JobDialogActivity.class).setup().get();
        assertSame(activity, observer.currentActivity);
        assertEquals("Li", ((TextView) activity.findViewById(R.id.job_dialog_nameTextView)).getText().toString());
        assertEquals("M/25岁/D/3年经验", ((TextView) activity.findViewById(R.id.job_dialog_infoTextView)).getText().toString());

        activity.findViewById(R.id.job_dialog_moreBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobResumeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(vo.name, ((JobResumeListItemVo) next.getSerializableExtra("detail")).name);
        assertTrue(activity.isFinishing());
        assertNull(observer.currentActivity);
        assertNull(observer.getVo());
        assertTrue(JobCache.getInstance().isJobRemind());
        // the resume page holds the bar its buttons go in (hidden until the server names some)
        ActivityController<JobResumeDetailActivity> page = Robolectric.buildActivity(JobResumeDetailActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.get().findViewById(R.id.job_resume_detail_bottom_bar));
        // the background-check entry (its server flag) shows its own picture
        ImageView check = page.get().findViewById(R.id.btn_background_search);
        ResumeTestHost.await(check::isShown);
        StartHost.png(page.get().getWindow().getDecorView(), "target/screens/resume-background-check.png");
        assertEquals(R.drawable.zz_art_background_check, shadowOf(check.getDrawable()).getCreatedFromResId());
        page.pause().stop().destroy();
    }

    @Test
    public void checkedBoxTurnsRemindersOffForTheUser() {
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        String key = User.getInstance().getUid() + "job_remind";
        prefs.setBoolean(key, true);
        JobDialogActivity activity = Robolectric.buildActivity(JobDialogActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.job_dialog_offCheckbox)).setChecked(true);

        activity.findViewById(R.id.job_dialog_exitBtn).performClick();
        assertFalse(prefs.getBoolean(key, true));
        assertFalse(JobCache.getInstance().isJobRemind());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
