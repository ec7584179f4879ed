package com.dortefen.zpb.imchatquick.dialog;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.IResumeSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.deliver.task.SetResumeReadTask;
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

/**
 * The reply reward (reached once every received resume was read): a reached reward shows its
 * picture; one not reached shows no dialog. Both refresh the workbench.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatQuickDialogHelperTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        TestServices.restore(IZpEncryptGenerator.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rewardDialogShowsOnlyForAReachedReward() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger refreshed = new AtomicInteger();

        String delivery = server.deliver(server.addResume("张三", "厨师", "北京", "6000"), server.postJob("厨师", "北京", "6000"));
        ChatQuickDialogHelper.showReplyRewardDialog(activity, refreshed::incrementAndGet);
        ResumeTestHost.await(() -> refreshed.get() == 1);
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ZpbReplyRewardDialog));

        new SetResumeReadTask(delivery, SetResumeReadTask.SOURCE_OTHER).exec().blockingFirst();
        ChatQuickDialogHelper.showReplyRewardDialog(activity, refreshed::incrementAndGet);
        ResumeTestHost.await(() -> refreshed.get() == 2);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ZpbReplyRewardDialog);
        assertTrue(shown.isShowing());
    }
}
