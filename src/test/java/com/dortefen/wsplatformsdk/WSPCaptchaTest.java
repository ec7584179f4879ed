package com.dortefen.wsplatformsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dortefen.wsplatformsdk.model.WSPChallengeOption;
import com.dortefen.wsplatformsdk.view.WSPChallengeActivity;
import com.dortefen.xxzl.backupgrabplugin.WSPCaptcha;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WSPCaptchaTest {

    private static class Recorder implements WSPCallback {
        final List<Integer> failures = new ArrayList<>();
        int successes;

        @Override
        public void onChallengeSuccess() {
            successes++;
        }

        @Override
        public void onChallengeFailure(int code, String msg) {
            failures.add(code);
        }

        @Override
        public void onChallengeLogin(WSPLoginCallback callback) {
        }
    }

    @Test
    public void challengeOpensItsPageAndReportsTheFailedVerificationBack() {
        Application app = RuntimeEnvironment.getApplication();
        new WSPCaptcha().init(app);
        Recorder recorder = new Recorder();
        WSPChallengeOption option = new WSPChallengeOption();
        option.namespace = "login";
        WSPCaptchaClient.getInstance().startChallenge(option, recorder);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WSPChallengeActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<WSPChallengeActivity> page = Robolectric.buildActivity(WSPChallengeActivity.class, started).setup();

        assertEquals(0, recorder.successes);
        assertEquals(1, recorder.failures.size());
        assertEquals(WSPCaptchaStatus.HTTP_FAILURE.getCode(), (int) recorder.failures.get(0));
        assertTrue(page.get().isFinishing());
        assertEquals("", new WSPCaptcha().getWSPTokenValue("login"));
    }

    @Test
    public void challengeWithoutOptionFailsAtOnceWithParamsError() {
        new WSPCaptcha().init(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        WSPCaptchaClient.getInstance().startChallenge(null, recorder);
        assertEquals(1, recorder.failures.size());
        assertEquals(WSPCaptchaStatus.PARAMS_ERROR.getCode(), (int) recorder.failures.get(0));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
