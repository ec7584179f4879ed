package com.dortefen.bangjob.job.mainmsg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.common.im.helper.InputMoreViewConfig;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMsg;
import com.dortefen.bangjob.common.im.msg.positioncard.IMPostCardMessage;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.common.view.activity.ChatPostListActivity;
import com.dortefen.client.framework.view.activity.SelectPictureActivity;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobSelectInterListActivity;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.bangjob.job.mainmsg.intentpage.MsgIntentContainerFragment;
import com.dortefen.bangjob.job.mainmsg.interviewpage.MsgInterviewContainerFragment;
import com.dortefen.bangjob.job.mainmsg.talklistpage.MsgTalkListContainerFragment;
import com.dortefen.bangjob.job.mainmsg.talklistpage.TalkListWidget;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.internal.ClientInternal;
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity;
import com.dortefen.zpb.resume.helper.mark.GetMarkGroupListTask;
import com.dortefen.zpb.resume.helper.mark.SelectMarkGroupDialog;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import imserver.ImServer;

/** The main screen's message tab hosts the talk list: a candidate's message relayed by the IM server shows as a row, and the row opens the chat; the interview keys open the interview page from the first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class MainMsgHomeFragmentTest {

    private static final int SOURCE = 2;

    private ImServer server;
    private BackendServer backend;
    private ClientInternal seeker;
    /** the main screen the test opened; closed afterwards, so that it stays registered nowhere */
    private ActivityController<JobMainInterfaceActivity> main;
    /** the chat a test opened from the talk row; closed afterwards */
    private ActivityController<ChatActivity> chatPage;

    @Before
    public void setUp() throws Exception {
        Docker.initModuleGlobalManager();
        BaseActivity.isLive = true;
        TestServices.restore(IZpEncryptGenerator.class);
        UserComponent.INSTANCE.onPrepareUser(User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        LoopbackOkHttpFactory.route(backend.getPort());
        PassportCommonBean passport = new PassportCommonBean();
        passport.setPpu("ppu-boss");
        passport.setUserId("1001");
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).saveLogin(passport);
        server = new ImServer(0);
        server.addUser("1001", SOURCE, backend.imToken("ppu-boss"), "Boss");
        server.addUser("2002", SOURCE, "token-a", "Li Seeker");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", server.getPort());
        IMMessageRegistry.register();
        // the program's talk cache lives as long as the process: start each test from an empty one, as a new process does
        IMChatDataSource.INSTANCE.destory();
        IMChatDataSource.INSTANCE.init();
    }

    @After
    public void tearDown() throws Exception {
        if (chatPage != null) {
            chatPage.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        ClientManager.getInstance().cleanup();
        if (seeker != null) {
            seeker.destroy();
        }
        server.close();
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(15, TimeUnit.SECONDS);
        assertNotNull("no callback in time", value);
        return value;
    }

    /** the main screen signs in to the IM server with the token the backend issued; a candidate's message then shows as the first talk row */
    private RecyclerView talkRowsWithCandidateMessage() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(8);
        main = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity activity = main.get();
        for (int i = 0; i < 150 && !ClientManager.getInstance().isLoggedIn(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the main screen did not sign in to IM", ClientManager.getInstance().isLoggedIn());
        TabHost tabHost = activity.findViewById(R.id.zp_main_interface_tab);
        tabHost.setCurrentTabByTag("message");
        ShadowLooper.idleMainLooper();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("message");
        assertTrue(home instanceof MainMsgHomeFragment);
        MsgTalkListContainerFragment talkList = null;
        for (Fragment child : home.getChildFragmentManager().getFragments()) {
            if (child instanceof MsgTalkListContainerFragment) {
                talkList = (MsgTalkListContainerFragment) child;
            }
        }
        assertNotNull(talkList);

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

        RecyclerView rows = ((TalkListWidget) talkList.getView().findViewById(R.id.job_talk_widget)).getTalkRv();
        View name = null;
        for (int i = 0; i < 150 && name == null; i++) {
            // the talk source batches changes on the main looper's clock: let it run as the real one does
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            name = rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(R.id.job_workbench_name) : null;
        }
        assertNotNull("no talk row", name);
        assertEquals("Li Seeker", ((TextView) name).getText().toString());
        assertEquals("您好，岗位还招人吗", ((TextView) rows.getChildAt(0).findViewById(R.id.job_workbench_content)).getText().toString());
        return rows;
    }

    @Test
    public void candidateMessageShowsAsRowThatOpensTheChat() throws Exception {
        RecyclerView rows = talkRowsWithCandidateMessage();
        // The push tip above the rows closes by its worded close button, which a finger can tap.
        ImageView close = main.get().findViewById(R.id.tip_close_btn);
        assertTrue(close.isShown());
        assertTrue(close.getDrawable() instanceof BitmapDrawable);
        assertTrue(close.getHeight() >= 36 * close.getResources().getDisplayMetrics().density);
        close.performClick();
        assertFalse(close.isShown());
        // A tap on the row opens the chat with the candidate.
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent chat = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2002", ((FriendInfo) chat.getSerializableExtra("param_friend_info")).getFriendMB());
    }

    @Test
    public void anIntentPageAddressSwitchesTheTabToTheIntentPage() {
        main = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity activity = main.get();
        ((TabHost) activity.findViewById(R.id.zp_main_interface_tab)).setCurrentTabByTag("message");
        ShadowLooper.idleMainLooper();
        MainMsgHomeFragment home = (MainMsgHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("message");
        // the top bar's operation picture stays hidden while the backend names none
        assertFalse(home.getView().findViewById(R.id.op_bar_right_btn).isShown());
        home.onMainMsgTabClick("bjob:main_msg_210");
        ShadowLooper.idleMainLooper();
        ViewPager pages = home.getView().findViewById(R.id.msg_home_container_vp);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof MsgIntentContainerFragment);
    }

    @Test
    public void theReplyBarOpensQuickHandlingWithTheUnreadCandidate() throws Exception {
        talkRowsWithCandidateMessage();
        String resume = backend.addResume("李四", "厨师", "北京", "5000-8000");
        backend.chatsAs(resume, "2002");
        String delivery = backend.deliver(resume, backend.postJob("厨师", "北京", "5000-8000"));
        sendResumeCard(resume, delivery);
        View bar = main.get().findViewById(R.id.chat_list_resp_rate);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(com.dortefen.zpb.imchatquick.R.id.resp_rate_enter_layout).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatQuickHandlerActivity.class.getName(), open.getComponent().getClassName());
        ChatQuickHandlerActivity quick = Robolectric.buildActivity(ChatQuickHandlerActivity.class, open).setup().get();
        TextView progress = quick.findViewById(com.dortefen.zpb.imchatquick.R.id.quick_title_un_handle_num_tv);
        for (int i = 0; i < 150 && !"0/1".contentEquals(progress.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("0/1", progress.getText().toString());
        // the candidate's card shows the resume and job the backend holds; marking it unfit is recorded and the page moves on
        RecyclerView cards = quick.findViewById(com.dortefen.zpb.imchatquick.R.id.quick_card_rv);
        TextView name = null;
        for (int i = 0; i < 150 && (name == null || name.getText().length() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            cards.layout(0, 0, 1080, 1920);
            name = cards.getChildCount() > 0 ? cards.getChildAt(0).findViewById(com.dortefen.zpb.imchatquick.R.id.card_im_name_tv) : null;
        }
        assertEquals("李四", name.getText().toString());
        assertEquals("沟通职位 - 厨师", ((TextView) cards.getChildAt(0).findViewById(com.dortefen.zpb.imchatquick.R.id.card_im_job_tv)).getText().toString());
        // the candidate's resume card asks to receive the resume until the backend recorded it as received
        RecyclerView chat = cards.getChildAt(0).findViewById(com.dortefen.zpb.imchatquick.R.id.card_im_chat);
        TextView call = null;
        for (int i = 0; i < 150 && call == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            chat.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            chat.layout(0, 0, 1000, 1500);
            for (int c = 0; c < chat.getChildCount() && call == null; c++) {
                call = chat.getChildAt(c).findViewById(com.dortefen.zpb.imchatquick.R.id.resume_card_call);
            }
        }
        assertNotNull("no resume card", call);
        assertEquals("接收简历", call.getText().toString());
        call.performClick();
        for (int i = 0; i < 150 && !"电话联系".contentEquals(call.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("电话联系", call.getText().toString());
        cards.getChildAt(0).findViewById(com.dortefen.zpb.imchatquick.R.id.card_btn_unfit).performClick();
        for (int i = 0; i < 150 && !"1/1".contentEquals(progress.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1/1", progress.getText().toString());
        assertEquals(3, backend.marks().get(0).get("groupId"));
        assertEquals(resume, backend.marks().get(0).get("resumeId"));
        quick.finish();
    }

    /** the candidate's resume card for the delivery, as the IM server relays it */
    private void sendResumeCard(String resume, String delivery) throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(2);
        IMMessage card = new IMMessage("job_card_12") {
            public void decode(JSONObject json) {
            }

            public void encode(JSONObject json) {
                try {
                    json.put("resume_info", new JSONObject().put("name", "李四").put("resumeid", resume).put("bizId", delivery));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }

            public String getPlainText() {
                return "[简历]";
            }
        };
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2002");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.mTalkType = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();
        msg.setMsgContent(card);
        seeker.sendMsg(msg.toMsg(), (e, m) -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
    }

    @Test
    public void theInterviewPageShowsTheAiRoomTabWhenTheAccountMayUseIt() throws Exception {
        backend.setAiInterview(true);
        main = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        MainMsgHomeFragment home = followRouteKey("bjob:main_msg_330");
        ViewPager tabs = home.getView().findViewById(R.id.msg_interview_container_vp);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals(2, tabs.getCurrentItem());
        // the selected AI room tab plays its animation, which shows its word
        LottieAnimationView selected = home.getView().findViewById(R.id.tv_tab_ai_video_pic_selected);
        assertTrue(selected.isShown());
        assertFalse(selected.getComposition().getLayers().isEmpty());
    }

    @Test
    public void theAiRoomKeyWithoutTheAiTabOpensTheBookedInterviews() throws Exception {
        backend.addInterview("收银员", "张三", 1767232800000L, "1", "invited");
        main = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        MainMsgHomeFragment home = followRouteKey("bjob:main_msg_330");
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.msg_interview_container_vp)).getAdapter().getCount());
        Fragment interviews = ((FragmentPagerAdapter) ((ViewPager) home.getView().findViewById(R.id.msg_home_container_vp)).getAdapter()).getItem(2);
        assertNotNull(find(shownRows(interviews, R.id.job_interview_agree_listview), "收银员"));
    }

    @Test
    public void anInterviewAddressShowsTheBookedInterviewsTheBackendReturnsAndARowOpensItsDetail() throws Exception {
        backend.addInterview("收银员", "张三", 1767232800000L, "1", "invited");
        backend.addInterview("厨师", "李四", 1767232800000L, "1", "ended");
        main = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        MainMsgHomeFragment home = followRouteKey("bjob:main_msg_310");
        ViewPager pages = home.getView().findViewById(R.id.msg_home_container_vp);
        assertEquals(2, pages.getCurrentItem());
        Fragment interviews = ((FragmentPagerAdapter) pages.getAdapter()).getItem(2);
        assertTrue(interviews instanceof MsgInterviewContainerFragment);

        // the booked interview shows on the first tab; the ended one does not
        ListView rows = shownRows(interviews, R.id.job_interview_agree_listview);
        TextView position = null;
        int found = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView tv = rows.getChildAt(i).findViewById(R.id.inviteview_agree_position_name_tv);
            if (tv != null) {
                position = tv;
                found++;
            }
        }
        assertEquals(1, found);
        assertEquals("收银员", position.getText().toString());

        // the row opens the interview's detail, which shows what the backend stored
        View row = (View) position.getParent();
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        rows.performItemClick(row, rows.getFirstVisiblePosition() + rows.indexOfChild(row), 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobInterDetailActivity.class.getName(), open.getComponent().getClassName());
        JobInterDetailActivity detail = Robolectric.buildActivity(JobInterDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.job_inter_title_tv);
        for (int i = 0; i < 150 && title.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("张三", title.getText().toString());
        TextView job = (TextView) ((ViewGroup) detail.findViewById(R.id.job_inter_detail_position_view)).getChildAt(0);
        assertEquals("面试职位：收银员", job.getText().toString());
        detail.finish();

        // the ended one shows on the second tab
        home.onMainMsgTabClick("bjob:main_msg_320");
        ShadowLooper.idleMainLooper();
        ListView ended = shownRows(interviews, R.id.job_interview_complete_listview);
        TextView name = null;
        for (int i = 0; i < ended.getChildCount() && name == null; i++) {
            name = ended.getChildAt(i).findViewById(R.id.interview_complete_name_tv);
        }
        assertNotNull(name);
        assertEquals("李四", name.getText().toString());
    }

    /**
     * with no interview booked the interview tab says so over the page; its filter opens its page: the title on top,
     * each way's mark beside its word, 确定 and 重置 a finger can tap at the bottom
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void theInterviewFilterShowsItsWaysBesideTheirMarksOverItsButtons() throws Exception {
        main = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        MainMsgHomeFragment home = followRouteKey("bjob:main_msg_310");
        ViewGroup none = home.getView().findViewById(R.id.job_interview_agree_no_data_container);
        for (int i = 0; i < 150 && !none.isShown(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(none.getHeight() > 720 && "暂无数据".contentEquals(((TextView) none.getChildAt(0)).getText()));
        home.getView().findViewById(R.id.msg_interview_search_tv).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(JobSelectInterListActivity.class.getName(), open.getComponent().getClassName());
        JobSelectInterListActivity filter = Robolectric.buildActivity(JobSelectInterListActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView ways = filter.findViewById(R.id.job_inter_way_recycler_view);
        View way = ways.getChildAt(1);
        View confirm = filter.findViewById(R.id.job_select_inter_confirm_btn);
        assertEquals(0, filter.findViewById(R.id.job_select_inter_tv).getTop());
        assertTrue(way.findViewById(R.id.job_select_inter_tab_tv).getTop() < way.findViewById(R.id.job_select_inter_tab_img).getBottom());
        assertTrue(confirm.getHeight() >= 72 && confirm.getBottom() == ((View) confirm.getParent()).getHeight());
    }

    /**
     * 预约面试 in the chat's more panel asks whether the candidate may be invited, then opens the
     * invitation filled from the job in recruitment; sending it books the interview, whose card
     * reaches the candidate through the IM server and shows in the chat, and the interview tab
     * lists it. Asked again, the chat opens the booked interview.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void anInterviewBookedFromTheChatReachesTheCandidateAsItsCardAndIsListed() throws Exception {
        String infoId = backend.postJob("收银员", "北京", "4000-5000");
        backend.job(infoId).put("address", "北京朝阳区望京街1号");
        backend.im(server);
        backend.chatsAs(backend.addResume("李四", "收银员", "北京", "4000-5000"), "2002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RecyclerView rows = talkRowsWithCandidateMessage();
        BlockingQueue<Define.Msg> received = new ArrayBlockingQueue<>(8);
        seeker.regRecvMsgCallback(list -> received.addAll(list));
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ActivityController<ChatActivity> chatPage = Robolectric.buildActivity(ChatActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        ChatActivity chat = chatPage.get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        // the more panel's 预约面试
        GridView more = chat.findViewById(R.id.common_chat_more_layout);
        int at = -1;
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            Object item = more.getAdapter().getItem(i);
            at = item instanceof InputMoreViewConfig.Item && "预约面试".equals(((InputMoreViewConfig.Item) item).getType()) ? i : at;
        }
        assertTrue(at >= 0);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        more.performItemClick(null, at, at);
        // (pages the main screen opened before are passed over)
        Intent open = null;
        for (int i = 0; i < 150 && (open == null || !JobSendInvitationActivity.class.getName().equals(open.getComponent().getClassName())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            open = shadowOf(chat).getNextStartedActivity();
        }
        assertNotNull("no invitation page", open);
        assertEquals(JobSendInvitationActivity.class.getName(), open.getComponent().getClassName());
        JobSendInvitationActivity invite = Robolectric.buildActivity(JobSendInvitationActivity.class, open).setup().get();
        TextView job = invite.findViewById(R.id.job_send_invitation_job_item);
        for (int i = 0; i < 150 && job.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("收银员", job.getText().toString());
        assertEquals("北京朝阳区望京街1号", ((TextView) invite.findViewById(R.id.job_send_invitation_place_item)).getText().toString());
        // each row names its field and the head bar its page
        assertEquals("面试地点", ((TextView) invite.findViewById(R.id.job_send_invitation_place_title)).getText().toString());
        assertEquals("预约面试", ((IMHeadBar) invite.findViewById(R.id.job_send_invitation_headbar)).getTitle().getText().toString());
        StartHost.png(invite.getWindow().getDecorView(), "target/screens/chat-send-invitation.png");
        // the interview is set for tomorrow at noon in the time picker
        invite.findViewById(R.id.job_send_invitation_time_group).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        numberPickers(sheet, wheels);
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(12);
        wheels.get(2).setValue(30);
        find(sheet, invite.getString(android.R.string.ok)).performClick();
        ((TextView) invite.findViewById(R.id.job_send_invitation_contact_item)).setText("王经理");
        ((TextView) invite.findViewById(R.id.job_send_invitation_phone_item)).setText("13800138000");
        invite.findViewById(R.id.job_send_invitation_send_button).performClick();
        for (int i = 0; i < 150 && !invite.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(invite.isFinishing());

        // the candidate's side of the talk receives the card
        Define.Msg card = take(received);
        assertEquals("wuba_card", card.getContentType());
        String xml = new JSONObject(card.getContent()).getString("xml_data");
        assertTrue(xml, xml.contains("<interview/>") && xml.contains("c=\"收银员\"") && xml.contains("user=\"王经理\""));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(xml, xml.contains("time=\"" + new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 12:30\""));
        // and the recruiter's open chat lists it as the invitation card
        ListAdapter messages = ((ListView) chat.findViewById(R.id.im_msg_list_view)).getAdapter();
        boolean listed = false;
        for (int i = 0; i < 150 && !listed; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (int p = 0; p < messages.getCount(); p++) {
                listed |= messages.getItem(p) instanceof InvitationMsg && ((InvitationMsg) messages.getItem(p)).getType() == 1;
            }
        }
        assertTrue("no invitation card in the chat", listed);
        // its row names the job
        TextView jobLine = null;
        for (int p = 0; p < messages.getCount() && jobLine == null; p++) {
            jobLine = messages.getItem(p) instanceof InvitationMsg && ((InvitationMsg) messages.getItem(p)).getType() == 1 ? messages.getView(p, null,
                    chat.findViewById(R.id.im_msg_list_view)).findViewById(R.id.common_chat_send_inputoptbar_invitation_job_name_text) : null;
        }
        assertEquals("收银员", jobLine.getText().toString());
        // 预约面试 again: the candidate is invited already, so the booked interview's detail opens
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        more.performItemClick(null, at, at);
        Intent detail = null;
        for (int i = 0; i < 150 && (detail == null || !JobInterDetailActivity.class.getName().equals(detail.getComponent().getClassName())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(JobInterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // the chat closes, as the user leaves it: the talk no longer counts as open
        chatPage.pause().stop().destroy();

        // the interview tab lists the booked interview with the candidate
        ListView booked = shownRows(((FragmentPagerAdapter) ((ViewPager) followRouteKey("bjob:main_msg_310").getView()
                .findViewById(R.id.msg_home_container_vp)).getAdapter()).getItem(2), R.id.job_interview_agree_listview);
        TextView position = null;
        for (int i = 0; i < booked.getChildCount() && position == null; i++) {
            position = booked.getChildAt(i).findViewById(R.id.inviteview_agree_position_name_tv);
        }
        assertNotNull(position);
        assertEquals("收银员", position.getText().toString());
    }

    /** 邀请投递 in the chat lists the jobs on the shelf; the job picked and sent reaches the candidate as its card and shows in the chat */
    @Test
    public void aJobPickedFromTheChatsJobListReachesTheTalkAsItsCard() throws Exception {
        backend.postJob("厨师", "北京", "5000-8000");
        backend.postJob("收银员", "北京", "4000-5000");
        backend.im(server);
        ChatActivity chat = openChat(talkRowsWithCandidateMessage());
        BlockingQueue<Define.Msg> received = new ArrayBlockingQueue<>(8);
        seeker.regRecvMsgCallback(received::addAll);
        Intent open = tapMore(chat, "邀请投递", ChatPostListActivity.class);
        ChatPostListActivity jobs = Robolectric.buildActivity(ChatPostListActivity.class, open).setup().get();
        pick(jobs, "收银员");
        shadowOf(chat).receiveResult(open, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());

        Define.Msg card = take(received);
        assertEquals("job_card_9", card.getContentType());
        assertEquals("收银员", new JSONObject(card.getContent()).getString("title"));
        ListAdapter messages = ((ListView) chat.findViewById(R.id.im_msg_list_view)).getAdapter();
        String shown = null;
        for (int i = 0; i < 150 && shown == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (int p = 0; p < messages.getCount(); p++) {
                shown = messages.getItem(p) instanceof IMPostCardMessage ? ((IMPostCardMessage) messages.getItem(p)).title : shown;
            }
        }
        assertEquals("收银员", shown);
    }

    /** the interview form's 面试职位 opens 选择职位 with the jobs on the shelf; the job picked there fills the form */
    @Test
    public void theInterviewFormsJobRowOffersTheJobsOnTheShelf() throws Exception {
        backend.postJob("厨师", "北京", "5000-8000");
        backend.postJob("收银员", "北京", "4000-5000");
        ChatActivity chat = openChat(talkRowsWithCandidateMessage());
        JobSendInvitationActivity form = Robolectric.buildActivity(JobSendInvitationActivity.class,
                tapMore(chat, "预约面试", JobSendInvitationActivity.class)).setup().get();
        TextView job = form.findViewById(R.id.job_send_invitation_job_item);
        for (int i = 0; i < 150 && job.getText().length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        form.findViewById(R.id.job_send_invitation_job_group).performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        ChatPostListActivity choice = Robolectric.buildActivity(ChatPostListActivity.class, open).setup().get();
        assertEquals("选择职位", choice.headBar.getTitle().getText().toString());
        pick(choice, "厨师");
        shadowOf(form).receiveResult(open, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("厨师", job.getText().toString());
    }

    /** a picture picked in the chat reaches the candidate with the url of its file, from which the candidate fetches the picture */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureSentInTheChatReachesTheCandidateWithAUrlOfItsFile() throws Exception {
        ChatActivity chat = openChat(talkRowsWithCandidateMessage());
        BlockingQueue<Define.Msg> received = new ArrayBlockingQueue<>(8);
        seeker.regRecvMsgCallback(received::addAll);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent picker = tapMore(chat, "图片", SelectPictureActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(picker, 51201, new Intent().putExtra("dataList", new ArrayList<>(List.of(photo.getPath()))));
        Define.Msg image = null;
        for (int i = 0; i < 150 && image == null; i++) {
            ShadowLooper.idleMainLooper();
            image = received.poll(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no picture", image);
        assertEquals("image", image.getContentType());
        JSONObject content = new JSONObject(image.getContent());
        try (InputStream in = new URL(content.getString("url")).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(content.getString("local_url")).toPath()), in.readAllBytes());
        }
    }

    /** the chat's 标记 → 可面试 → 确定 shows the mark on the talk's row */
    @Test
    public void aMarkChosenInTheChatShowsOnTheTalksRow() throws Exception {
        backend.im(server);
        GetMarkGroupListTask.cacheIM = null;
        RecyclerView rows = talkRowsWithCandidateMessage();
        ChatActivity chat = openChat(rows);
        View[] mark = new View[1];
        ResumeTestHost.await(() -> (mark[0] = find(chat.findViewById(R.id.im_top_views), "标记")) != null);
        ((View) mark[0].getParent()).performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof SelectMarkGroupDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(com.dortefen.zpb.resume.R.id.reason_rv);
        ResumeTestHost.await(() -> groups.getChildCount() == 4);
        assertEquals("可面试", ((TextView) groups.getChildAt(0).findViewById(com.dortefen.zpb.resume.R.id.reason_item_tv)).getText().toString());
        groups.getChildAt(0).findViewById(com.dortefen.zpb.resume.R.id.reason_item_tv).performClick();
        dialog.findViewById(com.dortefen.zpb.resume.R.id.reason_btn_ok).performClick();

        TextView status = rows.getChildAt(0).findViewById(R.id.job_workbench_status);
        for (int i = 0; i < 150 && !(status.isShown() && "可面试".contentEquals(status.getText())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            status = rows.getChildAt(0).findViewById(R.id.job_workbench_status);
        }
        assertTrue(status.isShown());
        assertEquals("可面试", status.getText().toString());
    }

    /** the talk row opens the chat with the candidate */
    private ChatActivity openChat(RecyclerView rows) {
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        chatPage = Robolectric.buildActivity(ChatActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return chatPage.get();
    }

    /** taps the chat's more-panel item of that type; returns the page it opened (pages the main screen opened before are passed over) */
    private static Intent tapMore(ChatActivity chat, String type, Class<?> page) throws InterruptedException {
        GridView more = chat.findViewById(R.id.common_chat_more_layout);
        int at = -1;
        for (int i = 0; i < more.getAdapter().getCount(); i++) {
            Object item = more.getAdapter().getItem(i);
            at = item instanceof InputMoreViewConfig.Item && type.equals(((InputMoreViewConfig.Item) item).getType()) ? i : at;
        }
        assertTrue(type, at >= 0);
        more.performItemClick(null, at, at);
        Intent open = null;
        for (int i = 0; i < 150 && (open == null || !page.getName().equals(open.getComponent().getClassName())); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            open = shadowOf(chat).getNextStartedActivity();
        }
        assertNotNull("no " + page.getSimpleName(), open);
        assertEquals(page.getName(), open.getComponent().getClassName());
        return open;
    }

    /** waits for the job list's rows, picks (taps) the row of the job and confirms with the head bar's right button */
    private static void pick(ChatPostListActivity jobs, String title) throws InterruptedException {
        ListView rows = ((com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView) jobs.findViewById(R.id.common_chat_post_list))
                .getRefreshableView();
        View row = null;
        for (int i = 0; i < 150 && row == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1400);
            for (int c = 0; c < rows.getChildCount(); c++) {
                TextView name = rows.getChildAt(c).findViewById(R.id.common_chat_post_list_title);
                row = name != null && title.contentEquals(name.getText()) ? rows.getChildAt(c) : row;
            }
        }
        assertNotNull("no job " + title, row);
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        jobs.headBar.getRightButton().performClick();
        assertTrue(jobs.isFinishing());
    }

    private static void numberPickers(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            numberPickers(((ViewGroup) v).getChildAt(i), found);
        }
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

    /** the running main screen (on its first tab) follows a route key to itself, as a link in it does; its message tab then shows */
    private MainMsgHomeFragment followRouteKey(String key) {
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);
        ZPRouter.jump(main.get(), key);
        ShadowLooper.idleMainLooper();
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("message", ((TabHost) main.get().findViewById(R.id.zp_main_interface_tab)).getCurrentTabTag());
        return (MainMsgHomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("message");
    }

    /** the rows of an interview list once the backend's page arrived, laid out on a phone-size screen */
    private static ListView shownRows(Fragment interviews, int listId) throws InterruptedException {
        ListView rows = null;
        for (int i = 0; i < 150 && (rows == null || rows.getChildCount() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            View list = interviews.getView().findViewById(listId);
            rows = list == null ? null : ((com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView) list).getRefreshableView();
            if (rows != null) {
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 1920);
            }
        }
        assertNotNull(rows);
        return rows;
    }
}
