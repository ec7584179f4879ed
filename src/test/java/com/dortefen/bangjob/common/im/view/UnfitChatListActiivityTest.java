package com.dortefen.bangjob.common.im.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

/** Two candidates write to the employer, who marked one unfit; the unfit talk list shows that one talk. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class UnfitChatListActiivityTest {

    private static final int SOURCE = 2;

    private ImServer server;
    private ClientInternal seeker;
    private ClientInternal other;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Docker.attach(RuntimeEnvironment.getApplication());
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        TestServices.restore(IZpEncryptGenerator.class);
        server = new ImServer(0);
        server.addUser("1001", SOURCE, "token-boss", "Boss");
        server.addUser("2002", SOURCE, "token-a", "Unfit Seeker");
        server.addUser("2003", SOURCE, "token-b", "Other Seeker");
        server.setRemark("1001", SOURCE, "2002", SOURCE, "{\"zpQyImTag\":3}");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", server.getPort());
        IMMessageRegistry.register();
    }

    @After
    public void tearDown() throws Exception {
        BaseActivity.isLive = false;
        ClientManager.getInstance().cleanup();
        for (ClientInternal c : new ClientInternal[]{seeker, other}) {
            if (c != null) {
                c.destroy();
            }
        }
        server.close();
    }

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(15, TimeUnit.SECONDS);
        assertNotNull("no callback in time", value);
        return value;
    }

    private ClientInternal write(String id, String token, String text, BlockingQueue<Integer> codes) throws Exception {
        ClientInternal client = new ClientInternal();
        client.setServerAddress("127.0.0.1", server.getPort());
        client.login(id, "dev-" + id, token, token, SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        IMTextMsg body = new IMTextMsg();
        body.mMsg = text;
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo(id, SOURCE, "dev-" + id);
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.mTalkType = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
        msg.setMsgContent(body);
        client.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        return client;
    }

    @Test
    public void unfitListShowsTheMarkedTalkOnly() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(8);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", "token-boss", (code, msg) -> codes.add(code));
        assertEquals(0, (int) take(codes));
        IMChatMgr.getInstance().reqRecentTalks();
        seeker = write("2002", "token-a", "不合适也想再问问", codes);
        other = write("2003", "token-b", "您好", codes);

        ActivityController<UnfitChatListActiivity> controller =
                Robolectric.buildActivity(UnfitChatListActiivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        for (int i = 0; i < 300 && (list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("不合适也想再问问", ((TextView) row.itemView.findViewById(R.id.job_workbench_content)).getText().toString());
        controller.pause().stop().destroy();
    }
}
