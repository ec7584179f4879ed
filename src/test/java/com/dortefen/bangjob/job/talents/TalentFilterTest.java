package com.dortefen.bangjob.job.talents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.im.ImHost;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.common.im.msg.normal.NormalTextMessage;
import com.dortefen.bangjob.common.im.msg.positioncard.IMPostCardMessage;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.job.activity.JobBatchInviteActivity;
import com.dortefen.bangjob.job.activity.JobBatchInviteScuessActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateSelGreetTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateSendCardTask;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import imserver.ImServer;

/** The talent tab (the main screen's first) lists the held resumes wanting the job; its filters narrow them by what each resume tells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class TalentFilterTest {
    private BackendServer server;
    private ActivityController<JobMainInterfaceActivity> screen;
    private ActivityController<ChatActivity> chat;
    private ImServer im;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(OkHttpFactory.class);
        TestServices.restore(IResumeSupport.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        UserComponent.INSTANCE.onPrepareUser(
                User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        BaseActivity.isLive = true;
    }

    @After
    public void stop() throws Exception {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (im != null) {
            ImHost.stop(im);
        }
        UserComponent.INSTANCE.onPrepareUser(null);
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static List<String> names(JobInviteListFragment talent) {
        ListAdapter rows = talent == null ? null : ((ListView) talent.listView.getRefreshableView()).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            if (rows.getItem(i) instanceof JobInviteOrderVo) {
                names.add(((JobInviteOrderVo) rows.getItem(i)).getUserName() + " " + ((JobInviteOrderVo) rows.getItem(i)).getUserSex());
            }
        }
        return names;
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pickingASexListsOnlyTheResumesOfThatSexAndAFilterMatchingNobodyShowsTheEmptyView() throws Exception {
        server.postJob("厨师", "北京", "6000");
        server.profile(server.addResume("张三", "厨师", "北京", "6000"), "男", "3-5年", "本科");
        server.profile(server.addResume("李四", "厨师", "北京", "5000"), "女", "1-2年", "大专");
        screen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = screen.get();
        ResumeTestHost.await(() -> names(find(main.getSupportFragmentManager(), JobInviteListFragment.class)).size() == 2);

        // the sex filter of the tab's top bar: 女
        TopFilterLayout filters = main.findViewById(com.dortefen.bangjob.R.id.job_invite_top_filter);
        IMFilterListView<?> sexes = ReflectionHelpers.getField(filters, "jobSexList");
        ListView options = (ListView) sexes.findViewById(com.dortefen.bangbang.uicomponents.R.id.im_fliter_list_view);
        pick(options, "女");
        JobInviteListFragment talent = find(main.getSupportFragmentManager(), JobInviteListFragment.class);
        ResumeTestHost.await(() -> names(talent).size() == 1);
        assertEquals(List.of("李四 女"), names(talent));

        // 女 + 高中 matches nobody: the rows go and the empty view says so over the list
        IMFilterListView<?> educations = ReflectionHelpers.getField(filters, "jobEducationList");
        pick((ListView) educations.findViewById(com.dortefen.bangbang.uicomponents.R.id.im_fliter_list_view), "高中");
        ResumeTestHost.await(() -> names(talent).isEmpty() && talent.getView().findViewById(com.dortefen.bangjob.R.id.job_talent_fragment_no_data_layout).isShown());
        View root = talent.getView(), empty = root.findViewById(com.dortefen.bangjob.R.id.job_talent_fragment_no_data_layout);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1400);
        assertEquals(new Rect(empty.getLeft(), empty.getTop(), empty.getRight(), empty.getBottom()), new Rect(talent.listView.getLeft(), talent.listView.getTop(), talent.listView.getRight(), talent.listView.getBottom()));
        assertTrue(empty.getHeight() > 0 && withText(empty, "没有符合条件的人才").getWidth() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aTapOnARowsInviteButtonInvitesItsResumeToTheJobAndOneOnSearchOpensTalentSearch() throws Exception {
        String job = server.postJob("厨师", "北京", "6000");
        String resume = server.addResume("张三", "厨师", "北京", "6000");
        screen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = screen.get();
        ResumeTestHost.await(() -> names(find(main.getSupportFragmentManager(), JobInviteListFragment.class)).size() == 1);
        ListView rows = (ListView) find(main.getSupportFragmentManager(), JobInviteListFragment.class).listView.getRefreshableView();
        ResumeTestHost.await(() -> withText(rows, "在线沟通") != null && withText(rows, "在线沟通").isShown());

        View invite = withText(rows, "在线沟通");
        assertTrue(invite.getWidth() + "x" + invite.getHeight(), invite.getWidth() > 0 && invite.getHeight() > 0 && invite.isShown());
        invite.performClick();
        ResumeTestHost.await(() -> !server.invitations().isEmpty());
        assertEquals(resume, server.invitations().get(0).get("resumeId"));
        assertEquals(job, server.invitations().get(0).get("infoId"));

        // the search entry beside the job's tab opens talent search
        View search = main.findViewById(com.dortefen.bangjob.R.id.iv_job_search);
        assertTrue(search.getWidth() > 0 && search.getHeight() > 0 && search.isShown());
        search.performClick();
        assertEquals(ZpbTalentSearchActivity.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Talent search from the tab's search entry: a found card's 立即沟通 invites its candidate to the one job on the shelf and opens
     * the talk with the candidate, headed by the candidate's name and holding the recruiter's ticked greeting and the job's card.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFoundCardsChatButtonInvitesItsCandidateAndOpensTheTalk() throws Exception {
        String job = server.postJob("司机", "北京", "7000");
        String resume = server.addResume("王五", "司机", "北京", "7000");
        im = ImHost.start(server);
        server.im(im);
        im.addUser("u" + resume, 2, "token-seeker", "王五");
        IMMessageRegistry.register();
        new UpdateSelGreetTask(Integer.parseInt(server.addGreeting("您好，司机岗位还在招，方便聊聊吗"))).exec1().blockingFirst();
        new UpdateSendCardTask(1).exec1().blockingFirst();
        screen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = screen.get();
        ResumeTestHost.await(() -> names(find(main.getSupportFragmentManager(), JobInviteListFragment.class)).size() == 1);
        main.findViewById(com.dortefen.bangjob.R.id.iv_job_search).performClick();
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(com.dortefen.zpb.resume.R.id.search_edit)).setText("司机");
        search.findViewById(com.dortefen.zpb.resume.R.id.search_btn).performClick();
        RecyclerView cards = search.findViewById(com.dortefen.zpb.resume.R.id.rv_content);
        ResumeTestHost.await(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).findViewById(com.dortefen.zpb.resume.R.id.wb_btn_chat).performClick();
        ResumeTestHost.await(() -> opened(search, ChatActivity.class));
        assertEquals(List.of(resume, job, "u" + resume), List.of(server.invitations().get(0).get("resumeId"), server.invitations().get(0).get("infoId"),
                server.invitations().get(0).get("ruserid")));
        Intent talk = org.robolectric.Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals("u" + resume, ((FriendInfo) talk.getSerializableExtra("param_friend_info")).getFriendMB());
        chat = Robolectric.buildActivity(ChatActivity.class, talk).setup();
        TextView head = chat.get().findViewById(com.dortefen.bangjob.R.id.head_bar_text_view);
        ListView messages = chat.get().findViewById(com.dortefen.bangjob.R.id.im_msg_list_view);
        ResumeTestHost.await(() -> "王五".contentEquals(head.getText()) && messages.getAdapter().getCount() >= 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < messages.getAdapter().getCount(); i++) {
            Object row = messages.getAdapter().getItem(i);
            shown.add(row instanceof NormalTextMessage ? ((NormalTextMessage) row).getText().toString()
                    : row instanceof IMPostCardMessage ? ((IMPostCardMessage) row).title : row.getClass().getSimpleName());
        }
        assertEquals(List.of("您好，司机岗位还在招，方便聊聊吗", "司机"), shown);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View bubble = (View) messages.getChildAt(0).findViewById(com.dortefen.bangjob.R.id.common_chat_message_list_message_text).getParent();
        int[] at = new int[2], status = new int[2];
        bubble.getLocationInWindow(at);
        messages.getChildAt(0).findViewById(com.dortefen.bangjob.R.id.other_showed_status).getLocationInWindow(status);
        assertTrue(at[0] + bubble.getWidth() > 540 && status[0] >= 0);
        StartHost.png(chat.get().getWindow().getDecorView(), "target/screens/talk-after-invite.png");
    }

    /** After a row's invitation the batch page offers the other resume wanting the job; its 在线沟通 invites that one to the job too. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsInvitationOpensTheBatchPageWhoseChatButtonInvitesTheOtherResume() throws Exception {
        server.setPaid(true);
        String job = server.postJob("厨师", "北京", "6000");
        List<String> resumes = new ArrayList<>(List.of(server.addResume("张三", "厨师", "北京", "6000"), server.addResume("李四", "厨师", "北京", "5000")));
        screen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = screen.get();
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), JobInviteListFragment.class) != null);
        ListView rows = (ListView) find(main.getSupportFragmentManager(), JobInviteListFragment.class).listView.getRefreshableView();
        ResumeTestHost.await(() -> withText(rows, "在线沟通") != null && withText(rows, "在线沟通").isShown());
        withText(rows, "在线沟通").performClick();
        ResumeTestHost.await(() -> opened(main, JobBatchInviteActivity.class));
        Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        resumes.remove(server.invitations().get(0).get("resumeId"));

        JobBatchInviteActivity batch = Robolectric.buildActivity(JobBatchInviteActivity.class, opened).setup().get();
        assertEquals("对方回复后会通知你", ((TextView) batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_info_bottom_second)).getText().toString());
        assertEquals("全选", ((TextView) batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_checkall_label)).getText().toString());
        // the head bar's title; talentRadarFlag 0: neither the radar ad nor the radar text (with its 关闭) shows
        assertEquals("邀约成功", ((com.dortefen.bangbang.uicomponents.IMHeadBar) batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_headbar)).getTitle().getText().toString());
        assertTrue(!batch.findViewById(com.dortefen.bangjob.R.id.job_resume_radar_ad_pic_iv).isShown() && !batch.findViewById(com.dortefen.bangjob.R.id.job_resume_radar_text_close_iv).isShown());
        // the paid package's resume points, none downloaded
        assertEquals("剩余简历点20", ((TextView) batch.findViewById(com.dortefen.bangjob.R.id.tv_remaining_count)).getText().toString());
        View checkAll = batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_checkall);
        assertTrue(checkAll.getHeight() >= 80);
        checkAll.performClick();
        TextView chat = batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_invite_btn);
        assertEquals("在线沟通(1)", chat.getText().toString());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StartHost.png(batch.getWindow().getDecorView(), "target/screens/batch-invite.png");
        // 全选 and 在线沟通 sit in the bottom bar under the list; a row's tick is finger-sized
        View bottom = batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_bottom), list = batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_list);
        assertTrue(chat.getParent() == bottom && checkAll.getParent() == bottom && bottom.getTop() >= list.getBottom() && chat.isShown());
        View row = ((ListView) list).getChildAt(1);
        StartHost.png(row, "target/screens/batch-invite-row.png");
        assertTrue(row.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_item_check_icon).getHeight() >= 80);
        chat.performClick();
        ResumeTestHost.await(() -> server.invitations().size() == 2);
        assertEquals(List.of(resumes.get(0), job, "u" + resumes.get(0)),
                List.of(server.invitations().get(1).get("resumeId"), server.invitations().get(1).get("infoId"), server.invitations().get(1).get("ruserid")));
        // then the result page, titled as the batch page is
        ResumeTestHost.await(() -> opened(batch, JobBatchInviteScuessActivity.class));
        JobBatchInviteScuessActivity done = Robolectric.buildActivity(JobBatchInviteScuessActivity.class, org.robolectric.Shadows.shadowOf(batch).getNextStartedActivity()).setup().get();
        StartHost.png(done.getWindow().getDecorView(), "target/screens/batch-invite-done.png");
        assertEquals("邀约成功", ((com.dortefen.bangbang.uicomponents.IMHeadBar) done.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_scuess_headbar)).getTitle().getText().toString());
    }

    /**
     * A resume the batch page offers opens its page, whose bottom bar's 打电话 (its phone held through a lead) dials it and
     * 打招呼 (not invited yet) invites it to the job.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aResumeOpenedFromTheBatchPageShowsItsBottomBarWhoseButtonsCallAndInviteIt() throws Exception {
        server.setPaid(true);
        String job = server.postJob("厨师", "北京", "6000");
        List<String> resumes = new ArrayList<>(List.of(server.addResume("张三", "厨师", "北京", "6000"), server.addResume("李四", "厨师", "北京", "5000")));
        screen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        JobMainInterfaceActivity main = screen.get();
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), JobInviteListFragment.class) != null);
        ListView rows = (ListView) find(main.getSupportFragmentManager(), JobInviteListFragment.class).listView.getRefreshableView();
        ResumeTestHost.await(() -> withText(rows, "在线沟通") != null && withText(rows, "在线沟通").isShown());
        withText(rows, "在线沟通").performClick();
        ResumeTestHost.await(() -> opened(main, JobBatchInviteActivity.class));
        resumes.remove(server.invitations().get(0).get("resumeId"));
        server.setResumePhone(resumes.get(0), "13800001111");
        server.addPhoneLead(resumes.get(0), job);
        JobBatchInviteActivity batch = Robolectric.buildActivity(JobBatchInviteActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        batch.findViewById(com.dortefen.bangjob.R.id.job_batch_invite_list).findViewById(com.dortefen.bangjob.R.id.job_batch_invite_item_layout).performClick();
        ResumeTestHost.await(() -> opened(batch, JobResumeDetailActivity.class));

        JobResumeDetailActivity page = Robolectric.buildActivity(JobResumeDetailActivity.class, org.robolectric.Shadows.shadowOf(batch).getNextStartedActivity()).setup().get();
        View bar = page.findViewById(com.dortefen.bangjob.R.id.job_resume_detail_bottom_bar);
        ResumeTestHost.await(() -> withText(bar, "打招呼") != null && withText(bar, "打招呼").isShown() && withText(bar, "打电话") != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StartHost.png(page.getWindow().getDecorView(), "target/screens/resume-detail-bar.png");
        View greet = (View) withText(bar, "打招呼").getParent();
        int[] at = new int[2];
        greet.getLocationInWindow(at);
        assertTrue(greet.getHeight() >= 80 && at[1] + greet.getHeight() <= 1520);
        ((View) withText(bar, "打电话").getParent()).performClick();
        // the dial page for the number held (the pages started before it, such as the phone binding, are passed over)
        ResumeTestHost.await(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
            return next != null && Intent.ACTION_DIAL.equals(next.getAction()) && "tel:13800001111".equals(next.getDataString());
        });
        greet.performClick();
        ResumeTestHost.await(() -> server.invitations().size() == 2);
        assertEquals(List.of(resumes.get(0), job), List.of(server.invitations().get(1).get("resumeId"), server.invitations().get(1).get("infoId")));
    }

    /** whether the page last started is of the class (the main screen starts the phone binding before) */
    private static boolean opened(android.app.Activity from, Class<?> page) {
        Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && page.getName().equals(next.getComponent().getClassName());
    }

    private static void pick(ListView options, String option) throws Exception {
        ResumeTestHost.await(() -> {
            options.measure(0, 0);
            options.layout(0, 0, 720, 1520);
            return withText(options, option) != null;
        });
        View row = withText(options, option);
        while (row.getParent() != options) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
