package com.dortefen.client.module.video.live.activity;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import backend.BackendServer;
import livepush.LivePushServer;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.live.LiveManager;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.adapter.MyLiveAdapter;
import com.dortefen.client.module.video.live.dialog.LiveSettingAndJobListDialog;
import com.dortefen.client.module.video.live.fragment.LiveCreateFragment;
import com.dortefen.client.module.video.live.fragment.LiveFinishFragment;
import com.dortefen.client.module.video.live.fragment.LiveInteractFragment;
import com.dortefen.client.module.video.live.task.LiveBookingTask;
import com.dortefen.client.module.video.live.vo.ResultStatusVo;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.zenvelor.pushrequest.api.WLiveRequestKit;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * A recruiter goes live: the live entry checks the auth guide and opens the anchor page by its
 * route; the create page's start, the live settings (title and a job) and the countdown lead to
 * the live room, where viewers' comments show; ending the live shows the session's results (its
 * viewer count opens the viewers), and from there the recruiter's lives. The backend stand-in keeps
 * the lives; a viewer joins the room and comments through the live push server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class LiveAnchorFlowTest {
    private BackendServer backend;
    private LivePushServer push;
    private String job;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        ServiceProvider.attach(app);
        Docker.attach(app);
        // the app's modules, as App starts them: the share panel is the share module's
        DockerInitialiser.init(app);
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(app);
        }
        ARouter.init(app);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        backend = new BackendServer(0).start();
        backend.setVerified(true);
        job = backend.postJob("收银员", "北京", "5000");
        post(backend.getUrl() + "/setcompanyinfo", "contact=" + URLEncoder.encode("王经理", "UTF-8"));
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        push = new LivePushServer(0);
        System.setProperty(WLiveRequestKit.SERVER_SETTING, push.getUrl());
    }

    @After
    public void tearDown() throws Exception {
        // ARouter keeps the application of its first init: the next test inits it afresh
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        System.clearProperty(WLiveRequestKit.SERVER_SETTING);
        RxJavaHooks.reset();
        backend.stop();
        push.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recruiterStartsALiveWithAJobAndSeesItsResultsWhenEnding() throws Exception {
        RxActivity host = Robolectric.buildActivity(RxActivity.class).setup().get();
        new LiveManager().toPusherActivity(host, 0L);
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(LiveAnchorActivity.class.getName(), open.getComponent().getClassName());

        LiveAnchorActivity anchor = Robolectric.buildActivity(LiveAnchorActivity.class, open).setup().get();
        idle();
        assertTrue(page(anchor) instanceof LiveCreateFragment);
        // the protocol box shows on the black page, unticked and ticked (then filled)
        CompoundButton protocol = anchor.findViewById(R.id.cb_protocol);
        StartHost.png(anchor.getWindow().getDecorView(), "target/screens/live-create.png");
        int[] unticked = onBlack(protocol);
        protocol.setChecked(true);
        int[] ticked = onBlack(protocol);
        assertTrue(unticked[0] > 100 && ticked[0] > 100 && unticked[1] != ticked[1]);
        anchor.findViewById(R.id.btn_start_live).performClick();
        idle();

        Dialog settings = shown(LiveSettingAndJobListDialog.class);
        ((EditText) settings.findViewById(R.id.et_live_title)).setText("门店招聘直播");
        RecyclerView jobs = settings.findViewById(R.id.recycler_view);
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 1000);
        jobs.getChildAt(0).performClick();
        settings.findViewById(R.id.btn_confirm).performClick();
        idle();
        Map<String, Object> live = backend.lives().get(0);
        assertEquals("live", live.get("state"));
        assertEquals("门店招聘直播", live.get("title"));
        assertEquals(List.of(job), live.get("jobList"));
        int liveId = (Integer) live.get("liveId");

        // the three-second countdown, then the push starts and the live room shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page(anchor) instanceof LiveInteractFragment);
        assertEquals("王经理", ((TextView) anchor.findViewById(R.id.live_pusher_name)).getText().toString());
        // 分享 opens the share panel over the room
        Fragment room = page(anchor);
        anchor.findViewById(R.id.tv_share).performClick();
        idle();
        assertEquals(1, room.getChildFragmentManager().getFragments().size());

        // a viewer joins the room and comments: the push server hands the comment to the room
        RecyclerView comments = anchor.findViewById(R.id.recycle_view_comment);
        for (int i = 0; i < 750 && push.users("live" + liveId).isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, push.users("live" + liveId).size());
        String viewer = "channel_id=live" + liveId + "&biz=c&source=2&userid=9";
        String nickname = "{\"nickname\":\"小李\"}";
        post(push.getUrl() + "/live/inout/?test=1", viewer + "&status=0&ext_json=" + URLEncoder.encode(nickname, "UTF-8"));
        String comment = new JSONObject().put("message", new JSONObject().put("messageType", 1).put("messageContent", "有夜班吗")
                .put("sender", new JSONObject().put("id", "9").put("biz", "c").put("source", 2).put("extra", nickname))).toString();
        post(push.getUrl() + "/live/comment/push?test=1", viewer + "&message=" + URLEncoder.encode(comment, "UTF-8"));
        String resume = backend.addResume("小李", "收银员", "北京", "5000");
        backend.deliver(resume, job);
        TextView delivered = anchor.findViewById(R.id.live_pusher_deliver_count);
        for (int i = 0; i < 750 && (comments.getAdapter().getItemCount() < 2 || !"投递量：1".contentEquals(delivered.getText())); i++) {
            Thread.sleep(20);
            idle();
        }
        comments.measure(0, 0);
        comments.layout(0, 0, 800, 600);
        assertEquals("投递量：1", delivered.getText().toString());
        assertEquals("小李：有夜班吗", ((TextView) comments.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_comment)).getText().toString());

        anchor.findViewById(R.id.tv_close).performClick();
        click(shown(IMAlert.class), "结束直播");
        idle();
        assertTrue(page(anchor) instanceof LiveFinishFragment);
        assertEquals("ended", backend.lives().get(0).get("state"));
        assertTrue(((TextView) anchor.findViewById(R.id.tv_time)).getText().toString().endsWith("直播时长：00:00"));
        assertEquals("1", ((TextView) anchor.findViewById(R.id.tv_resume_count)).getText().toString());

        // the session's viewer count opens the list of its viewers
        RecyclerView figures = anchor.findViewById(R.id.layout_session_data).findViewById(R.id.recycler_view);
        figures.measure(0, 0);
        figures.layout(0, 0, 1080, 400);
        figures.getLayoutManager().findViewByPosition(0).performClick();
        Intent viewers = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChosenAudienceActivity.class.getName(), viewers.getComponent().getClassName());
        ChosenAudienceActivity audience = Robolectric.buildActivity(ChosenAudienceActivity.class, viewers).setup().get();
        idle();
        assertEquals(1, ((RecyclerView) audience.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // from the results to my lives, by its route
        anchor.findViewById(R.id.btn_to_my_live).performClick();
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyLiveActivity.class.getName(), mine.getComponent().getClassName());
        MyLiveActivity myLive = Robolectric.buildActivity(MyLiveActivity.class, mine).setup().get();
        idle();
        assertEquals("王经理", ((TextView) myLive.findViewById(R.id.tv_anchor_name)).getText().toString());
        RecyclerView lives = sessions(myLive);
        assertEquals(1, lives.getAdapter().getItemCount());
        // the session's figures and their names, in a colour their row shows
        StartHost.png(myLive.getWindow().getDecorView(), "target/screens/my-live.png");
        View cell = ((RecyclerView) lives.getChildAt(0).findViewById(R.id.layout_session_data).findViewById(R.id.recycler_view)).getChildAt(0);
        for (int id : new int[]{R.id.tv_count, R.id.tv_title}) {
            TextView text = cell.findViewById(id);
            assertTrue(Math.abs(luminance(text.getCurrentTextColor()) - luminance(behind(text))) > 100);
        }
        TextView title = cell.findViewById(R.id.tv_title);
        assertEquals("观看人数", title.getText().toString());
        // beside the word on its line, an arrow pointing right (its tip alone at the middle of its right side)
        assertEquals(1, title.getLineCount());
        Drawable arrow = title.getCompoundDrawables()[2];
        Bitmap drawn = Bitmap.createBitmap(arrow.getBounds().width(), arrow.getBounds().height(), Bitmap.Config.ARGB_8888);
        arrow.draw(new Canvas(drawn));
        assertEquals(0, Color.alpha(drawn.getPixel(drawn.getWidth() - 1, 0)));
        assertTrue(Color.alpha(drawn.getPixel(drawn.getWidth() - 1, drawn.getHeight() / 2)) > 0);
        assertTrue(Color.alpha(drawn.getPixel(0, 0)) > 0);
    }


    /** the colour a view is drawn on: the first solid background of it or a parent, else the window's */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        return Color.WHITE;
    }

    /** the box drawn on black: the luminance of its brightest pixel, and the colour in the middle of its mark */
    private static int[] onBlack(CompoundButton box) {
        Bitmap drawn = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.drawColor(Color.BLACK);
        box.draw(canvas);
        int brightest = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                brightest = Math.max(brightest, luminance(drawn.getPixel(x, y)));
            }
        }
        return new int[]{brightest, drawn.getPixel(box.getButtonDrawable().getBounds().centerX(), box.getButtonDrawable().getBounds().centerY())};
    }

    private static int luminance(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /** a booked live opens from its link: the page asks to start it, and starting opens that live */
    @Test
    public void aBookedLiveStartsFromItsLink() throws Exception {
        ResultStatusVo[] booked = new ResultStatusVo[1];
        new LiveBookingTask(System.currentTimeMillis() + 3600_000L, "晚间招聘直播", null, null, List.of(job))
                .exeForObservable().subscribe(vo -> booked[0] = vo);
        idle();
        assertEquals(1, booked[0].status);
        int liveId = (Integer) backend.lives().get(0).get("liveId");

        RxActivity host = Robolectric.buildActivity(RxActivity.class).setup().get();
        new LiveManager().toPusherActivity(host, liveId);
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveAnchorActivity anchor = Robolectric.buildActivity(LiveAnchorActivity.class, open).setup().get();
        idle();
        click(shown(IMAlert.class), "是");
        idle();
        Dialog settings = shown(LiveSettingAndJobListDialog.class);
        ((EditText) settings.findViewById(R.id.et_live_title)).setText("晚间招聘直播");
        RecyclerView jobs = settings.findViewById(R.id.recycler_view);
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 1000);
        jobs.getChildAt(0).performClick();
        settings.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals(1, backend.lives().size());
        assertEquals("live", backend.lives().get(0).get("state"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page(anchor) instanceof LiveInteractFragment);
    }

    /** opened from a booked live's link, the create page is given that live's id */
    @Test
    public void theCreatePageOfABookedLiveHasItsId() throws Exception {
        new LiveBookingTask(System.currentTimeMillis() + 3600_000L, "晚间招聘直播", null, null, List.of(job))
                .exeForObservable().subscribe(vo -> { });
        idle();
        int liveId = (Integer) backend.lives().get(0).get("liveId");

        RxActivity host = Robolectric.buildActivity(RxActivity.class).setup().get();
        new LiveManager().toPusherActivity(host, liveId);
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveAnchorActivity anchor = Robolectric.buildActivity(LiveAnchorActivity.class, open).setup().get();
        idle();
        assertEquals(liveId, page(anchor).getArguments().getLong("key_live_id"));
    }

    /** outside the hours the config allows, starting is refused before any booking check */
    @Test
    public void startingOutsideTheAllowedHoursIsRefused() {
        String later = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 2 * 3600_000L));
        backend.setLiveHours(later, later);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorActivity.class);
        LiveAnchorActivity anchor = Robolectric.buildActivity(LiveAnchorActivity.class, open).setup().get();
        idle();
        ((CompoundButton) anchor.findViewById(R.id.cb_protocol)).setChecked(true);
        anchor.findViewById(R.id.btn_start_live).performClick();
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof LiveSettingAndJobListDialog));
        }
        assertTrue(page(anchor) instanceof LiveCreateFragment);
    }

    private static Fragment page(LiveAnchorActivity anchor) {
        return anchor.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** the list of past sessions (the totals above it are a list too) */
    private static RecyclerView sessions(MyLiveActivity page) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(page.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MyLiveAdapter) {
                return (RecyclerView) v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no session list");
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = d;
            }
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().readAllBytes();
    }

    private static void click(Dialog dialog, String text) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no button " + text);
    }
}
