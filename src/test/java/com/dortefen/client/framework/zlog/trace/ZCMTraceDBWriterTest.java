package com.dortefen.client.framework.zlog.trace;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.dortefen.client.framework.zlog.trace.tracedb.TraceInfo;
import com.dortefen.client.framework.zlog.trace.tracedb.TraceInfoDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZCMTraceDBWriterTest {

    @Test
    public void storedTracesGoUpOldestFirstAndLeaveTheWaitingCountWhileUploading() {
        ZCMTraceDBWriter writer = new ZCMTraceDBWriter(RuntimeEnvironment.getApplication());
        writer.openLogFile(null, null, null, null, false);
        TraceInfoDBHelper db = TraceInfoDBHelper.INSTANCE;
        db.remove(db.getAllWithStatus(0));
        db.remove(db.getAllWithStatus(1));
        writer.writeLogFile("a");
        writer.writeLogFile("b");
        writer.writeLogFile("c");

        List<TraceInfo> batch = db.getOldUploadAbleList(2);
        assertEquals(2, batch.size());
        assertEquals("a", batch.get(0).getContent());
        assertEquals("b", batch.get(1).getContent());

        db.updateStatus(batch, 1);
        assertEquals(1, db.countWithStatus(0));
        assertEquals("c", db.getOldUploadAbleList(5).get(0).getContent());

        db.remove(db.getAllWithStatus(1));
        assertEquals(0, db.countWithStatus(1));
        assertEquals(1, db.countWithStatus(0));
    }
}
