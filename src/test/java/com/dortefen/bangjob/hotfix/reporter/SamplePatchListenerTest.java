package com.dortefen.bangjob.hotfix.reporter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dortefen.bangjob.hotfix.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SamplePatchListenerTest {

    @Test
    public void patchesOutsideTheFetchDirectoryAreRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SamplePatchListener listener = new SamplePatchListener(context);

        File outside = new File(context.getCacheDir(), "6.1.0_3.patch");
        outside.createNewFile();
        assertEquals(SamplePatchListener.ERROR_PATCH_NOT_FETCHED, listener.patchCheck(outside.getAbsolutePath(), "x"));

        File dir = new File(context.getFilesDir(), Utils.PATCH_DIR);
        dir.mkdirs();
        File wrongName = new File(dir, "6.1.0_3.apk");
        wrongName.createNewFile();
        assertEquals(SamplePatchListener.ERROR_PATCH_NOT_FETCHED, listener.patchCheck(wrongName.getAbsolutePath(), "x"));

        File sneaky = new File(dir, "../6.1.0_3.patch");
        assertEquals(SamplePatchListener.ERROR_PATCH_NOT_FETCHED, listener.patchCheck(sneaky.getPath(), "x"));
    }
}
