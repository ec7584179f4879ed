package com.oblalor.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dortefen.apmsdk.WAPM;
import com.squareup.leakcanary.AbstractAnalysisResultService;
import com.squareup.leakcanary.AnalysisResult;
import com.squareup.leakcanary.ExcludedRefs;
import com.squareup.leakcanary.Exclusion;
import com.squareup.leakcanary.HeapDump;
import com.squareup.leakcanary.LeakReference;
import com.squareup.leakcanary.LeakTrace;
import com.squareup.leakcanary.LeakTraceElement;
import com.squareup.leakcanary.Reachability;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import apmcollector.ApmCollector;

/** LeakCanary hands its analysis to the manifest's listener service, which posts found leaks to the collector. */
@RunWith(RobolectricTestRunner.class)
public class LeakUploadServiceTest {
    private ApmCollector collector;

    @After
    public void tearDown() {
        System.clearProperty(WAPM.COLLECTOR_URL_SETTING);
        collector.stop();
    }

    /** what LeakCanary does once a heap dump is analysed: it starts the listener service with the result */
    private static void analysed(Application app, String key, AnalysisResult result) throws Exception {
        File heap = new File(app.getCacheDir(), key + ".hprof");
        assertTrue(heap.createNewFile());
        HeapDump dump = HeapDump.builder().heapDumpFile(heap).referenceKey(key).referenceName("")
                .excludedRefs(ExcludedRefs.builder().build()).reachabilityInspectorClasses(Collections.emptyList()).build();
        AbstractAnalysisResultService.sendResultToListener(app, LeakUploadService.class.getName(), dump, result);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LeakUploadService.class.getName(), start.getComponent().getClassName());
        LeakUploadService service = Robolectric.buildService(LeakUploadService.class, start).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, start));
    }

    @Test
    public void aFoundLeakIsPostedAndNoLeakIsNot() throws Exception {
        collector = new ApmCollector(0);
        System.setProperty(WAPM.COLLECTOR_URL_SETTING, collector.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        Leakupload.mybuildTime = "20261215";

        analysed(app, "k0", AnalysisResult.noLeak("com.dortefen.bangjob.ClosedPage", 5));
        assertNull(collector.awaitForm("/monkeytest", 500));

        LeakTraceElement root = ReflectionHelpers.callConstructor(LeakTraceElement.class,
                ClassParameter.from(LeakReference.class, new LeakReference(LeakTraceElement.Type.STATIC_FIELD, "sPage", null)),
                ClassParameter.from(LeakTraceElement.Holder.class, LeakTraceElement.Holder.CLASS),
                ClassParameter.from(List.class, Collections.singletonList("com.dortefen.bangjob.Cache")),
                ClassParameter.from(String.class, null),
                ClassParameter.from(Exclusion.class, null),
                ClassParameter.from(List.class, Collections.emptyList()));
        LeakTrace trace = ReflectionHelpers.callConstructor(LeakTrace.class,
                ClassParameter.from(List.class, Collections.singletonList(root)),
                ClassParameter.from(List.class, Collections.singletonList(Reachability.UNKNOWN)));
        analysed(app, "k1", AnalysisResult.leakDetected(false, "com.dortefen.bangjob.ClosedPage", trace, 1024, 5));

        Map<String, String> form = collector.awaitForm("/monkeytest", 5000);
        assertEquals("com.dortefen.bangjob.ClosedPage", form.get("className"));
        assertEquals(app.getPackageName(), form.get("pkgName"));
        assertEquals("20261215", form.get("buildtime"));
        assertTrue(form.get("leakRoot"), form.get("leakRoot").contains("sPage"));
    }
}
