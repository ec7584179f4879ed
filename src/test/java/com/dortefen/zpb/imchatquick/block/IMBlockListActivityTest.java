package com.dortefen.zpb.imchatquick.block;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.common.gmacs.core.ClientManager;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.zpb.imchatquick.IChatQuickSupport;
import com.dortefen.zpb.imchatquick.R;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

/** The block list: the candidates the recruiter blocked in the chat, from the backend; removing one unblocks it in IM. */
@RunWith(RobolectricTestRunner.class)
public class IMBlockListActivityTest {
    private static final int SOURCE = 2;

    private BackendServer backend;
    private ImServer im;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(IChatQuickSupport.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        backend = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(backend.getPort());
        im = new ImServer(0);
        im.addUser("1001", SOURCE, backend.imToken("ppu-boss"), "Boss");
        im.addUser("2002", SOURCE, "token-a", "Li Seeker");
        backend.im(im);
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", im.getPort());
    }

    @After
    public void stop() throws Exception {
        ClientManager.getInstance().cleanup();
        im.close();
        backend.stop();
    }

    @Test
    public void listsTheBlockedCandidateAndRemovesTheBlock() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", backend.imToken("ppu-boss"), (code, msg) -> codes.add(code));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));
        backend.chatsAs(backend.addResume("李四", "厨师", "北京", "5000-8000"), "2002");
        // what the chat's block action does
        IMSDKMgr.addBlackListAsync("2002", SOURCE, (code, msg) -> codes.add(code));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));

        IMBlockListActivity activity = Robolectric.buildActivity(IMBlockListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.im_block_rv);
        ResumeTestHost.await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View first = rv.getChildAt(0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.imb_item_tv_name)).getText().toString());

        first.findViewById(R.id.imb_item_btn_remove).performClick();
        ResumeTestHost.await(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(im.blacked(backend.imToken("ppu-boss")).isEmpty());
    }
}
