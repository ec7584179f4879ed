package com.dortefen.zpb.resume.deliver.task;

import org.robolectric.RuntimeEnvironment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The received-resume list against the backend stand-in: what job seekers sent, read and received. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedResumesTest {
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

    private DeliverDownBean list(Integer unread) {
        return new GetDeliverTask(1, 20, new GetDeliverTask.FilterCfg(null, unread, null)).exec1().blockingFirst();
    }

    @Test
    public void resumesSentToAPostedJobAreListedThenReadAndReceived() {
        String job = server.postJob("厨师", "北京", "6000");
        String first = server.deliver(server.addResume("张三", "厨师", "北京", "6000"), job);
        server.deliver(server.addResume("李四", "帮厨", "北京", "4000"), job);

        DeliverDownBean all = list(null);
        assertEquals(2, all.data.size());
        assertEquals("李四", all.data.get(0).name);
        assertEquals(Long.parseLong(job), all.data.get(1).infoId);
        assertEquals(Integer.valueOf(2), all.unReadCount);

        new SetResumeReadTask(first, SetResumeReadTask.SOURCE_OTHER).exec1().blockingFirst();
        DeliverDownBean unread = list(1);
        assertEquals(1, unread.data.size());
        assertEquals("李四", unread.data.get(0).name);

        String bizId = unread.data.get(0).id;
        assertEquals("已接收", new ReceivingResumeTask(bizId, ReceivingResumeTask.DELIVERY_LIST_SOURCE).exec1().blockingFirst().getToast());
        assertEquals(Integer.valueOf(0), list(null).unReadCount);
        assertEquals(1, list(null).data.get(0).receivedStatus);
    }

    @Test
    public void receivingAnUnknownResumeFailsWithTheServerMessage() {
        try {
            new ReceivingResumeTask("404", ReceivingResumeTask.DELIVERY_LIST_SOURCE).exec1().blockingFirst();
            fail("no error");
        } catch (ServerApiException e) {
            assertEquals("简历不存在", e.getMessage());
        }
    }
}
