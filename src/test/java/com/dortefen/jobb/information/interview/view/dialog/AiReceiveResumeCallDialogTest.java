package com.dortefen.jobb.information.interview.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.information.R;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class AiReceiveResumeCallDialogTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        BackendHost.stop(server);
    }

    /** The route 'aiInterviewCallPhone' asks to take the AI video resume; once agreed, the button dials the candidate. */
    @Test
    public void agreeingThenCallingDialsTheCandidate() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        String deliver = server.companyAndAi.addAiVideoResume(server.addResume("张伟", "厨师", "北京", "6000"), job, "13800001111");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "aiInterviewCallPhone", "{\"deliverId\":\"" + deliver + "\"}");
        idle(() -> ShadowDialog.getLatestDialog() instanceof AiReceiveResumeCallDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AiReceiveResumeCallDialog);
        TextView button = dialog.findViewById(R.id.stv_btm);
        assertEquals("同意接听", button.getText().toString());

        button.performClick();
        idle(() -> "拨打电话".contentEquals(button.getText()));
        assertEquals("13800001111", ((TextView) dialog.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("拨打电话", button.getText().toString());

        button.performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800001111", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
