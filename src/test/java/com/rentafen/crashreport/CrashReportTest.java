package com.rentafen.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.rentafen.crashreport.collector.Breadcrumb;
import com.rentafen.crashreport.network.DefaultDeliveryKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private static Configuration config(List<Event> events) {
        Configuration config = new Configuration("key-1");
        config.setEndpoints("https://127.0.0.1:9/crash", "https://127.0.0.1:9/launch", "https://127.0.0.1:9/error");
        config.setAutoDetectErrors(false);
        config.addOnError(event -> events.add(event));
        return config;
    }

    @Test
    public void notifyRecordsTheCrashWithUserBreadcrumbsAndCauses() throws Exception {
        List<Event> events = new ArrayList<>();
        CrashReport.start(RuntimeEnvironment.getApplication(), config(events));
        CrashReport.setUser("u1");
        CrashReport.leaveBreadcrumb("JobListPage");
        CrashReport.notify(new IllegalStateException("boom", new IOException("disk")));

        assertEquals(1, events.size());
        Event event = events.get(0);
        assertFalse(event.isUnhandled());
        assertEquals("u1", event.getUser().getName());
        assertEquals("JobListPage", event.getBreadcrumbs().get(0).getMessage());
        assertEquals("java.lang.IllegalStateException", event.getErrors().get(0).getErrorClass());
        assertEquals("java.io.IOException", event.getErrors().get(1).getErrorClass());
        String json = new String(DefaultDeliveryKt.serializeJsonPayload(new EventPayload("key-1", event, new Notifier())), "UTF-8");
        assertTrue(json, json.contains("\"crashType\":4") && json.contains("\"errorMessage\":\"boom\""));
    }

    @Test
    public void breadcrumbsKeepTheNewestAndCallbacksMayDropThem() {
        Configuration config = config(new ArrayList<>());
        config.setMaxBreadcrumbs(2);
        config.addOnBreadcrumb(breadcrumb -> !breadcrumb.getMessage().startsWith("secret"));
        Client client = new Client(RuntimeEnvironment.getApplication(), config);
        client.leaveBreadcrumb("a");
        client.leaveBreadcrumb("secret-token");
        client.leaveBreadcrumb("b");
        client.leaveBreadcrumb("c");

        List<Breadcrumb> crumbs = client.getBreadcrumbs();
        assertEquals(2, crumbs.size());
        assertEquals("b", crumbs.get(0).getMessage());
        assertEquals("c", crumbs.get(1).getMessage());
    }

    @Test
    public void uncaughtExceptionIsReportedUnhandledThenPassedToThePreviousHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        try {
            List<Event> events = new ArrayList<>();
            Configuration config = config(events);
            config.setAutoDetectErrors(true);
            new Client(RuntimeEnvironment.getApplication(), config);
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker-1"), crash);

            assertEquals(1, events.size());
            assertTrue(events.get(0).isUnhandled());
            assertEquals(1, passedOn.size());
            assertSame(crash, passedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
