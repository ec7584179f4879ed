package com.dortefen.zpb.imchatquick;

import com.dortefen.bangjob.StartHost;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.reply.ExpressReplyRepository;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

/** Quick handling lists the talks waiting for a reply (from the backend, which reads the IM server) and answers one with a quick reply. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatQuickHandlerActivityTest {
    private static final int SOURCE = 2;

    private BackendServer backend;
    private ImServer im;
    private ClientInternal seeker;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(IChatQuickSupport.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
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
        AppLike.topActivity = null;
        ClientManager.getInstance().cleanup();
        if (seeker != null) {
            seeker.destroy();
        }
        im.close();
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    @Test
    public void quickReplyAnswersTheWaitingCandidateAndCountsTheTalkHandled() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", backend.imToken("ppu-boss"), (code, msg) -> codes.add(code));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));
        String resume = backend.addResume("李四", "厨师", "北京", "5000-8000");
        backend.chatsAs(resume, "2002");
        backend.deliver(resume, backend.postJob("厨师", "北京", "5000-8000"));
        backend.addQuickReply("您好，方便面试吗");
        // the recruiter's quick replies, as the chat page loads them
        ExpressReplyRepository.loadData();
        ResumeTestHost.await(() -> ExpressReplyRepository.getReplys().contains("您好，方便面试吗"));

        seeker = new ClientInternal();
        seeker.setServerAddress("127.0.0.1", im.getPort());
        seeker.login("2002", "dev-2", "token-a", "token-a", SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));
        BlockingQueue<Define.Msg> inbox = new ArrayBlockingQueue<>(4);
        seeker.regRecvMsgCallback(inbox::addAll);
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "您好，岗位还招人吗";
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.mTalkType = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
        msg.setMsgContent(text);
        seeker.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));

        // opened as the route opens it, on a 720x1520 screen
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatQuickHandlerActivity.start(host, "");
        ChatQuickHandlerActivity activity = Robolectric.buildActivity(ChatQuickHandlerActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView progress = activity.findViewById(R.id.quick_title_un_handle_num_tv);
        ResumeTestHost.await(() -> "0/1".contentEquals(progress.getText()));
        RecyclerView cards = activity.findViewById(R.id.quick_card_rv);
        ResumeTestHost.await(() -> cards.getChildCount() > 0
                && "李四".contentEquals(((TextView) cards.getChildAt(0).findViewById(R.id.card_im_name_tv)).getText()));
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/quick.png");
        // the card below the head row and its back button, whole on the page
        View back = activity.findViewById(R.id.quick_top_back);
        View card = cards.getChildAt(0);
        int[] b = new int[2];
        int[] c = new int[2];
        back.getLocationInWindow(b);
        card.getLocationInWindow(c);
        assertTrue(back.isShown() && back.getHeight() >= 36 * back.getResources().getDisplayMetrics().density);
        assertTrue(c[1] >= b[1] + back.getHeight() && c[0] >= 0 && c[0] + card.getWidth() <= activity.getWindow().getDecorView().getWidth());
        // beside 查看简历, the card's way into the chat is a worded picture a finger can tap
        ImageView toChat = cards.getChildAt(0).findViewById(R.id.iv_to_chat_detail);
        assertTrue(toChat.isShown());
        assertTrue(toChat.getDrawable() instanceof BitmapDrawable);
        assertTrue(toChat.getHeight() >= 36 * toChat.getResources().getDisplayMetrics().density);
        RecyclerView replies = cards.getChildAt(0).findViewById(R.id.replay_msg_list);
        ResumeTestHost.await(() -> replies.getChildCount() > 0);
        replies.getChildAt(0).performClick();
        ResumeTestHost.await(() -> "1/1".contentEquals(progress.getText()));
        Define.Msg got = inbox.poll(15, TimeUnit.SECONDS);
        assertEquals("您好，方便面试吗", ((IMTextMsg) Message.fromMsg(got, "2002", SOURCE).getMsgContent()).mMsg);
    }

    @Test
    public void viewResumeOpensTheCandidatesResume() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", backend.imToken("ppu-boss"), (code, msg) -> codes.add(code));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));
        String resume = backend.addResume("李四", "厨师", "北京", "5000-8000");
        backend.chatsAs(resume, "2002");
        seeker = new ClientInternal();
        seeker.setServerAddress("127.0.0.1", im.getPort());
        seeker.login("2002", "dev-2", "token-a", "token-a", SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "您好，岗位还招人吗";
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.mTalkType = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
        msg.setMsgContent(text);
        seeker.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) codes.poll(15, TimeUnit.SECONDS));

        ZPRouterInit.INSTANCE.initRouterConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatQuickHandlerActivity.start(host, "");
        ChatQuickHandlerActivity activity = Robolectric.buildActivity(ChatQuickHandlerActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // the page on top, as the App's activity callbacks keep it (not one an earlier test left): web links open from it
        AppLike.topActivity = activity;
        RecyclerView cards = activity.findViewById(R.id.quick_card_rv);
        ResumeTestHost.await(() -> cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.card_im_resume_btn).isShown());
        cards.getChildAt(0).findViewById(R.id.card_im_resume_btn).performClick();
        Intent[] opened = new Intent[1];
        ResumeTestHost.await(() -> (opened[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        AbsBaseWebViewActivity.WebReqBean page = (AbsBaseWebViewActivity.WebReqBean) opened[0].getSerializableExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN");
        assertEquals("https://app.example/resume/detail?resumeid=" + resume, page.url);
    }

}
