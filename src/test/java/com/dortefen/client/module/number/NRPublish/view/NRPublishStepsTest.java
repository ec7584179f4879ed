package com.dortefen.client.module.number.NRPublish.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The step publish: the pages the server names open from the publish entry; the description page is checked, then the job is published past the location check. */
@RunWith(RobolectricTestRunner.class)
public class NRPublishStepsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        server.stepPages("contentPage");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theDescribedJobIsCheckedAndPublished() throws Exception {
        NRPublishActivity page = openSteps();
        describe(page, "厨师", "负责后厨热菜烹饪和食材准备");
        await(page::isFinishing);

        Map<String, Object> job = server.jobs().get(0);
        assertEquals("厨师", job.get("title"));
        assertEquals("负责后厨热菜烹饪和食材准备", job.get("content"));
        assertTrue(String.valueOf(job.get("lbsToken")).startsWith("lbs"));
    }

    private NRPublishActivity openSteps() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(NRPublishActivity.class.getName(), open.getComponent().getClassName());
        NRPublishActivity page = Robolectric.buildActivity(NRPublishActivity.class, open).setup().get();
        await(() -> {
            Fragment content = page.getSupportFragmentManager().findFragmentByTag("contentPage");
            return content != null && content.getView() != null
                    && "请填写职位名称".contentEquals(((EditText) content.getView().findViewById(R.id.job_title_text)).getHint());
        });
        return page;
    }

    private static void describe(NRPublishActivity page, String title, String description) throws Exception {
        Fragment content = page.getSupportFragmentManager().findFragmentByTag("contentPage");
        ((EditText) content.getView().findViewById(R.id.job_title_text)).setText(title);
        ((EditText) content.getView().findViewById(R.id.job_desc_info)).setText(description);
        Thread.sleep(1000); // the button drops a tap within a second of the last one, another test's too
        content.getView().findViewById(R.id.cm_number_publish_bottom_tv).performClick();
    }

    /** the page's first start loads its fragment classes and streams: longer than ResumeTestHost's wait */
    private static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
