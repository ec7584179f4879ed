package com.dortefen.zpb.resume.talent.task;

import com.dortefen.wand.spi.android.ServiceProvider;
import org.robolectric.RuntimeEnvironment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.talent.bean.FilterJobBean;
import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Finding talent against the backend stand-in: the jobs to find for, then the matching resumes. */
@RunWith(RobolectricTestRunner.class)
public class GetTalentTaskTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void talentForAJobOnShelfIsTheResumesWantingThatPosition() {
        String cook = server.postJob("厨师", "北京", "6000");
        server.job(server.postJob("店员", "上海", "4000")).put("state", 0);
        server.addResume("张三", "厨师", "北京", "6000");
        server.addResume("王五", "司机", "上海", "7000");

        FilterJobBean jobs = new GetFilterJobTask("0").exec1().blockingFirst();
        assertEquals(1, jobs.getInfoList().size());
        assertEquals(cook, jobs.getInfoList().get(0).getInfoId());

        ZpbFindTalentBean talent = new GetTalentTask(1, cook, null, null, null, new HashMap<>()).exec1().blockingFirst();
        assertEquals(1, talent.resumeList.size());
        assertEquals("张三", talent.resumeList.get(0).name);
    }
}
