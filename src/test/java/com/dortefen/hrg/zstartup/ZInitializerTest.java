package com.dortefen.hrg.zstartup;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZInitializerTest {

    static int counted;
    static int refused;

    public static class CountTask extends BaseInitTask {
        @Override
        public boolean create(Context context) {
            counted++;
            return true;
        }
    }

    public static class RefuseTask extends BaseInitTask {
        @Override
        public boolean create(Context context) {
            refused++;
            return false;
        }
    }

    @Test
    public void batchesRunEachTimeComponentsOnce() {
        ZInitializer initializer = ZInitializer.getInstance(RuntimeEnvironment.getApplication());
        initializer.addTask(CountTask.class).addTask(CountTask.class).startInitialize();
        initializer.addTask(CountTask.class).startInitialize();
        assertEquals(3, counted);
        // done by a batch already: not run again
        initializer.initializeComponent(CountTask.class);
        assertEquals(3, counted);

        // a task that reports not done is tried again
        initializer.initializeComponent(RefuseTask.class);
        initializer.initializeComponent(RefuseTask.class);
        assertEquals(2, refused);
    }
}
