package com.dortefen.client.module.number.publish.net.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.module.number.LoopbackServer;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobEditDeleteVo;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobShowDeleteVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Deleting a post from the edit page: the delete button's texts are fetched, then the delete is
 * sent for the job id.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDeleteTaskTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void deleteButtonThenDeleteForTheJob() {
        server.reply("/show", "{\"code\":0,\"data\":{\"buttonText\":\"删除\",\"confirmText\":\"确定删除？\"}}");
        server.reply("/del", "{\"code\":0,\"data\":{\"delRes\":true,\"reason\":\"已删除\"}}");

        ZpGetInfoDeleteTask show = new ZpGetInfoDeleteTask(server.url("/show"), null);
        show.setEncrypt(false);
        show.setJobId("j-1");
        JobShowDeleteVo button = show.exe1().blockingFirst();
        assertEquals("删除", button.buttonText);
        assertEquals("j-1", server.lastForm().get("infoid"));

        ZpInfoDeleteTask delete = new ZpInfoDeleteTask(server.url("/del"), Collections.singletonMap("source", "edit"));
        delete.setEncrypt(false);
        delete.setMethod("POST");
        delete.setJobId("j-1");
        JobEditDeleteVo result = delete.exe1().blockingFirst();
        assertTrue(result.delRes);
        assertEquals("已删除", result.reason);
        assertEquals("j-1", server.lastForm().get("infoid"));
        assertEquals("edit", server.lastForm().get("source"));
    }

    @Test
    public void anEmptyJobIdIsLeftOutAndARefusalKeepsItsReason() {
        server.reply("/del", "{\"code\":0,\"data\":{\"delRes\":false,\"reason\":\"招聘中不可删除\"}}");
        ZpInfoDeleteTask delete = new ZpInfoDeleteTask(server.url("/del"), null);
        delete.setEncrypt(false);
        delete.setJobId("");
        JobEditDeleteVo result = delete.exe1().blockingFirst();
        assertFalse(result.delRes);
        assertEquals("招聘中不可删除", result.reason);
        assertFalse(server.lastForm().containsKey("infoid"));
    }
}
