package com.dortefen.zpb.resume.deliver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.view.JobBResumeDetailActivity;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.List;

import okhttp3.HttpUrl;

/** A received resume, tapped in the list, opens its detail page, which the server builds from the resume. */
@RunWith(RobolectricTestRunner.class)
public class OpenReceivedResumeTest {
    private BackendServer server;

    /** opens the detail pager the way the app's host does */
    static class Host extends ResumeTestHost {
        @Override
        public void openResumePage(Context context, ResumeDetailVo data, List<ResumeDetailVo> dataList,
                                   int pageCount, IResumeDetailCallback detailCallback) {
            ResumeDetailhelper.openResumeDetail(context, data, dataList, pageCount, null, detailCallback);
        }
    }

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ResumeTestHost.install();
        TestServices.replaceInstance(IResumeSupport.class, new Host());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        ResumeTestHost.install();
        server.stop();
    }

    @Test
    public void tappingAReceivedResumeLoadsItsDetailPage() throws Exception {
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), server.postJob("厨师", "北京", "6000"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeliverResumeFragment fragment = new DeliverResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        JobBResumeDetailActivity detail = Robolectric.buildActivity(JobBResumeDetailActivity.class, open).setup().get();
        WebView web = findWebView(detail);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/resume/detail?"));
        // the page is named on the web host; the base-URL setting loads it from the backend
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        try (InputStream in = BackendUrl.rebase(HttpUrl.parse(url)).url().openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("张三") && page.contains("厨师"));
        }
        assertEquals(1, (int) ResumeDetailhelper.getResumeDataManager(
                open.getStringExtra(JobBResumeDetailActivity.KEY_MANAGER_ID)).getListData().size());
    }

    static WebView findWebView(android.app.Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ArrayDeque<android.view.View> views = new ArrayDeque<>();
            views.add(activity.getWindow().getDecorView());
            while (!views.isEmpty()) {
                android.view.View v = views.poll();
                if (v instanceof WebView) {
                    return (WebView) v;
                }
                if (v instanceof android.view.ViewGroup) {
                    for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                        views.add(((android.view.ViewGroup) v).getChildAt(i));
                    }
                }
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        throw new AssertionError("no web view");
    }
}
