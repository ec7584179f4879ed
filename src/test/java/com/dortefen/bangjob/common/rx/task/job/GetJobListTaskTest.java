package com.dortefen.bangjob.common.rx.task.job;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.bangjob.job.model.vo.JobJobManagerVo;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** The job management list against the backend stand-in: what was posted, with its resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class GetJobListTaskTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    private JobJobManagerVo list(int jobState) throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        new GetJobListTask(null, -1, jobState, 1).exeForObservable()
                .subscribe(got::set, got::set);
        ResumeTestHost.await(() -> got.get() != null);
        if (got.get() instanceof Throwable) {
            throw new AssertionError((Throwable) got.get());
        }
        return (JobJobManagerVo) got.get();
    }

    @Test
    public void postedJobsAreListedNewestFirstWithTheirResumes() throws Exception {
        String cook = server.postJob("厨师", "北京", "6000");
        server.postJob("店员", "上海", "4000");
        server.deliver(server.addResume("张三", "厨师", "北京", "6000"), cook);

        JobJobManagerVo all = list(-1);
        assertEquals(2, all.getArr().size());
        assertEquals("店员", all.getArr().get(0).getTitle());
        assertEquals(cook, all.getArr().get(1).getJobId());
        assertEquals(1, (int) all.getArr().get(1).getJobResume());
        assertEquals("北京", all.getArr().get(1).getJobArea());
        assertEquals(1, all.getArr().get(1).getJobState());
        assertEquals(0, list(0).getArr().size());
    }
}
