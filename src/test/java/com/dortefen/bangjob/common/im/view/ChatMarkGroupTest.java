package com.dortefen.bangjob.common.im.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.common.gmacs.core.ClientManager;
import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.deliver.view.DeliverResumeFragment;
import com.dortefen.zpb.resume.helper.mark.GetMarkGroupListTask;
import com.dortefen.zpb.resume.helper.mark.SelectMarkGroupDialog;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

/** The chat page's mark button (from the chat's settings) opens the group dialog; the group chosen is saved for the candidate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class ChatMarkGroupTest {
    private ImServer im;
    private BackendServer server;
    private ActivityController<ChatActivity> chat;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Docker.attach(RuntimeEnvironment.getApplication());
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        UserComponent.INSTANCE.onPrepareUser(
                User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ResumeTestHost.install();
        GetMarkGroupListTask.cacheIM = null;
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        im = new ImServer(0);
        im.addUser("1001", 2, "token-boss", "Boss");
        im.addUser("2002", 2, "token-seeker", "Seeker");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", im.getPort());
        IMMessageRegistry.register();
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(1);
        ClientManager.getInstance().loginAsync("1001", 2, "dev-1", "token-boss", (code, msg) -> codes.add(code));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));
    }

    @After
    public void stop() throws Exception {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        System.clearProperty(BackendUrl.PROPERTY);
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        ClientManager.getInstance().cleanup();
        im.close();
        server.stop();
    }

    /** opens the chat with the candidate, taps its 标记 and chooses the group of that row in the dialog */
    private void markInChat(int row) throws Exception {
        FriendInfo friend = new FriendInfo.Builder().buildUid("2002").buildSource(2).buildName("Seeker").create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("param_friend_info", friend);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ViewGroup top = chat.get().findViewById(R.id.im_top_views);
        View[] mark = new View[1];
        ResumeTestHost.await(() -> (mark[0] = find(top, "标记")) != null);

        ((View) mark[0].getParent()).performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof SelectMarkGroupDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(com.dortefen.zpb.resume.R.id.reason_rv);
        ResumeTestHost.await(() -> groups.getChildCount() == 4);
        groups.getChildAt(row).findViewById(com.dortefen.zpb.resume.R.id.reason_item_tv).performClick();
        dialog.findViewById(com.dortefen.zpb.resume.R.id.reason_btn_ok).performClick();
        ResumeTestHost.await(() -> !server.marks().isEmpty());
    }

    @Test
    public void aGroupChosenFromTheChatsMarkButtonIsSavedForTheCandidate() throws Exception {
        markInChat(1);
        Map<String, Object> saved = server.marks().get(0);
        assertEquals(3, ((Number) saved.get("pageLocal")).intValue());
        assertEquals("2002", String.valueOf(saved.get("cUserId")));
        assertEquals(2, ((Number) saved.get("groupId")).intValue());
    }

    /** marked 可面试 in the chat, the candidate's delivery is the row the received list's 人才标记 → 可面试 keeps */
    @Test
    public void theReceivedListsMarkFilterKeepsTheCandidateMarkedInTheChat() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        String li = server.addResume("李四", "厨师", "北京", "6000");
        server.chatsAs(li, "2002");
        server.deliver(li, job);
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);
        markInChat(0);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeliverResumeFragment received = new DeliverResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, received).commitNow();
        received.setUserVisibleHint(true);
        RecyclerView rows = received.getView().findViewById(com.dortefen.zpb.resume.R.id.rv_content);
        ResumeTestHost.await(() -> rows.getChildCount() == 2);
        View filter = find(received.getView().findViewById(com.dortefen.zpb.resume.R.id.filter_bar_title), "人才标记");
        while (!(filter.getParent() instanceof RecyclerView)) {
            filter = (View) filter.getParent();
        }
        filter.performClick();
        ViewGroup marks = received.getView().findViewById(com.dortefen.zpb.resume.R.id.filter_bar_content);
        View[] ready = new View[1];
        ResumeTestHost.await(() -> (ready[0] = find(marks, "可面试")) != null);
        ready[0].performClick();
        ResumeTestHost.await(() -> rows.getChildCount() == 1);
        assertEquals("李四", ((TextView) rows.getChildAt(0).findViewById(com.dortefen.zpb.resume.R.id.tv_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenGroupShowsInTheMarkSheet() throws Exception {
        FriendInfo friend = new FriendInfo.Builder().buildUid("2002").buildSource(2).buildName("Seeker").create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("param_friend_info", friend);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ViewGroup top = chat.get().findViewById(R.id.im_top_views);
        View[] mark = new View[1];
        ResumeTestHost.await(() -> (mark[0] = find(top, "标记")) != null);

        ((View) mark[0].getParent()).performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof SelectMarkGroupDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(com.dortefen.zpb.resume.R.id.reason_rv);
        ResumeTestHost.await(() -> groups.getChildCount() == 4);
        groups.getChildAt(1).findViewById(com.dortefen.zpb.resume.R.id.reason_item_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(dialog.getWindow().getDecorView(), "target/screens/chat_mark_sheet.png");

        View chosen = groups.getChildAt(1);
        View icon = chosen.findViewById(com.dortefen.zpb.resume.R.id.reason_item_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(icon instanceof ImageView && icon.getWidth() > 0 && ((ImageView) icon).getDrawable() != null);
        assertEquals(0xFFFF704F, ((TextView) chosen.findViewById(com.dortefen.zpb.resume.R.id.reason_item_tv)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) groups.getChildAt(0).findViewById(com.dortefen.zpb.resume.R.id.reason_item_tv)).getCurrentTextColor());
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
