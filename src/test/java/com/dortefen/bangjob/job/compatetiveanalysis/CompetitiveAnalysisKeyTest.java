package com.dortefen.bangjob.job.compatetiveanalysis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.bangjob.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The competitiveness key opens its page, which the backend draws from the jobs in recruitment. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class CompetitiveAnalysisKeyTest {
    @Rule
    public final JobPageHost app = new JobPageHost(Docker::initModuleGlobalManager);

    @Test
    public void theKeysPageListsTheJobsInRecruitmentWithTheirFigures() throws Exception {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        app.server.view(job);
        // the page host as the backend's config lists it
        ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"cdn.example\"]}}"));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "bjob:aihr_job_analysis");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(host).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, started).setup().get();
        String url = shadowOf(((RichWebView) page.findViewById(R.id.common_operations_web_view)).getOrignalWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(app.server.getUrl() + "/recruit-analysis/index.html"));

        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("厨师</p><p class=\"count\">浏览 1 投递 0"));
    }
}
