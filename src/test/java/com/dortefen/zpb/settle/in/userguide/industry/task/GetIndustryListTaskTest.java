package com.dortefen.zpb.settle.in.userguide.industry.task;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetIndustryListTaskTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void industrySearchAnswersTheIndustriesMatchingTheKeyword() {
        server.addIndustry("餐饮");
        server.addIndustry("快餐连锁");
        server.addIndustry("物流");
        List<IndustryItem> found = new GetIndustryListTask("餐").exec1().blockingFirst();
        assertEquals(2, found.size());
        assertEquals("快餐连锁", found.get(1).getName());
    }
}
