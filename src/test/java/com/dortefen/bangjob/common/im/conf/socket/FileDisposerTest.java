package com.dortefen.bangjob.common.im.conf.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dortefen.bangjob.common.im.conf.media.PathUtils;
import com.dortefen.client.core.utils.MD5Utils;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * A picture picked for sending is shrunk to at most 1280 px on its long side and stored in the
 * chat image folder under the md5 of its bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDisposerTest {

    @Before
    public void setUp() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pictureIsShrunkAndStoredUnderItsMd5() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        Bitmap big = Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String name = FileDisposer.INSTANCE.compressAndCopyImg(picture);

        File stored = new File(PathUtils.getImagePath(name));
        assertTrue(stored.exists());
        assertEquals(name, MD5Utils.getMD5(Files.readAllBytes(stored.toPath())));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(stored.getPath(), options);
        assertTrue(options.outWidth <= 1280 && options.outWidth > 0);
    }
}
