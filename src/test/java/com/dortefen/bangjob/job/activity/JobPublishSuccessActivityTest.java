package com.dortefen.bangjob.job.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.dortefen.bangbang.uicomponents.v2.custom.PublishSalaryLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.fragment.JobPublishShareFragment;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.publish.application.JobPublishModuleApplication;
import com.dortefen.client.module.share.application.ModuleShareApplicaiton;
import com.dortefen.client.module.share.view.SharePanelFragment;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The publish key's form, filled and sent: the job is stored and the after-publish page opens on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobPublishSuccessActivityTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> {
        Docker.initModuleGlobalManager();
        new JobPublishModuleApplication().onDockerCreate();
        new ModuleShareApplicaiton().onDockerCreate();
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    });

    @Test
    public void aPublishedJobOpensTheAfterPublishPage() throws Exception {
        // a verified company: no verification guide comes between
        app.server.setVerified(true);
        // an earlier job, as the publish page posts it: the form starts from its address
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.getUrl() + "/zcm/api/v2/categorypublish").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("title=店员&address=望京SOHO T1&addressid=" + app.server.addAddress("望京SOHO", "T1")
                + "&localcityid=1&localareaid=101&localdiduanid=10101").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "zp_post");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        JobPublishActivity form = Robolectric.buildActivity(JobPublishActivity.class, started).setup().get();
        TextView workPlace = form.findViewById(R.id.template_work_place_txt);
        ResumeTestHost.await(() -> "望京SOHO T1".contentEquals(workPlace.getText()));

        ((TextView) form.findViewById(R.id.template_job_name_txt)).setText("厨师");
        ((PublishSalaryLayout) form.findViewById(R.id.salary)).setSalary("5000-8000");
        ((TextView) form.findViewById(R.id.template_jobinfo_txt)).setText("负责后厨日常烹饪，要求有两年以上中餐经验，工作认真负责。");
        form.findViewById(R.id.template_publish_btn).performClick();
        Intent[] success = new Intent[1];
        ResumeTestHost.await(() -> {
            Intent next = shadowOf(form).getNextStartedActivity();
            success[0] = next != null && next.getComponent() != null && JobPublishSuccessActivity.class.getName().equals(next.getComponent().getClassName()) ? next : success[0];
            return success[0] != null;
        });
        assertEquals("厨师", app.server.jobs().get(1).get("title"));
        assertEquals("望京SOHO T1", app.server.jobs().get(1).get("address"));

        JobPublishSuccessActivity page = Robolectric.buildActivity(JobPublishSuccessActivity.class, success[0]).setup().visible().get();
        // a verified company with no other guide: the page offers to share the job
        ResumeTestHost.await(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof JobPublishShareFragment);
        assertEquals("分享给微信好友", ((TextView) page.findViewById(R.id.wechat_btn)).getText().toString());
        assertFalse(page.isFinishing());

        // the head bar's share entry shows its 分享 image, and a tap on it opens the share panel
        ViewGroup headBar = page.findViewById(R.id.job_publish_success_headbar);
        SimpleDraweeView share = null;
        for (View v : headBar.getTouchables()) {
            share = v instanceof SimpleDraweeView ? (SimpleDraweeView) v : share;
        }
        SimpleDraweeView entry = share;
        assertNotNull(entry);
        // Robolectric leaves the window's visibility GONE: the entry hears that it shows, as Android tells it once the window shows
        entry.onVisibilityAggregated(true);
        ResumeTestHost.await(() -> entry.getHierarchy().hasImage());
        // a finger's size: 36dp high at 720x1520 (the image fades in from its first draw)
        StartHost.png(page.getWindow().getDecorView(), "target/screens/publish-success.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartHost.png(page.getWindow().getDecorView(), "target/screens/publish-success.png");
        assertTrue(entry.getHeight() >= 72);
        entry.performClick();
        ResumeTestHost.await(() -> page.getSupportFragmentManager().findFragmentByTag(SharePanelFragment.TAG) != null);
    }
}
