package com.dortefen.client.module.video.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.video.R;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.activity.video.activity.CutVideoActivity;
import com.dortefen.jobb.information.view.activity.video.activity.EditorVideoActivity;
import com.dortefen.jobb.information.view.activity.video.activity.VideoPickerActivity;
import com.dortefen.jobb.information.view.activity.video.activity.VideoPickerActivityTest;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialogTest;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Company videos: add → album → trim → edit → upload; the published video joins the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class})
public class CompanyVideoPublishFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoopbackServer loopback;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(app);
        Docker.attach(app);
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(app);
        }
        ARouter.init(app);
        loopback = new LoopbackServer();
        LoopbackServer.registerIfFree(ZpBInfoProxy.class, JobCompanyScaleDialogTest.QuietInfoProxy.class);
        // the program's own request signer: it names the command (cmd) that the backend routes by
        TestServices.restore(IZpEncryptGenerator.class);
        backend = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(backend.getPort());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 200000, 200000);
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseActivity.isLive = false;
        backend.stop();
        loopback.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void editedAlbumVideoIsUploadedPublishedAndListed() throws Exception {
        File clip = new File(app.getCacheDir(), "a.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[200 * 1024]);
        }
        VideoPickerActivityTest.videoPath = clip.getPath();
        Robolectric.buildContentProvider(VideoPickerActivityTest.Media.class).create(MediaStore.AUTHORITY);

        ARouter.getInstance().build("/video/company_video_home").navigation();
        JobCompanyVideoListsActivity page = Robolectric.buildActivity(JobCompanyVideoListsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView videos = page.findViewById(R.id.recycler_view);
        await(() -> laidOut(videos).getChildCount() == 1);
        videos.getChildAt(0).performClick();
        IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();

        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class, pick.intent).setup().get();
        RecyclerView album = picker.findViewById(com.dortefen.jobb.information.R.id.recycle_view);
        await(() -> laidOut(album).getChildCount() == 1);
        album.getChildAt(0).performClick();
        IntentForResult cut = shadowOf(picker).getNextStartedActivityForResult();

        CutVideoActivity trim = Robolectric.buildActivity(CutVideoActivity.class, cut.intent).setup().get();
        trim.findViewById(com.dortefen.jobb.information.R.id.stv_right).performClick();
        await(trim::isFinishing);
        Intent edit = shadowOf(trim).getNextStartedActivity();
        String trimmed = edit.getStringExtra("resource_cutter_video_path");
        assertEquals(clip.length(), new File(trimmed).length());

        // what the device's decoder reads from the trimmed clip: its size and first frame
        ShadowMediaMetadataRetriever.addMetadata(trimmed, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(trimmed, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "72");
        ShadowMediaMetadataRetriever.addMetadata(trimmed, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "128");
        ShadowMediaMetadataRetriever.addMetadata(trimmed, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addFrame(trimmed, 0, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        EditorVideoActivity editor = Robolectric.buildActivity(EditorVideoActivity.class, edit).setup().get();
        editor.findViewById(com.dortefen.jobb.information.R.id.stv_right).performClick();
        await(editor::isFinishing);

        // the trim page forwarded its result: the editor answers the picker, which answers the list
        shadowOf(picker).receiveResult(cut.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(page).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> videos.getAdapter().getItemCount() == 2);

        assertEquals(2, videos.getAdapter().getItemCount());
        List<Map<String, Object>> published = backend.companyVideos();
        assertEquals(1, published.size());
        assertTrue(published.toString(), ((String) published.get(0).get("videoUrl")).startsWith(backend.getUrl() + "/wos/video/v"));
        assertTrue(published.toString(), ((String) published.get(0).get("preview")).startsWith(backend.getUrl() + "/wos/picture/p"));
        // the file storage serves the uploaded cover back, so the list shows it
        try (java.io.InputStream cover = new java.net.URL((String) published.get(0).get("preview")).openStream()) {
            assertTrue(cover.readAllBytes().length > 0);
        }
    }
}
