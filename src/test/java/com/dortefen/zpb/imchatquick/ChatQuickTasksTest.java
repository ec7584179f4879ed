package com.dortefen.zpb.imchatquick;

import com.dortefen.wand.spi.android.ServiceProvider;
import org.robolectric.RuntimeEnvironment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.imchatquick.commask.bean.CommAsk;
import com.dortefen.zpb.imchatquick.commask.task.DelCommAskTask;
import com.dortefen.zpb.imchatquick.commask.task.GetCommAskListTask;
import com.dortefen.zpb.imchatquick.commask.task.SortCommAskTask;
import com.dortefen.zpb.imchatquick.commask.task.SyncCommAskTask;
import com.dortefen.zpb.imchatquick.commask.task.UpdateCommAskTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.GetCustomGreetTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.GetGreetTemplateTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateCustomGreetTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateRandomGreetTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.UpdateSelGreetTask;
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.GreetTemplate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Quick replies and greetings kept by the backend stand-in, through the chat pages' own tasks. */
@RunWith(RobolectricTestRunner.class)
public class ChatQuickTasksTest {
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

    private static List<String> replies(GetCommAskListTask.Result result) {
        List<String> out = new ArrayList<>();
        for (CommAsk ask : result.getList()) {
            out.add(ask.getContent());
        }
        return out;
    }

    @Test
    public void quickRepliesAreSyncedOnceThenAddedSortedAndDeleted() {
        assertTrue(new GetCommAskListTask().execute().blockingFirst().isNeedSync());
        new SyncCommAskTask(List.of("在吗", "薪资面议")).execute().blockingFirst();
        String added = new UpdateCommAskTask(true, "明天面试", null).execute().blockingFirst();

        GetCommAskListTask.Result got = new GetCommAskListTask().execute().blockingFirst();
        assertFalse(got.isNeedSync());
        assertEquals(List.of("在吗", "薪资面议", "明天面试"), replies(got));
        int first = got.getList().get(0).getMessageId();
        int second = got.getList().get(1).getMessageId();

        new SortCommAskTask(List.of(Integer.parseInt(added), first, second)).execute().blockingFirst();
        new DelCommAskTask(second).execute().blockingFirst();
        assertEquals(List.of("明天面试", "在吗"), replies(new GetCommAskListTask().execute().blockingFirst()));
    }

    @Test
    public void theOwnGreetingIsWrittenAndChosen() {
        server.addGreeting("您好");
        assertEquals("您好", new GetGreetTemplateTask().exec1().blockingFirst()
                .getTemplates().get(0).getSubTemplates().get(0).getTemplate());

        assertTrue(new UpdateCustomGreetTask(0, "我们在招厨师").exec1().blockingFirst());
        int own = new GetCustomGreetTask().exec1().blockingFirst().getCustomTemplate().getId();
        new UpdateSelGreetTask(own).exec1().blockingFirst();
        new UpdateRandomGreetTask(1).exec1().blockingFirst();

        GreetTemplate all = new GetGreetTemplateTask().exec1().blockingFirst();
        assertEquals(Integer.valueOf(3), all.findSelectTempType());
        assertEquals("我们在招厨师", all.getTemplates().get(1).getSubTemplates().get(0).getTemplate());
        assertTrue(all.isOpenRandom());
    }
}
