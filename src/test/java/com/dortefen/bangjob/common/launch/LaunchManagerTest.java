package com.dortefen.bangjob.common.launch;

import static org.junit.Assert.assertTrue;

import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start tasks as the app adds them, run from the main thread. */
@RunWith(RobolectricTestRunner.class)
public class LaunchManagerTest {

    @Test
    public void aMainThreadTaskForEveryProcessRuns() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        final boolean[] ran = {false};
        new LaunchManager().init(RuntimeEnvironment.getApplication())
                .addTask(new LaunchTask() {
                    @Override
                    public void run() {
                        ran[0] = true;
                    }

                    @Override
                    public boolean isOnlyMainProcess() {
                        return false;
                    }
                })
                .start();
        assertTrue(ran[0]);
    }
}
