package com.dortefen.bangjob.common.im.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.common.im.db.Graph;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.im.msg.location.LocationMessage;
import com.dortefen.bangjob.common.im.msg.tip.IMTipUtils;
import com.dortefen.bangjob.common.im.msg.tip.TipMessage;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity;
import com.dortefen.bangjob.common.im.msg.nopasstip.SDKTipMessage;
import com.dortefen.bangjob.common.im.reply.ExpressReplyEditActivity;
import com.dortefen.bangjob.common.im.reply.ExpressReplyManagerActivity;
import com.dortefen.bangjob.common.im.reply.ExpressReplyRepository;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.im.msg.aiinterroom.AIInterRoomMessage;
import com.dortefen.bangjob.common.im.msg.aiinterroom.IMAIInterRoomMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalImageMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalTextMessage;
import com.dortefen.bangjob.common.im.msg.recall.RecallEditMessage;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import com.dortefen.bangjob.common.im.msg.exchangewechat.BottomChangeWXDialog;
import com.dortefen.bangjob.common.im.msg.exchangewechat.ExchangeApplyDialog;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatGen;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatMessage;
import com.dortefen.bangjob.common.im.msg.exchangewechat.IMExchangeWechatMsg;
import com.dortefen.bangjob.common.im.msg.greetCard.GreetCardUIMsg;
import com.dortefen.bangjob.common.im.msg.zptip.ZPTipMessage;
import com.dortefen.bangjob.common.im.msg.zptip.ZPTipUIMessage;
import com.dortefen.bangjob.common.im.msg.bell.BellMessage;
import com.dortefen.bangjob.common.im.msg.bell.IMBellMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.IMResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resuinvi.ResuinviMessage;
import com.dortefen.bangjob.common.im.msg.resume.IMResumeMessage;
import com.dortefen.bangjob.common.im.msg.resume.ResumeMessage;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.bangjob.common.im.msg.universalcard2.IMUnCard2Message;
import com.dortefen.bangjob.common.im.msg.universalcard2.UnCard2Message;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;
import imserver.ImServer;

