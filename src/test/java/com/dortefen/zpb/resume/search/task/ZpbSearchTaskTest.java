package com.dortefen.zpb.resume.search.task;

import org.robolectric.RuntimeEnvironment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.search.bean.ZpbSearchBean;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZpbSearchTaskTest {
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
    public void talentSearchFindsTheResumesTheKeywordNames() {
        server.addResume("张三", "厨师", "北京", "6000");
        server.addResume("王五", "司机", "上海", "7000");
        ZpbResumeTalentSearchFilterVo filter = new ZpbResumeTalentSearchFilterVo();
        filter.keyword = "司机";
        ZpbSearchBean found = new ZpbSearchTask(filter, "0", "0").exec1().blockingFirst();
        assertEquals(1, found.resumeList.size());
        assertEquals("王五", found.resumeList.get(0).name);
    }
}
