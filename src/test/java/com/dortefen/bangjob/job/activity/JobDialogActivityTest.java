package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.model.PhoneStatusObserver;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Incoming call from a candidate: the reminder shows who calls, opens the resume, and can be
 * turned off for the signed-in employer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobDialogActivityTest {

    private PhoneStatusObserver observer;

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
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
    }

    @Test
    public void showsTheCallerAndOpensTheResume() {
        JobResumeListItemVo vo = observer.getVo();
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
