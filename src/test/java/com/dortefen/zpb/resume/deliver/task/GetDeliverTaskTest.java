package com.dortefen.zpb.resume.deliver.task;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetDeliverTaskTest {
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ResumeTestHost.install();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theListGrayFlagReachesEveryItemEvenWhenAbsent() {
        server.replies.put("/deliverlist", "{\"code\":0,\"data\":{\"groupGray\":true,"
                + "\"data\":[{\"id\":\"1\",\"groupGray\":false},null,{\"id\":\"2\"}]}}");
        DeliverDownBean bean = new GetDeliverTask(1, 30, new GetDeliverTask.FilterCfg(null, 1, null)).exec1().blockingFirst();
        assertTrue(bean.data.get(0).groupGray);
        assertNull(bean.data.get(1));
        assertTrue(bean.data.get(2).groupGray);

        server.replies.put("/deliverlist", "{\"code\":0,\"data\":{\"data\":[{\"id\":\"1\",\"groupGray\":true}]}}");
        assertNull(new GetDeliverTask(1, 30, null).exec1().blockingFirst().data.get(0).groupGray);
    }
}
