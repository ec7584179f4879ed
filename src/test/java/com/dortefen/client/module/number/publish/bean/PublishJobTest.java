package com.dortefen.client.module.number.publish.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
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

import java.util.Map;

/** Publishing from the publish page against the backend stand-in: its form, the submit, the stored job. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        // what the app's start does: the publish module with its module types (no host proxy)
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aJobFilledInOnThePublishPageIsStoredAndThePageCloses() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(NumberPublishActivity.class.getName(), open.getComponent().getClassName());

        NumberPublishActivity page = Robolectric.buildActivity(NumberPublishActivity.class, open).setup().get();
        for (PublishModuleVo module : page.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "厨师";
            } else if ("city".equals(module.keyName)) {
                ((PublishModuleInputVo) module).actionInputVo.currValue = "北京";
            }
        }
        page.saveData();
        ResumeTestHost.await(page::isFinishing);

        assertEquals(1, server.jobs().size());
        Map<String, Object> job = server.jobs().get(0);
        assertEquals("厨师", job.get("title"));
        assertEquals("北京", job.get("city"));
        assertTrue(page.isFinishing());
    }
}
