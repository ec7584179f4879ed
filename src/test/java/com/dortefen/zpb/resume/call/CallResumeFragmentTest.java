package com.dortefen.zpb.resume.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.impl.request.EncryptGenerator;
import com.dortefen.bangjob.job.impl.resume.ZpBResumeImp;
import com.dortefen.bangjob.job.publish.OkHttpFactoryImpl;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.hrg.utils.AndroidUtils;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.call.view.CallPhoneConfirmDialog;
import com.dortefen.zpb.resume.deliver.view.DeliverResumeFragment;
import com.dortefen.zpb.resume.download.DownloadResumeFragment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.dortefen.zpb.resume.visitor.VisitorResumeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.BackendServer;

/** The message tab's phone leads (bjob:main_msg_240), visitors (bjob:main_msg_220) and received resumes (bjob:main_msg_210) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CallResumeFragmentTest.ServedApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class CallResumeFragmentTest {
    static BackendServer backend;
    private ActivityController<JobMainInterfaceActivity> screen;
    private String job;

    /** App on a fresh install, its backend on loopback */
    public static class ServedApp extends App {
        @Override
        public void onCreate() {
            ShadowMMKV.reset();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
            try {
                backend = new BackendServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
            super.onCreate();
        }
    }

    @Before
    public void start() throws Exception {
        UserComponent.INSTANCE.onPrepareUser(
                User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);
        // what the launcher sets on a real start
        BaseActivity.isLive = true;
        // the program's own services, which test classes before this one may have replaced
        TestServices.replace(IResumeSupport.class, ZpBResumeImp.class);
        TestServices.replace(IZpEncryptGenerator.class, EncryptGenerator.class);
        TestServices.replace(OkHttpFactory.class, OkHttpFactoryImpl.class);
        job = backend.postJob("服务员", "北京", "4000-5000");
    }

    @After
    public void stop() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        UserComponent.INSTANCE.onPrepareUser(null);
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /** the main screen as the route key opens it */
    private JobMainInterfaceActivity open(String key) throws Exception {
        screen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        return route(screen.get(), key);
    }

    /** the route key followed from the open main screen, which the key opens again on its page */
    private JobMainInterfaceActivity route(JobMainInterfaceActivity main, String key) throws Exception {
        ZPRouter.jump(main, key);
        Intent[] found = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            found[0] = next != null && next.getComponent() != null
                    && JobMainInterfaceActivity.class.getName().equals(next.getComponent().getClassName()) ? next : found[0];
            return found[0] != null;
        });
        screen.newIntent(found[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return main;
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

    /** the call tab shows the leads' job and 20 of its 41 leads, each row's button reading 拨打电话; each load-more brings the next page, its footer closing after it */
    @Test
    public void boughtPhoneLeadsShowOnTheCallTabPageAfterPage() throws Exception {
        for (int i = 0; i < 41; i++) {
            backend.addPhoneLead(backend.addResume("孙先生" + i, "服务员", "北京", "4000-5000"), job);
        }
        JobMainInterfaceActivity main = open("bjob:main_msg_240");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), CallResumeListFragment.class) != null);
        CallResumeFragment calls = find(main.getSupportFragmentManager(), CallResumeFragment.class);
        View page = find(main.getSupportFragmentManager(), CallResumeListFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        assertEquals("服务员", ((TextView) calls.getView().findViewById(R.id.stv_select_position)).getText().toString());
        assertEquals("拨打电话", ((TextView) list.getChildAt(0).findViewById(R.id.wb_btn_call)).getText().toString());
        SmartRefreshLayout refresh = page.findViewById(R.id.smart_refresh);
        for (int rows : new int[] {40, 41}) {
            refresh.autoLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ResumeTestHost.await(() -> list.getAdapter().getItemCount() == rows);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(RefreshState.None, refresh.getState());
        }
    }

    /** a filter whose first page is empty takes the earlier filter's leads off the list, its no-data view shown */
    @Test
    public void aFilterWithoutLeadsEmptiesTheList() throws Exception {
        for (int i = 0; i < 3; i++) {
            backend.addPhoneLead(backend.addResume("孙先生" + i, "服务员", "北京", "4000-5000"), job);
        }
        JobMainInterfaceActivity main = open("bjob:main_msg_240");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), CallResumeListFragment.class) != null);
        View page = find(main.getSupportFragmentManager(), CallResumeListFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        page.findViewById(R.id.tv_connected).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ResumeTestHost.await(() -> page.findViewById(R.id.zpb_resume_no_data_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aJobSeekerWhoLookedAtTheJobIsListedAmongTheVisitors() throws Exception {
        String resume = backend.addResume("周女士", "服务员", "北京", "4000-5000");
        backend.profile(resume, "女", "1-2年", "大专");
        backend.visit(resume, job);
        JobMainInterfaceActivity main = open("bjob:main_msg_220");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), VisitorResumeFragment.class) != null);
        RecyclerView list = find(main.getSupportFragmentManager(), VisitorResumeFragment.class).getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        // what the resume tells: sex, education, experience
        assertEquals("女 | 大专 | 1-2年", ((TextView) list.getChildAt(0).findViewById(R.id.tv_personal_brief)).getText().toString());
    }

    /** a visitor's 聊一聊 invites the visitor to the job they looked at, and the chat with that visitor opens */
    @Test
    public void aVisitorsChatButtonOpensTheChatWithThatVisitor() throws Exception {
        String resume = backend.addResume("郑女士", "服务员", "北京", "4000-5000");
        backend.visit(resume, job);
        JobMainInterfaceActivity main = open("bjob:main_msg_220");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), VisitorResumeFragment.class) != null);
        RecyclerView list = find(main.getSupportFragmentManager(), VisitorResumeFragment.class).getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.wb_btn_chat).performClick();
        Intent[] chat = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            chat[0] = next != null && next.getComponent() != null
                    && ChatActivity.class.getName().equals(next.getComponent().getClassName()) ? next : chat[0];
            return chat[0] != null;
        });
        assertEquals(backend.invitations().get(0).get("ruserid"),
                ((FriendInfo) chat[0].getSerializableExtra("param_friend_info")).getFriendMB());
        assertEquals(resume, backend.invitations().get(0).get("resumeId"));
    }

    @Test
    public void aReceivedResumeIsCalledAfterConfirmingItsMaskedNumberAndListedAsDownloaded() throws Exception {
        String resume = backend.addResume("吴先生", "服务员", "北京", "4000-5000");
        backend.setResumePhone(resume, "13900001234");
        backend.deliver(resume, job);
        JobMainInterfaceActivity main = open("bjob:main_msg_210");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), DeliverResumeFragment.class) != null);
        RecyclerView list = find(main.getSupportFragmentManager(), DeliverResumeFragment.class).getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 1);
        // receiving it first, then the same button calls
        ReflectionHelpers.setStaticField(AndroidUtils.class, "sLastClickTime", 0L);
        list.getChildAt(0).findViewById(R.id.wb_btn_call).performClick();
        ResumeTestHost.await(() -> "电话联系".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.wb_btn_call)).getText()));
        Thread.sleep(1100);
        list.getChildAt(0).findViewById(R.id.wb_btn_call).performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("139****1234", ((TextView) confirm.findViewById(R.id.tv_num)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent[] dial = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            dial[0] = next != null && Intent.ACTION_DIAL.equals(next.getAction()) ? next : dial[0];
            return dial[0] != null;
        });
        assertEquals("tel:13900001234", dial[0].getDataString());
        // received, it is among the downloaded resumes
        route(main, "bjob:main_msg_250");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), DownloadResumeFragment.class) != null);
        RecyclerView downloaded = find(main.getSupportFragmentManager(), DownloadResumeFragment.class).getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> downloaded.getAdapter() != null && downloaded.getAdapter().getItemCount() == 1);
    }
}
