package com.dortefen.jobb.position.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.StartHost;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The position share page, opened by its entry, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PositionShareActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private Activity open(String positionId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PositionShareEnter.startPositionShare(from, positionId, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PositionShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterShowsThePostedPosition() throws Exception {
        // the company as the company page saves it
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/setcompanyinfo").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("companyName=某饭店&contact=王经理".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        String job = server.postJob("厨师", "北京", "8000元");
        server.job(job).put("welfarestring", "包吃,包住");
        Activity activity = open(job);

        assertEquals("厨师", ((TextView) activity.findViewById(R.id.tv_position_name)).getText().toString());
        assertEquals("8000元", ((TextView) activity.findViewById(R.id.tv_salary)).getText().toString());
        assertEquals("包吃·包住", ((TextView) activity.findViewById(R.id.rv_position_tag)).getText().toString());
        assertEquals("某饭店", ((TextView) activity.findViewById(R.id.tv_recruitment)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rab_poster)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.rab_ai_interview).getVisibility());
        assertTrue(!activity.isFinishing());
        // the share row's three targets carry their words
        assertEquals("微信好友", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_share_weixin)).getChildAt(0)).getText().toString());
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/position_share.png");
        // the 链接 card stands below the back mark as the poster does
        activity.findViewById(R.id.rab_link).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/position_share_link.png");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_graphic).getVisibility());
        assertEquals(52, activity.findViewById(R.id.rv_graphic).getTop()); // 26dp
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterTabSavesThePosterOnItsCover() throws Exception {
        JvmImageShadows.frescoOnJvm(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.ALL_STORAGE);
        Activity activity = open(server.postJob("厨师", "北京", "8000元"));
        SimpleDraweeView cover = activity.findViewById(R.id.sim_graphic_background);
        for (int id : new int[] {R.id.sim_graphic_background, R.id.sim_brand_logo, R.id.sim_barcode}) {
            // Robolectric leaves the window's visibility GONE: each picture hears that it shows, as Android tells it
            ((SimpleDraweeView) activity.findViewById(id)).onVisibilityAggregated(true);
        }
        // the cover arrives, and fades in from its first draw
        for (int i = 0; i < 300 && !cover.getHierarchy().hasImage(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/position_share_poster.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartHost.png(activity.getWindow().getDecorView(), "target/screens/position_share_poster.png");

        activity.findViewById(R.id.ll_share_save_local).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(872, shadowOf(activity).getResultIntent().getIntExtra("share_result", 0));

        // 换一换 (a 40dp tap area) moves to the next cover and its line
        View change = activity.findViewById(R.id.tv_change);
        assertTrue(change.getHeight() >= 80);
        change.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京好工作", ((TextView) activity.findViewById(R.id.tv_pic_slogan)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterCoverShowsTodaysDateAtItsRight() {
        Activity activity = open(server.postJob("厨师", "北京", "8000元"));

        View poster = activity.findViewById(R.id.rv_poster);
        View date = activity.findViewById(R.id.date_display_view);
        TextView day = activity.findViewById(R.id.tv_day);
        TextView monthYear = activity.findViewById(R.id.tv_month_year);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        // the date stands at the cover's right, its longest line inside the cover's edge
        assertEquals(activity.findViewById(R.id.sim_graphic_background).getRight(), date.getRight());
        assertTrue(date.getLeft() + monthYear.getRight() < poster.getWidth());
        // the day's number is drawn on the poster as it is saved
        Bitmap saved = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(saved));
        int dark = 0;
        for (int x = date.getLeft() + day.getLeft(); x < date.getLeft() + day.getRight(); x++) {
            for (int y = date.getTop() + day.getTop(); y < date.getTop() + day.getBottom(); y++) {
                dark += Color.red(saved.getPixel(x, y)) < 0x80 ? 1 : 0;
            }
        }
        assertTrue(dark > 0);
    }

    @Test
    public void aiInterviewTabIsChosenFirstWhenTheAccountHasIt() {
        server.setAiInterview(true);
        Activity activity = open(server.postJob("厨师", "北京", "8000元"));

        assertTrue(((RadioButton) activity.findViewById(R.id.rab_ai_interview)).isChecked());
        assertEquals("AI面试 厨师", ((TextView) activity.findViewById(R.id.tv_ai_interview_position_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rab_poster).getVisibility());
    }

    @Test
    public void anUnknownPositionFinishesWithShareFailure() {
        Activity activity = open("42");

        assertTrue(activity.isFinishing());
        assertEquals(874, shadowOf(activity).getResultIntent().getIntExtra("share_result", 0));
    }

    @Test
    public void missingPositionIdFinishesAtOnce() {
        Activity activity = open(null);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
