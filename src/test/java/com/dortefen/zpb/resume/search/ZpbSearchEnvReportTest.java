package com.dortefen.zpb.resume.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dortefen.bangjob.job.impl.resume.ZpBResumeImp;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A talent search through the app's resume support runs the environment check of both its scenes, each reported to the check server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ZpbSearchEnvReportTest {
    private LoopbackServer server;

    @After
    public void stop() {
        ResumeTestHost.install();
        server.stop();
    }

    @Test
    public void aSearchReportsTheEnvironmentTheServerAsksFor() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = new LoopbackServer();
        server.replies.put("/dev/isNeedCollect", "{\"code\":0,\"data\":{\"collectType\":1,\"collectItem\":[\"debug\"]}}");
        server.replies.put("/dev/report", "{\"code\":0,\"data\":\"ok\"}");
        TestServices.replaceInstance(IResumeSupport.class, new ZpBResumeImp());

        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        ResumeTestHost.await(() -> count("/dev/report") == 2);
        assertEquals(2, count("/dev/isNeedCollect"));
    }

    private long count(String path) {
        synchronized (server.paths) {
            return server.paths.stream().filter(p -> p.endsWith(path)).count();
        }
    }
}
