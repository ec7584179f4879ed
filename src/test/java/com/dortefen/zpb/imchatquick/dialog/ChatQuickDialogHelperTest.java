package com.dortefen.zpb.imchatquick.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.imchatquick.dialog.replyreward.ZpbReplyRewardDialog;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** The reply reward: a reached reward shows its picture; one not reached shows no dialog. Both refresh the workbench. */
@RunWith(RobolectricTestRunner.class)
public class ChatQuickDialogHelperTest {

    private LoopbackServer server;

    @Before
    public void setUp() throws Exception {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        ResumeTestHost.install();
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rewardDialogShowsOnlyForAReachedReward() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger refreshed = new AtomicInteger();

        server.replies.put("/workbench/replyTaskReward",
                "{\"code\":0,\"data\":{\"bgImgUrl\":\"\",\"state\":2,\"message\":\"回复率未达标\",\"routeAction\":\"\"}}");
        ChatQuickDialogHelper.showReplyRewardDialog(activity, refreshed::incrementAndGet);
        ResumeTestHost.await(() -> refreshed.get() == 1);
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ZpbReplyRewardDialog));

        server.replies.put("/workbench/replyTaskReward",
                "{\"code\":0,\"data\":{\"bgImgUrl\":\"http://127.0.0.1:1/reward.png\",\"state\":1,\"message\":\"\",\"routeAction\":\"\"}}");
        ChatQuickDialogHelper.showReplyRewardDialog(activity, refreshed::incrementAndGet);
        ResumeTestHost.await(() -> refreshed.get() == 2);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ZpbReplyRewardDialog);
        assertTrue(shown.isShowing());
        assertEquals("/workbench/replyTaskReward", server.lastPath());
    }
}