/** A candidate writes to the signed-in employer; the chat page opens and lists the message from the IM server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class ChatActivityTest {

    private static final int SOURCE = 2;

    private ImServer server;
    private String bossToken = "token-boss";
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
        // the app's own HTTP client, not the loopback route an earlier test class left
        TestServices.restore(OkHttpFactory.class);
        server = new ImServer(0);
        server.addUser("1001", SOURCE, "token-boss", "Boss");
        server.addUser("2002", SOURCE, "token-seeker", "Seeker");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", server.getPort());
        IMMessageRegistry.register();
    }

    @After
    public void tearDown() throws Exception {
        BaseActivity.isLive = false;
        ClientManager.getInstance().cleanup();
        if (other != null) {
            other.destroy();
        }
        server.close();
    }

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(15, TimeUnit.SECONDS);
        assertNotNull("no callback in time", value);
        return value;
    }

    /** Signs the employer and the candidate in; the candidate sends each body to the employer. */
    private void receive(IMMessage... bodies) throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", bossToken, (code, msg) -> codes.add(code));
        assertEquals(0, (int) take(codes));
        other = new ClientInternal();
        other.setServerAddress("127.0.0.1", server.getPort());
        other.login("2002", "dev-2", "token-seeker", "token-seeker", SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));

        BlockingQueue<Message> inbox = new ArrayBlockingQueue<>(8);
        MessageManager.ReceiveMsgListener listener = inbox::add;
        MessageManager.getInstance().regReceiveMsgListener(listener);
        for (IMMessage body : bodies) {
            Message msg = new Message();
            msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
            msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
            msg.setMsgContent(body);
            other.sendMsg(msg.toMsg(), (e, m) -> {
            });
            take(inbox);
        }
        MessageManager.getInstance().unregReceiveMsgListener(listener);
    }

    /** Opens the chat with the candidate once and waits until a row of the given class is listed. */
    private <T> T openAndFind(Class<T> clz) throws Exception {
        if (controller == null) {
            FriendInfo friend = new FriendInfo.Builder().buildUid("2002").buildSource(SOURCE).buildName("Seeker").create();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
            intent.putExtra("param_friend_info", friend);
            controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
            list = controller.get().findViewById(R.id.im_msg_list_view);
        }
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                if (clz.isInstance(list.getAdapter().getItem(p))) {
                    position = p;
                    return clz.cast(list.getAdapter().getItem(p));
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(clz.getSimpleName() + " not shown");
    }

    private ActivityController<ChatActivity> controller;
    private IMListView list;
    private int position;

    @Test
    public void chatPageShowsTheCandidatesMessagesInTheOrderSent() throws Exception {
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "您好，岗位还招吗";
        IMTextMsg next = new IMTextMsg();
        next.mMsg = "我有两年经验";
        receive(text, next);
        openAndFind(NormalTextMessage.class);
        assertEquals(Arrays.asList("您好，岗位还招吗", "我有两年经验"), waitForText("我有两年经验"));
        assertTrue(!controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void chatPageShowsAPictureALocationAndTheCandidatesRecall() throws Exception {
        IMImageMsg image = new IMImageMsg();
        image.mUrl = "http://127.0.0.1:1/photo.jpg";
        image.mWidth = "120";
        image.mHeight = "90";
        IMModifyMsg recall = new IMModifyMsg();
        recall.mText = "Seeker撤回一条消息";
        recall.replaceStart = 0;
        recall.replaceEnd = 6;
        IMLocationMsg location = new IMLocationMsg();
        location.mLatitude = 39.9;
        location.mLongitude = 116.4;
        location.mAddress = "朝阳区望京街道";
        receive(image, location, recall);

        NormalImageMessage picture = openAndFind(NormalImageMessage.class);
        assertEquals("http://127.0.0.1:1/photo.jpg", picture.getImageUrl());
        assertNotNull(list.getAdapter().getView(position, null, list).findViewById(R.id.common_chat_message_list_image_view));

        openAndFind(LocationMessage.class);
        assertEquals("朝阳区望京街道", ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.common_chat_msg_item_map_address_tv)).getText().toString());

        openAndFind(RecallEditMessage.class);
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("对方撤回了一条消息", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void chatPageShowsALocalSystemTip() throws Exception {
        receive();
        IMMessageMgr.insertLocalTipMessage("该职位未通过审核，请谨慎沟通哦~", "2002", "", SOURCE);
        openAndFind(SDKTipMessage.class);
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("该职位未通过审核，请谨慎沟通哦~",
                ((TextView) row.findViewById(R.id.common_chat_message_list_prompt_text)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aTipsAppealLinkOpensTheAppealPage() throws Exception {
        IMTipMsg tip = new IMTipMsg();
        tip.mText = "消息被拒收";
        tip.extra = new JSONObject().put("richtext_format", new JSONObject().put("richtext", "消息被拒收，{0}")
                .put("format", new JSONArray().put(new JSONObject().put("linktext", "去申诉").put("action_code", "1003")
                        .put("url", "https://app.example/appeal")))).toString();
        receive(tip);
        openAndFind(SDKTipMessage.class);
        TextView text = list.getAdapter().getView(position, null, list).findViewById(R.id.common_chat_message_list_prompt_text);
        assertEquals("消息被拒收，去申诉", text.getText().toString());
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChatShensuActivity.class.getName(), open.getComponent().getClassName());
        Docker.initModuleGlobalManager();
        // the web page whitelist of the config service names the appeal page's host
        ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"app.example\"]}}"));
        ChatShensuActivity appeal = Robolectric.buildActivity(ChatShensuActivity.class, open).setup().get();
        String loaded = android.net.Uri.decode(shadowOf(((com.dortefen.client.framework.jump.webviews.RichWebView) appeal.findViewById(R.id.webView)).getOrignalWebView()).getLastLoadedUrl());
        assertTrue(loaded, loaded.contains("/appeal?bizjson=") && loaded.contains("\"sceneid\":\"97\""));
        appeal.finish();
        controller.pause().stop().destroy();
    }

    /** Finds the button with the given text in a view tree. */
    private static View button(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The head bar's menu button shows its picture at finger size; its menu, on a background, rows finger-sized (不合适 hidden), blocks the candidate. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void headBarMenuBlocksTheCandidateAndOpensTheReportPage() throws Exception {
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "在吗";
        receive(text);
        openAndFind(NormalTextMessage.class);
        ChatActivity activity = controller.get();

        android.widget.ImageView more = activity.findViewById(R.id.im_headbar_right_btn);
        View screen = activity.getWindow().getDecorView();
        com.dortefen.bangjob.StartHost.png(screen, "target/screens/chat-head.png");
        assertTrue(more.isShown() && more.getDrawable() != null && more.getHeight() >= 80 && more.getWidth() >= 80);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        TextView block = menu.findViewById(R.id.chat_head_menu_block_text);
        assertTrue(popup.isShowing() && menu.getBackground() != null && block.getHeight() >= 80 && menu.findViewById(R.id.chat_head_menu_report_text).getHeight() >= 80);
        assertTrue("拉黑".contentEquals(block.getText()) && !menu.findViewById(R.id.chat_head_menu_unfit_text).isShown());
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(shot);
        canvas.drawColor(android.graphics.Color.WHITE);
        screen.draw(canvas);
        int[] at = new int[2];
        menu.getLocationOnScreen(at);
        canvas.translate(at[0], at[1]);
        menu.draw(canvas);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/chat-head-menu.png")) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        block.performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认拉黑").performClick();
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        int code = 0;
        for (int i = 0; i < 150 && code != ImServer.BLACKED_OTHER && code != ImServer.BLACKED_BY_OTHER; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Message msg = new Message();
            msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
            msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
            msg.setMsgContent(text);
            other.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
            code = take(codes);
        }
        assertEquals(ImServer.BLACKED_BY_OTHER, code);

        activity.findViewById(R.id.im_headbar_right_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.chat_head_menu_report_text).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatTousuActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2002", report.getStringExtra(ChatTousuActivity.PARAM_UID));
        assertEquals(SOURCE, report.getIntExtra(ChatTousuActivity.PARAM_SOURCE, 0));
        controller.pause().stop().destroy();
    }

    /** The head bar menu's 举报 opens the report page: not stopped as an outside page, the backend serves it naming the person reported. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReportMenuItemLoadsTheReportPageNamingTheCandidate() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            backend.chatsAs(backend.addResume("Seeker", "厨师", "北京", "6000"), "2002");
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            controller.get().findViewById(R.id.im_headbar_right_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.chat_head_menu_report_text).performClick();
            Intent open = shadowOf(controller.get()).getNextStartedActivity();
            Docker.initModuleGlobalManager();
            // the web page whitelist, as the backend's main() seeds it, names the report page's host
            ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"app.example\",\"about.example\"]}}"));
            ChatTousuActivity report = Robolectric.buildActivity(ChatTousuActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(null, ShadowDialog.getLatestDialog());
            com.dortefen.bangjob.StartHost.png(report.getWindow().getDecorView(), "target/screens/chat-report.png");
            String loaded = shadowOf(((com.dortefen.client.framework.jump.webviews.RichWebView) report.findViewById(R.id.webView)).getOrignalWebView()).getLastLoadedUrl();
            // the page as the web view fetches it from the backend
            String page = new String(new java.net.URL(loaded).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("举报对象：Seeker"));
            report.finish();
            controller.pause().stop().destroy();
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    @Test
    public void aChatLockCommandFromTheServerLocksTheInputBar() throws Exception {
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "在吗";
        receive(text);
        openAndFind(NormalTextMessage.class);
        ChatActivity activity = controller.get();
        String lock = "{\"name\":\"UPDATEEVENT\",\"data\":{\"event_type\":\"zp_im_chat_lock\",\"event_info\":"
                + "\"{\\\"toChatId\\\":\\\"2002\\\",\\\"content\\\":{\\\"unlockingPrompt\\\":\\\"开聊前请先完成认证\\\"}}\"}}";
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(2);
        other.sendCommand("1001", SOURCE, lock, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        for (int i = 0; i < 150 && activity.findViewById(R.id.input_txt) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("开聊前请先完成认证", ((TextView) activity.findViewById(R.id.input_txt)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.head_bar_right_layout).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aGreetCardCommandFromTheServerInsertsTheCardIntoTheChat() throws Exception {
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "在吗";
        receive(text);
        openAndFind(NormalTextMessage.class);
        JSONObject card = new JSONObject().put("type", "job_im_greet_card").put("title", "Seeker想和你聊聊")
                .put("content", "3年餐饮经验").put("btnText", "同意沟通").put("btnEnable", 1);
        JSONObject info = new JSONObject().put("toChatId", "2002").put("refer", "greet").put("msgContent", card.toString());
        JSONObject data = new JSONObject().put("event_type", "insert_local_job_im_greet_card").put("event_info", info.toString())
                .put("user_source", SOURCE);
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(2);
        other.sendCommand("1001", SOURCE, new JSONObject().put("name", "UPDATEEVENT").put("data", data).toString(),
                e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        openAndFind(GreetCardUIMsg.class);
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("Seeker想和你聊聊", ((TextView) row.findViewById(R.id.greet_card_title_tv)).getText().toString());
        assertEquals("同意沟通", ((TextView) row.findViewById(R.id.greet_card_btn_tv)).getText().toString());
        assertTrue(row.findViewById(R.id.greet_card_btn_tv).isEnabled());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPlainAiInterviewCardArrivingUnderAGreyOneShowsItsOwnCandidate() throws Exception {
        IMAIInterRoomMessage grey = new IMAIInterRoomMessage();
        grey.setContent(new JSONObject().put("title", "张三").put("subTitle", "3年经验").put("bottomText", "收银员").toString());
        grey.reportCardGray = AIInterRoomMessage.CardGrayType.GRAY;
        receive(grey);
        openAndFind(AIInterRoomMessage.class);
        // a list one row high shows the grey card; the plain card then arrives and takes the row's place
        list.getLayoutParams().height = 1;
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_new_report_title));
        IMAIInterRoomMessage plain = new IMAIInterRoomMessage();
        plain.setContent(new JSONObject().put("title", "李四").put("subTitle", "5年经验").put("bottomText", "厨师").toString());
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.setMsgContent(plain);
        other.sendMsg(msg.toMsg(), (e, m) -> {
        });
        boolean shown = false;
        for (int i = 0; i < 150 && !shown; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Object last = list.getAdapter().getItem(list.getAdapter().getCount() - 1);
            shown = last instanceof AIInterRoomMessage && ((AIInterRoomMessage) last).reportCardGray != AIInterRoomMessage.CardGrayType.GRAY
                    && !list.isLayoutRequested();
        }
        assertTrue("the plain card did not arrive", shown);
        TextView name = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_name);
        assertNotNull("the plain card shows in the grey card's layout", name);
        assertEquals("李四", name.getText().toString());
        controller.pause().stop().destroy();
    }

    /** Lists the texts of the chat's text rows, waiting until the given text shows. */
    private List<String> waitForText(String text) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 150 && !texts.contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                if (list.getAdapter().getItem(p) instanceof NormalTextMessage) {
                    NormalTextMessage row = (NormalTextMessage) list.getAdapter().getItem(p);
                    texts.add((row.isSelfSendMsg() ? "me:" : "") + row.getText());
                }
            }
        }
        return texts;
    }

    @Test
    public void anOpenChatListsTheCandidatesNewMessageAndTheEmployersReply() throws Exception {
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "在吗";
        receive(text);
        openAndFind(NormalTextMessage.class);
        ChatActivity activity = controller.get();

        IMTextMsg more = new IMTextMsg();
        more.mMsg = "还在招人吗";
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.setMsgContent(more);
        other.sendMsg(msg.toMsg(), (e, m) -> {
        });
        assertEquals(Arrays.asList("在吗", "还在招人吗"), waitForText("还在招人吗"));
        // with an empty field the more button opens the panel, its items side by side in a row
        activity.findViewById(R.id.common_chat_show_more_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup panel = activity.findViewById(R.id.common_chat_more_layout);
        assertEquals(panel.getChildAt(0).getTop(), panel.getChildAt(1).getTop());

        ((EditText) activity.findViewById(R.id.common_chat_message_input_edit_text)).setText("在的，欢迎来面试");
        activity.findViewById(R.id.common_chat_show_more_button).performClick();
        assertEquals(Arrays.asList("在吗", "还在招人吗", "me:在的，欢迎来面试"), waitForText("me:在的，欢迎来面试"));
        controller.pause().stop().destroy();
    }

    /** From the program's start (IM set up after consent): the backend suggests the recruiter's quick reply on the guess card; sent from it, its row in the chat's guess database is marked and the add-to-phrases tip is listed. */
    @Test
    @Config(application = AppStartTest.FreshInstallApp.class, shadows = ShadowBuglyCrashReport.class)
    public void aSentGuessReplyIsMarkedInTheGuessDatabase() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            backend.addQuickReply("今天下班了");
            backend.addQuickReply("在的，欢迎来面试");
            ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
            ShadowDialog.getLatestDialog().findViewById(com.dortefen.client.framework.R.id.launch_dialog_agree_btn).performClick();
            launch.pause().stop().destroy();
            ClientManager.getInstance().setServerAddress("127.0.0.1", server.getPort());
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            ChatActivity activity = controller.get();
            String chatId = activity.getChatViewModel().getChatId();
            TextView card = activity.findViewById(R.id.guess_content);
            // the chat asks again once the settings' interval has passed since the last text
            for (int i = 0; i < 150 && activity.findViewById(R.id.guess_bottom_layout).getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            }
            assertEquals("在的，欢迎来面试", card.getText().toString());
            card.performClick();
            waitForText("me:在的，欢迎来面试");
            assertEquals("发送成功！您可以长按消息添加至常用语", openAndFind(SDKTipMessage.class).getTip().toString());
            assertTrue(CompletableFuture.supplyAsync(() -> Graph.INSTANCE.getDatabase().guessMsgDao().getGuessMsg(chatId)).get().getShownFlag());
        } finally {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    /** Under the App, once the open chat holds six messages the background-check tip shows once; it asks the server for the check's entrance and opens that page. */
    @Test
    @Config(application = AppStartTest.FreshInstallApp.class, shadows = ShadowBuglyCrashReport.class)
    public void theBackgroundCheckTipOpensTheChecksEntrancePage() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            IMTextMsg[] talk = new IMTextMsg[6];
            for (int i = 0; i < talk.length; i++) {
                talk[i] = new IMTextMsg();
                talk[i].mMsg = "消息" + i;
            }
            receive(Arrays.copyOf(talk, 3));
            openAndFind(NormalTextMessage.class);
            for (int i = 3; i < talk.length; i++) {
                Message msg = new Message();
                msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
                msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
                msg.setMsgContent(talk[i]);
                other.sendMsg(msg.toMsg(), (e, m) -> {
                });
                waitForText("消息" + i);
            }
            openAndFind(TipMessage.class);
            assertTrue(IMTipUtils.isShowGBSurveyServiceTip("2002"));
            assertEquals(position, list.getAdapter().getCount() - 1);
            list.getAdapter().getView(position, null, list).findViewById(R.id.common_chat_message_list_prompt_text).performClick();
            for (int i = 0; i < 150 && shadowOf(controller.get()).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent page = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            AbsBaseWebViewActivity.WebReqBean request = (AbsBaseWebViewActivity.WebReqBean) page.getSerializableExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN");
            assertEquals("https://app.example/bgsurvey/index.html", request.url);
            controller.pause().stop().destroy();
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    /** Under the App, the more panel's video interview asks the server whether the candidate may be called, then opens the call page. */
    @Test
    @Config(application = AppStartTest.FreshInstallApp.class, shadows = ShadowBuglyCrashReport.class)
    public void theMorePanelsVideoInterviewOpensTheCallPage() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            backend.chatsAs(backend.addResume("Seeker", "厨师", "北京", "6000"), "2002");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            controller.get().findViewById(R.id.common_chat_show_more_button).performClick();
            android.widget.GridView more = controller.get().findViewById(R.id.common_chat_more_layout);
            // the third of the panel's items (InputMoreViewConfig.init)
            more.performItemClick(null, 2, 2);
            for (int i = 0; i < 150 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(com.dortefen.bangjob.common.im.imsdk.wrtckit.WRTCRoomActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            controller.pause().stop().destroy();
        } finally {
            // the call helper outlives the test: the call it started ends here, so no later call finds it busy
            com.dortefen.bangjob.common.im.helper.WRTCHelper.getInstance().noPermissionCancel();
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aQuickReplyPhraseKeptOnTheServerIsSentAndEditedFromTheChat() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            backend.addQuickReply("您好，方便来面试吗");
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            // the chat page fetches the phrases the server keeps
            for (int i = 0; i < 150 && ExpressReplyRepository.getReplys().isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ChatActivity activity = controller.get();
            activity.findViewById(R.id.common_chat_show_reply_button).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.chat_replay_layout).getVisibility());
            ListView phrases = activity.findViewById(R.id.common_chat_reply_list);
            assertEquals(1, phrases.getAdapter().getCount());
            phrases.performItemClick(null, 0, 0);
            assertEquals(Arrays.asList("在吗", "me:您好，方便来面试吗"), waitForText("me:您好，方便来面试吗"));

            // the panel's manage entry opens the phrase manager; an edited phrase is kept on the server
            activity.findViewById(R.id.common_chat_replay_manage).performClick();
            Intent manage = shadowOf(activity).getNextStartedActivity();
            assertEquals(ExpressReplyManagerActivity.class.getName(), manage.getComponent().getClassName());
            ExpressReplyManagerActivity manager = Robolectric.buildActivity(ExpressReplyManagerActivity.class, manage).setup().get();
            assertEquals("快捷消息", ((IMHeadBar) manager.findViewById(R.id.head_bar)).getTitle().getText().toString());
            RecyclerView rows = manager.findViewById(R.id.recycler_view);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            rows.getChildAt(0).findViewById(R.id.txt_reply_edit).performClick();
            Intent edit = shadowOf(manager).getNextStartedActivity();
            // the edit page's head bar saves by its worded button
            ExpressReplyEditActivity editPage = Robolectric.buildActivity(ExpressReplyEditActivity.class, edit).setup().get();
            TextView save = editPage.findViewById(R.id.head_bar_right_button);
            assertTrue("保存".contentEquals(save.getText()) && save.getWidth() >= 40 * save.getResources().getDisplayMetrics().density);
            com.dortefen.bangjob.StartHost.png(editPage.getWindow().getDecorView(), "target/screens/quick-reply-edit.png");
            shadowOf(manager).receiveResult(edit, android.app.Activity.RESULT_OK,
                    new Intent().putExtra(ExpressReplyEditActivity.POSITION, 0).putExtra(ExpressReplyEditActivity.CONTENT, "明天下午来面试可以吗"));
            String kept = "";
            for (int i = 0; i < 150 && !kept.contains("明天下午来面试可以吗"); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                try (java.io.InputStream in = new java.net.URL(backend.getUrl() + "/fastReply/get").openStream()) {
                    kept = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
            assertTrue(kept, kept.contains("明天下午来面试可以吗") && !kept.contains("您好，方便来面试吗"));
            manager.finish();
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
        controller.pause().stop().destroy();
    }

    @Test
    public void theCandidatesWechatCardCopiesTheWechatId() throws Exception {
        IMExchangeWechatMsg card = new IMExchangeWechatMsg();
        card.setTitle("交换微信");
        card.setDesc("我的微信号：abc123");
        card.setWechatID("abc123");
        card.getButtons().add(new IMExchangeWechatMsg.ExchangeWechatBtnBean("复制微信号", IMExchangeWechatGen.ID_COPY));
        receive(card);
        openAndFind(IMExchangeWechatMessage.class);
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("我的微信号：abc123", ((TextView) row.findViewById(R.id.tv_exchangewx_desc)).getText().toString());
        // the card stands beside the candidate's picture, its button a finger's size
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 720, row.getMeasuredHeight());
        assertTrue(row.findViewById(R.id.tv_exchangewx_title).getLeft() >= row.findViewById(R.id.head_portrait).getRight());
        assertTrue(row.findViewById(R.id.tv_exchangewx1).getHeight() >= 36 * row.getResources().getDisplayMetrics().density);
        row.findViewById(R.id.tv_exchangewx1).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aServerTipShowsItsLinkText() throws Exception {
        ZPTipMessage tip = new ZPTipMessage();
        tip.content = "对方已查看你发布的{0}";
        tip.hintText = "对方已查看你的职位";
        tip.format = new JSONArray().put(new JSONObject().put("linkText", "服务员职位"));
        receive(tip);
        openAndFind(ZPTipUIMessage.class);
        TextView text = list.getAdapter().getView(position, null, list).findViewById(R.id.common_chat_message_list_prompt_text);
        assertEquals("对方已查看你发布的服务员职位", text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length);
        controller.pause().stop().destroy();
    }

    @Test
    public void theCandidatesPostResumeAndVideoInterviewCardsShowAsCards() throws Exception {
        IMBellMessage post = new IMBellMessage();
        post.setText("服务员");
        post.setPath("http://127.0.0.1:1/post/1");
        post.setType("2");
        post.setJsonString(new JSONObject().put("type", "2").put("c", "服务员").put("j", "服务员").put("d", "今天").toString());
        IMResuinviMessage resume = new IMResuinviMessage();
        resume.setInviteInfo(new JSONObject().put("userName", "王五").put("userAge", 25).put("applyJob", "收银员").toString());
        IMUnCard2Message video = new IMUnCard2Message();
        video.decode(new JSONObject().put("card_title", "赵六").put("card_labels", "女,23岁").put("card_price", "店员")
                .put("aiVideoInfo", new JSONObject().put("card_title", "视频面试已完成")));
        receive(post, resume, video);

        openAndFind(BellMessage.class);
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("服务员", ((TextView) row.findViewById(R.id.common_chat_message_list_footprint_post_title)).getText().toString());
        assertEquals("服务员 今天更新", ((TextView) row.findViewById(R.id.common_chat_message_list_footprint_post_info)).getText().toString());
        openAndFind(ResuinviMessage.class);
        row = list.getAdapter().getView(position, null, list);
        assertEquals("王五", ((TextView) row.findViewById(R.id.nohead_name)).getText().toString());
        assertEquals("想做收银员", ((TextView) row.findViewById(R.id.nohead_applyjob)).getText().toString());
        openAndFind(UnCard2Message.class);
        row = list.getAdapter().getView(position, null, list);
        assertEquals("视频面试已完成", ((TextView) row.findViewById(R.id.common_chat_send_ai_video_title_text)).getText().toString());
        assertEquals("女 · 23岁", ((TextView) row.findViewById(R.id.common_chat_send_ai_video_desc_text)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** A resume card the candidate sends (its details kept as the card encodes them) shows them in the chat. */
    @Test
    public void aResumeCardSentThroughTheImServerShowsItsDetails() throws Exception {
        JobInviteOrderVo resume = new JobInviteOrderVo();
        resume.setUserName("王五");
        resume.setApplyJob("收银员");
        resume.setWorkExperience("3年");
        resume.setUserAge(25);
        IMResumeMessage card = new IMResumeMessage();
        card.setResumeInfo(new com.google.gson.Gson().toJson(resume));
        receive(card);
        openAndFind(ResumeMessage.class);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals("王五", ((TextView) row.findViewById(R.id.resume_card_name)).getText().toString());
        assertEquals("投递职位-收银员", ((TextView) row.findViewById(R.id.resume_card_job_name)).getText().toString());
        assertEquals("3年 | 25岁", ((TextView) row.findViewById(R.id.resume_card_personal_info)).getText().toString());
        // the card takes the row beside the candidate's picture, so its words have room
        assertTrue(row.findViewById(R.id.resume_card_name).getWidth() > row.getWidth() / 3);
        controller.pause().stop().destroy();
    }

    /** 接收简历 on the candidate's resume card receives its delivery: the card, read again from the chat's settings, reads 电话联系 */
    @Test
    public void receivingTheResumeFromItsCardTurnsTheCardToTheCall() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            String resume = backend.addResume("王五", "收银员", "北京", "5000");
            backend.chatsAs(resume, "2002");
            JobInviteOrderVo delivered = new JobInviteOrderVo();
            delivered.setUserName("王五");
            delivered.bizId = backend.deliver(resume, backend.postJob("收银员", "北京", "5000"));
            IMResumeMessage card = new IMResumeMessage();
            card.setResumeInfo(new com.google.gson.Gson().toJson(delivered));
            receive(card);
            openAndFind(ResumeMessage.class);
            shadowOf(Looper.getMainLooper()).idle();
            TextView call = list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.tv_resume_card_call);
            ResumeTestHost.await(() -> "接收简历".contentEquals(call.getText()));
            call.performClick();
            ResumeTestHost.await(() -> "电话联系".contentEquals(call.getText()));
            controller.pause().stop().destroy();
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    /** 换微信 on the chat's top bar with no WeChat id kept opens 填写微信号; the id saved there sends the exchange, its card listed in the chat; asked again, the exchange sheet shows the id kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void exchangingWechatFromTheChatAsksForTheIdThenSendsTheExchange() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        PassportCommonBean passport = new PassportCommonBean();
        passport.setPpu("ppu-boss");
        passport.setUserId("1001");
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).saveLogin(passport);
        try {
            bossToken = backend.imToken("ppu-boss");
            server.addUser("1001", SOURCE, bossToken, "Boss");
            backend.im(server);
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            ViewGroup top = controller.get().findViewById(R.id.im_top_views);
            ResumeTestHost.await(() -> button(top, "换微信") != null);
            ((View) button(top, "换微信").getParent()).performClick();
            ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof BottomChangeWXDialog);
            android.app.Dialog input = ShadowDialog.getLatestDialog();
            shot(input, "chat-wechat-input");
            ((EditText) input.findViewById(R.id.etContent)).setText("boss_wx01");
            input.findViewById(R.id.tvRight).performClick();
            assertTrue(openAndFind(IMExchangeWechatMessage.class).isSelfSendMsg());
            ResumeTestHost.await(() -> !input.isShowing());

            // back on the page, the button tells of the request kept; the sheet shows the id kept
            controller.pause().resume();
            ResumeTestHost.await(() -> button(top, "请求中") != null);
            ((View) button(top, "请求中").getParent()).performClick();
            ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof ExchangeApplyDialog);
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("boss_wx01", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
            shot(sheet, "chat-wechat-exchange");
            controller.pause().stop().destroy();
        } finally {
            UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    /** A candidate's exchange request shows 同意 | 拒绝: refused, the card says so and the candidate gets the refusal; a second one agreed (the WeChat id asked for first) turns to 您已同意 and the candidate gets the id. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aCandidatesWechatRequestIsRefusedOrAgreedFromItsCard() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        PassportCommonBean passport = new PassportCommonBean();
        passport.setPpu("ppu-boss");
        passport.setUserId("1001");
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).saveLogin(passport);
        try {
            bossToken = backend.imToken("ppu-boss");
            server.addUser("1001", SOURCE, bossToken, "Boss");
            backend.im(server);
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            BlockingQueue<com.dortefen.wchat.api.Define.Msg> seeker = new ArrayBlockingQueue<>(16);
            other.regRecvMsgCallback(msgs -> msgs.stream().filter(m -> "1001".equals(m.sender_id)).forEach(seeker::add));
            String refused = backend.askWechat("token-seeker", "2002", SOURCE, "1001", "seeker_wx");
            ResumeTestHost.await(() -> wechatCard(refused, false).isShown());
            View row = wechatCard(refused, false);
            assertEquals("同意|拒绝", ((TextView) row.findViewById(R.id.tv_exchangewx1)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_exchangewx2)).getText());
            row.findViewById(R.id.tv_exchangewx2).performClick();
            ResumeTestHost.await(() -> "您已拒绝".contentEquals(((TextView) wechatCard(refused, true).findViewById(R.id.tv_exchangewx1)).getText()));
            assertTrue(take(seeker).content.contains("已拒绝交换微信"));

            String agreed = backend.askWechat("token-seeker", "2002", SOURCE, "1001", "seeker_wx");
            ResumeTestHost.await(() -> wechatCard(agreed, false).isShown());
            wechatCard(agreed, false).findViewById(R.id.tv_exchangewx1).performClick();
            ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof BottomChangeWXDialog);
            android.app.Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.etContent)).setText("boss_wx01");
            input.findViewById(R.id.tvRight).performClick();
            ResumeTestHost.await(() -> "您已同意".contentEquals(((TextView) wechatCard(agreed, true).findViewById(R.id.tv_exchangewx1)).getText()));
            assertTrue(take(seeker).content.contains("我的微信号：boss_wx01"));
            com.dortefen.bangjob.StartHost.png(controller.get().getWindow().getDecorView(), "target/start/chat-wechat-answered.png");
            controller.pause().stop().destroy();
        } finally {
            UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    /** 换微信 on the top bar while the candidate's request waits agrees to it (the id asked for first; kept, shown to confirm): the candidate gets the id, and no request of the recruiter's own. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void exchangingWechatFromTheTopBarAgreesToTheCandidatesRequest() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        PassportCommonBean passport = new PassportCommonBean();
        passport.setPpu("ppu-boss");
        passport.setUserId("1001");
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).saveLogin(passport);
        try {
            bossToken = backend.imToken("ppu-boss");
            server.addUser("1001", SOURCE, bossToken, "Boss");
            backend.im(server);
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "在吗";
            receive(text);
            openAndFind(NormalTextMessage.class);
            BlockingQueue<com.dortefen.wchat.api.Define.Msg> seeker = new ArrayBlockingQueue<>(16);
            other.regRecvMsgCallback(msgs -> msgs.stream().filter(m -> "1001".equals(m.sender_id)).forEach(seeker::add));
            ViewGroup top = controller.get().findViewById(R.id.im_top_views);
            String first = backend.askWechat("token-seeker", "2002", SOURCE, "1001", "seeker_wx");
            ResumeTestHost.await(() -> wechatCard(first, false) != null && button(top, "换微信") != null);
            ((View) button(top, "换微信").getParent()).performClick();
            ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof BottomChangeWXDialog);
            android.app.Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.etContent)).setText("boss_wx01");
            input.findViewById(R.id.tvRight).performClick();
            assertTrue(take(seeker).content.contains("我的微信号：boss_wx01"));

            String second = backend.askWechat("token-seeker", "2002", SOURCE, "1001", "seeker_wx");
            ResumeTestHost.await(() -> wechatCard(second, false) != null);
            ((View) button(top, "换微信").getParent()).performClick();
            ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof ExchangeApplyDialog);
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("boss_wx01", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
            sheet.findViewById(R.id.tvRight).performClick();
            com.dortefen.wchat.api.Define.Msg agreed = take(seeker);
            assertTrue(agreed.content, agreed.content.contains("我的微信号：boss_wx01") && agreed.content.contains(second));
            com.dortefen.bangjob.StartHost.png(controller.get().getWindow().getDecorView(), "target/start/chat-wechat-top-bar-agreed.png");
            controller.pause().stop().destroy();
        } finally {
            UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }

    /** The candidate's exchange request card of this record: the row on screen, or (bound) a row bound anew from the list. */
    private View wechatCard(String recordId, boolean bound) {
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            Object item = list.getAdapter().getItem(p);
            IMExchangeWechatMsg card = item instanceof IMExchangeWechatMessage ? ((IMExchangeWechatMessage) item).getExchangeWechatMsg() : null;
            if (card != null && !((IMExchangeWechatMessage) item).isSelfSendMsg() && !card.isCopyCard() && recordId.equals(card.getRecordId())) {
                return bound ? list.getAdapter().getView(p, null, list) : list.getChildAt(p - list.getFirstVisiblePosition());
            }
        }
        return null;
    }

    /** Saves a PNG of the chat with the sheet over it at the bottom (target/start/NAME.png). */
    private void shot(android.app.Dialog dialog, String name) throws Exception {
        View screen = controller.get().getWindow().getDecorView();
        View window = dialog.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        screen.draw(canvas);
        canvas.drawColor(0x99000000);
        canvas.translate(0, screen.getHeight() - window.getHeight());
        window.draw(canvas);
        java.io.File file = new java.io.File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The recruiter's text shows 未读 once sent, and 已读 after the candidate's client acknowledges the talk. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void theRecruitersTextShowsUnreadThenReadOnceTheCandidateAcknowledges() throws Exception {
        receive();
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "在吗";
        Message msg = new Message();
        msg.mTalkType = com.common.gmacs.core.Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.setMsgContent(text);
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(1);
        other.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        openAndFind(NormalTextMessage.class);
        ((EditText) controller.get().findViewById(R.id.common_chat_message_input_edit_text)).setText("在的");
        controller.get().findViewById(R.id.common_chat_show_more_button).performClick();
        waitForText("me:在的");
        assertEquals("未读", waitForReadMark("未读"));
        other.ackTalkShow("1001", SOURCE);
        assertEquals("已读", waitForReadMark("已读"));
        com.dortefen.bangjob.StartHost.png(controller.get().getWindow().getDecorView(), "target/screens/chat-read-mark.png");
        controller.pause().stop().destroy();
        // the talk list keeps this single-chat talk for the process: the other tests start from an empty one
        com.dortefen.bangjob.common.im.core.IMChatDataSource.INSTANCE.destory();
        com.dortefen.bangjob.common.im.core.IMChatDataSource.INSTANCE.init();
    }

    /** The shown read mark of the recruiter's own text row, waiting until it is the given word (the looper's clock moves on, as the talk list passes its changes on in 100 ms steps). */
    private String waitForReadMark(String word) throws Exception {
        String mark = null;
        for (int i = 0; i < 150 && !word.equals(mark); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                if (list.getAdapter().getItem(p) instanceof NormalTextMessage && ((NormalTextMessage) list.getAdapter().getItem(p)).isSelfSendMsg()) {
                    TextView status = list.getAdapter().getView(p, null, list).findViewById(R.id.other_showed_status);
                    mark = status.getVisibility() == View.VISIBLE ? status.getText().toString() : null;
                }
            }
        }
        return mark;
    }
}
