package com.dortefen.bangjob.job.mainmsg.talklistpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.BaseTalkItemVO;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.JobTalkVO;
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
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

/** A candidate writes to the employer through the IM server; the message tab's talk list shows the talk. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class MsgTalkListVMTest {

    private static final int SOURCE = 2;

    private ImServer server;
    private ClientInternal seeker;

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
        server.addUser("2002", SOURCE, "token-a", "Li Seeker");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", server.getPort());
        IMMessageRegistry.register();
    }

    @After
    public void tearDown() throws Exception {
        BaseActivity.isLive = false;
        ClientManager.getInstance().cleanup();
        if (seeker != null) {
            seeker.destroy();
        }
        server.close();
    }

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(15, TimeUnit.SECONDS);
        assertNotNull("no callback in time", value);
        return value;
    }

    @Test
    public void messageFromCandidateShowsInTalkList() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(8);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", "token-boss", (code, msg) -> codes.add(code));
        assertEquals(0, (int) take(codes));
        MsgTalkListVM vm = new MsgTalkListVM();
        List<BaseTalkItemVO> shown = new ArrayList<>();
        vm.onTalkListData().observeForever(list -> {
            shown.clear();
            shown.addAll(list);
        });
        vm.reqFireLoadData();

        seeker = new ClientInternal();
        seeker.setServerAddress("127.0.0.1", server.getPort());
        seeker.login("2002", "dev-2002", "token-a", "token-a", SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        IMTextMsg body = new IMTextMsg();
        body.mMsg = "您好，岗位还招人吗";
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2002");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.mTalkType = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
        msg.setMsgContent(body);
        seeker.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));

        for (int i = 0; i < 150 && shown.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shown.size());
        JobTalkVO talk = (JobTalkVO) shown.get(0);
        assertEquals("2002", talk.getChat().getTalkOtherUid());
        assertTrue(talk.getUnreadNumber() > 0);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TalkListAdapter adapter = new TalkListAdapter(null, activity);
        adapter.setData(shown);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("Li Seeker", ((TextView) row.itemView.findViewById(R.id.job_workbench_name)).getText().toString());
        assertEquals("您好，岗位还招人吗", ((TextView) row.itemView.findViewById(R.id.job_workbench_content)).getText().toString());
        assertEquals(2, adapter.getItemCount());
    }
}
