package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The resume search: opened to search at once, it lists the resumes the server found. The filter
 * reads its cache through the app, so the app starts as on a fresh install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class JobResumeSearchActivityTest {
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer().answer("resume.searchlistv4",
                "{\"leftnum\":5,\"data\":[{\"resumeid\":\"r1\",\"name\":\"张三\"},{\"resumeid\":\"r2\",\"name\":\"李四\"}]}");
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void searchListsTheFoundResumes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobResumeSearchActivity.class)
                .putExtra(JobResumeSearchActivity.START_SHOW_SOFTINPUT, false);
        JobResumeSearchActivity activity = Robolectric.buildActivity(JobResumeSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("30", server.last("resume.searchlistv4").get("pageSize"));
        PullToRefreshListView list = activity.findViewById(R.id.fragment_resumeprof);
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        assertEquals(2, adapter.getCount());
        assertEquals("李四", ((JobResumeListItemVo) adapter.getItem(1)).name);
    }

    @Test
    public void backWhileTypingANewWordReturnsToTheFoundResumes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobResumeSearchActivity.class)
                .putExtra(JobResumeSearchActivity.START_SHOW_SOFTINPUT, false);
        JobResumeSearchActivity activity = Robolectric.buildActivity(JobResumeSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.search_resume_headbar_et)).setText("厨师");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.search_resume_filter_continer).getVisibility());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_resume_filter_continer).getVisibility());
    }
}
