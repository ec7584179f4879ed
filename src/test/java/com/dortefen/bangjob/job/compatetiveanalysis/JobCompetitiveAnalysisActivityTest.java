package com.dortefen.bangjob.job.compatetiveanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The competitiveness analysis page: the employer's jobs with their views and deliveries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobCompetitiveAnalysisActivityTest {
    private HttpServer server;
    /** the list page the server answers (the "result" of aihr.competivejobsv2) */
    private String page;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // an encrypted request: the app decrypts the result, Base64 of the JSON with the keyless stand-in
            String result = Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8));
            byte[] out = ("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":\"" + result + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop(0);
    }

    private JobCompetitiveAnalysisActivity open() {
        JobCompetitiveAnalysisActivity activity = Robolectric.buildActivity(JobCompetitiveAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobCompetitiveAnalysisActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ListAdapter adapter(JobCompetitiveAnalysisActivity activity) {
        PullToRefreshListView list = activity.findViewById(R.id.list_content_view);
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(JobCompetitiveAnalysisActivity activity, int position) {
        return adapter(activity).getView(position, null, new FrameLayout(activity));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheJobsWithTheirViewsDeliveriesAndState() {
        page = "{\"status\":2,\"list\":[{\"jobid\":11,\"title\":\"厨师\",\"browsecnt\":120,\"delivercnt\":8,\"jobstate\":1,"
                + "\"jobstateinfo\":{\"info\":\"招聘中\",\"style\":0}},{\"jobid\":12,\"title\":\"服务员\",\"browsecnt\":30,\"delivercnt\":1}]}";
        JobCompetitiveAnalysisActivity activity = open();

        // the list title, the two jobs, and the row saying there are no more
        ListAdapter adapter = adapter(activity);
        assertEquals(4, adapter.getCount());
        View first = row(activity, 1);
        assertEquals("厨师", text(first, R.id.tv_item_title));
        assertEquals("浏览 120", text(first, R.id.tv_item_scan_count));
        assertEquals("投递 8", text(first, R.id.tv_item_resume_count));
        assertEquals("招聘中", text(first, R.id.job_job_mananger_item_state_txt));
        assertEquals("服务员", text(row(activity, 2), R.id.tv_item_title));
    }

    @Test
    public void noJobsShowsWhyAndOffersPublishingOnlyWhenItHelps() {
        page = "{\"status\":0,\"list\":[]}";
        View footer = row(open(), 1);
        assertEquals("暂无在招职位，发布职位后可查看竞争力分析", text(footer, R.id.tv_empty_des));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_empty_btn).getVisibility());

        // status 1: only full-time jobs are analysed; publishing would not help
        page = "{\"status\":1,\"list\":[]}";
        footer = row(open(), 1);
        assertEquals("仅全职职位可查看竞争力分析", text(footer, R.id.tv_empty_des));
        assertEquals(View.INVISIBLE, footer.findViewById(R.id.tv_empty_btn).getVisibility());
    }
}
