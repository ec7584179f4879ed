package com.dortefen.zpb.resume.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.dortefen.zpb.resume.visitor.VisitorResumeFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;

/** The message tab's phone leads (bjob:main_msg_240) and visitors (bjob:main_msg_220) against the backend stand-in. */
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
        // an earlier test class may have routed the requests elsewhere: to this backend
        LoopbackOkHttpFactory.route(backend.getPort());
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
        JobMainInterfaceActivity main = screen.get();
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

    @Test
    public void aBoughtPhoneLeadShowsTheCallTabWithItsJobAndCandidate() throws Exception {
        backend.addPhoneLead(backend.addResume("孙先生", "服务员", "北京", "4000-5000"), job);
        JobMainInterfaceActivity main = open("bjob:main_msg_240");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), CallResumeListFragment.class) != null);
        CallResumeFragment calls = find(main.getSupportFragmentManager(), CallResumeFragment.class);
        RecyclerView list = find(main.getSupportFragmentManager(), CallResumeListFragment.class).getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("服务员", ((TextView) calls.getView().findViewById(R.id.stv_select_position)).getText().toString());
    }

    @Test
    public void aJobSeekerWhoLookedAtTheJobIsListedAmongTheVisitors() throws Exception {
        backend.visit(backend.addResume("周女士", "服务员", "北京", "4000-5000"), job);
        JobMainInterfaceActivity main = open("bjob:main_msg_220");
        ResumeTestHost.await(() -> find(main.getSupportFragmentManager(), VisitorResumeFragment.class) != null);
        RecyclerView list = find(main.getSupportFragmentManager(), VisitorResumeFragment.class).getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
