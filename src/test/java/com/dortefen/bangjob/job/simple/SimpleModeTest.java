package com.dortefen.bangjob.job.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SimpleModeTest {

    @Test
    public void basicModeLeadsToLoginAndAgreeingRestartsFromTheLauncher() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        // The launch page marks the process live; screens opened without it restart the app.
        BaseActivity.isLive = true;
        try {
            runFlow();
        } finally {
            BaseActivity.isLive = false;
        }
    }

    @Test
    public void headBarBackLeavesBasicMode() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        try {
            LaunchSimpleActivity simple = Robolectric.buildActivity(LaunchSimpleActivity.class).setup().get();
            simple.findViewById(R.id.head_bar_left_button).performClick();
            assertTrue(simple.isFinishing());
        } finally {
            BaseActivity.isLive = false;
        }
    }

    private void runFlow() {
        LaunchSimpleActivity simple = Robolectric.buildActivity(LaunchSimpleActivity.class).setup().get();
        simple.findViewById(R.id.job_plain_button).performClick();
        Intent toLogin = shadowOf(simple).getNextStartedActivity();
        assertEquals(SimpleLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        assertFalse(AgreePrivacyHelper.isAgreePrivacy());
        SimpleLoginActivity login = Robolectric.buildActivity(SimpleLoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.job_plain_button).performClick();
        assertTrue(AgreePrivacyHelper.isAgreePrivacy());
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals("com.dortefen.bangjob.common.login.activity.LaunchActivity", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
    }
}
