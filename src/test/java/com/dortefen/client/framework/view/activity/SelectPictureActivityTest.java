package com.dortefen.client.framework.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.StartHost;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.audit.view.activity.ZPBAuditUnderAppTest;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The album the company photo upload opens (up to nine pictures), on the device's pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectPictureActivityTest {
    private static final List<String> PATHS = new ArrayList<>();
    private boolean wasLive;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wasLive = BaseActivity.isLive;
        BaseActivity.isLive = true;
        PATHS.clear();
        for (int i = 0; i < 4; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo" + i + ".png");
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PATHS.add(photo.getPath());
        }
        // the device's picture store: the pictures written above, no thumbnails
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ZPBAuditUnderAppTest.Pictures(PATHS.toArray(new String[0])));
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = wasLive;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** the album as the upload page opens it */
    private static SelectPictureActivity open() throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putInt("SIZE", 9);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class).putExtras(extras);
        SelectPictureActivity page = Robolectric.buildActivity(SelectPictureActivity.class, start).setup().visible().get();
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        await(() -> grid.getAdapter().getCount() == PATHS.size());
        return page;
    }

    /** the pictures stand three a row, each a third of the width */
    @Test
    public void picturesStandThreeARow() throws Exception {
        SelectPictureActivity page = open();
        GridView grid = page.findViewById(R.id.select_picture_grid_view);
        StartHost.png(page.getWindow().getDecorView(), "target/screens/company-album.png");
        assertEquals(4, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() >= grid.getChildAt(0).getBottom());
    }

    /** the head bar's left button opens the folder list, whose 返回 leads back to the album */
    @Test
    public void folderListGoesBack() throws Exception {
        SelectPictureActivity page = open();
        page.findViewById(R.id.head_bar_left_button).performClick();
        Intent folders = shadowOf(page).getNextStartedActivity();
        SelectPictureFolderActivity list = Robolectric.buildActivity(SelectPictureFolderActivity.class, folders).setup().visible().get();
        await(() -> ((ListView) list.findViewById(R.id.select_picture_folder_list)).getAdapter().getCount() > 0);
        StartHost.png(list.getWindow().getDecorView(), "target/screens/company-album-folders.png");
        list.findViewById(R.id.head_bar_left_button).performClick();
        assertTrue(list.isFinishing());
        assertFalse(page.isFinishing());
    }
}
