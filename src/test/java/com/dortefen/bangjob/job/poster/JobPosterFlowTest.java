package com.dortefen.bangjob.job.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.utils.JvmImageShadows;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.share.wxapi.WXEntryActivity;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A position poster: its link opens the templates, each with its picture; a template opens the editor with the job it was made for on the poster, the preview shows it with its QR code, share opens the share page with the saved poster filling the page below its buttons, and WeChat's answer to its share closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class, JvmImageShadows.ReusingBitmapFactory.class,
        JvmImageShadows.FileImagesMedia.class})
public class JobPosterFlowTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset();
        ServiceProvider.attach(app);
        Docker.attach(app);
        BaseActivity.isLive = true;
        JvmImageShadows.frescoOnJvm(app);
        ARouter.init(app);
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    @Test
    public void posterLinkLeadsToASharedPosterWithTheJobAndItsQrCode() throws Exception {
        backend.postJob("店长", "上海", "9000");
        String job = backend.postJob("收银员", "北京", "5000");
        // as the older publish form posts them: the head count and the ids of the education and experience lists
        backend.job(job).putAll(Map.of("personnumber", "3", "eduid", "4", "experienceid", "3"));
        RecyclerView grid = templates(job);
        // each template shows its own picture
        int[] colours = new int[2];
        for (int i = 0; i < 2; i++) {
            SimpleDraweeView picture = grid.getLayoutManager().findViewByPosition(i).findViewById(R.id.img_poster);
            picture.onVisibilityAggregated(true);
            until(() -> picture.getHierarchy().hasImage());
            assertTrue(picture.getHierarchy().hasImage());
            Bitmap shown = bitmap(picture);
            colours[i] = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        }
        assertTrue(colours[0] != colours[1]);
        JobPosterEditActivity editor = editor(grid);
        TextView title = editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_title);
        assertEquals("收银员", title.getText().toString());
        assertEquals("5000", ((TextView) editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_salary)).getText().toString());
        assertEquals("招3人 | 中专 | 1-2年", ((TextView) editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_desc)).getText().toString());
        // the job lies over the template on the first screen, above preview and share, which are there to tap
        int[] job0 = new int[2];
        editor.findViewById(R.id.layout_job_poster_job_0).getLocationInWindow(job0);
        assertTrue(job0[1] < editor.findViewById(R.id.layout_share).getTop());
        assertTrue(editor.findViewById(R.id.txt_preview).getWidth() > 0 && editor.findViewById(R.id.txt_share).getWidth() > 0);
        // the two templates' small items lie side by side in the strip
        RecyclerView strip = editor.findViewById(R.id.template_recycler_view);
        assertTrue(strip.getChildCount() == 2 && strip.getChildAt(1).getRight() <= strip.getWidth());

        editor.findViewById(R.id.txt_preview).performClick();
        JobPosterPreviewActivity preview = Robolectric.buildActivity(JobPosterPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("收银员", ((TextView) preview.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_title)).getText().toString());
        assertTrue(preview.findViewById(R.id.layout_job_poster_job_0).getHeight() > 0);
        // the backend's QR image of the job arrives through Fresco and shows on the poster
        ImageView previewQr = preview.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.img_poster_qr);
        until(() -> previewQr.getDrawable() != null);
        assertEquals(BackendServer.jobLink(job), qrText(previewQr));

        // share: once the QR images are bound, the poster is saved and the share page opens with it
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        editor.findViewById(R.id.txt_share).performClick();
        until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(BackendServer.jobLink(job), qrText(editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.img_poster_qr)));
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(JobPosterShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(job, share.getStringExtra(JobPosterShareActivity.EXTRA_INFO_IDS));
        assertTrue(new File(share.getStringExtra(JobPosterShareActivity.EXTRA_IMAGE_PATH)).length() > 0);
        JobPosterShareActivity sharePage = Robolectric.buildActivity(JobPosterShareActivity.class, share).setup().get();
        assertFalse(sharePage.isFinishing());
        // the preview takes the page's height below the buttons and close mark, centred
        idle();
        View poster = sharePage.findViewById(R.id.img_poster);
        ViewGroup page = (ViewGroup) poster.getParent();
        assertEquals(page.getHeight() - sharePage.findViewById(R.id.img_close).getBottom(), poster.getHeight());
        assertTrue(poster.getWidth() > 0 && Math.abs(poster.getLeft() + poster.getRight() - page.getWidth()) <= 1);
        // the two share words stand apart, each a finger-size target
        TextView wx = sharePage.findViewById(R.id.btn_share_weixin);
        TextView moments = sharePage.findViewById(R.id.btn_share_weixin_zone);
        float dp = wx.getResources().getDisplayMetrics().density;
        assertTrue(moments.getLeft() + moments.getTotalPaddingLeft() - wx.getRight() + wx.getTotalPaddingRight() >= 16 * dp && wx.getHeight() >= 40 * dp);
        // the head bar's right button, which the page sets no word for, takes no room
        assertEquals(0, sharePage.findViewById(R.id.head_bar_right_button).getWidth());

        // WeChat is not on this machine: the page says so
        sharePage.findViewById(R.id.btn_share_weixin).performClick();
        idle();
        assertEquals(sharePage.getString(R.string.not_install_or_support_current_wx_login), toast());
        // WeChat answers a share at the app's WeChat entry, which hands it to the page: the share is
        // recorded (no award) and the page closes
        Intent answer = weChatAnswer();
        assertEquals(WXEntryActivity.class.getName(), sharePage.getPackageManager().resolveActivity(answer, 0).activityInfo.targetActivity);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        until(sharePage::isFinishing);
        assertTrue(sharePage.isFinishing());
    }

    @Test
    public void aNumberFormJobsPosterCardShowsItsText() throws Exception {
        String job = backend.postJob("厨师", "北京", "6000");
        // as the number form posts it: the job's text under content
        backend.job(job).put("content", "负责后厨日常烹饪");
        JobPosterEditActivity editor = editor(templates(job));
        TextView requirement = editor.findViewById(R.id.layout_job_poster_job_0).findViewById(R.id.txt_requirement);
        assertEquals("职位要求：负责后厨日常烹饪", requirement.getText().toString());
    }

    /** the job's poster link opens the templates: two and the closing 更多 */
    private static RecyclerView templates(String job) throws Exception {
        ZPRouter.jump(Robolectric.buildActivity(Activity.class).setup().get(), "bjob_job_poster_share", "{\"id\":\"" + job + "\"}");
        idle();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobPosterTemplateActivity.class.getName(), open.getComponent().getClassName());

        JobPosterTemplateActivity templates = Robolectric.buildActivity(JobPosterTemplateActivity.class, open).setup().get();
        idle();
        RecyclerView grid = templates.findViewById(R.id.recycle_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1600);
        assertEquals(3, grid.getAdapter().getItemCount());
        return grid;
    }

    /** a tap on the first template opens the editor */
    private static JobPosterEditActivity editor(RecyclerView grid) throws Exception {
        grid.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobPosterEditActivity.class.getName(), edit.getComponent().getClassName());
        JobPosterEditActivity editor = Robolectric.buildActivity(JobPosterEditActivity.class, edit).setup().get();
        idle();
        return editor;
    }

    /** the picture Fresco shows in the view: its hierarchy's actual image layer */
    private static Bitmap bitmap(SimpleDraweeView view) {
        Drawable d = ((ArrayDrawable) ((DrawableParent) view.getHierarchy().getTopLevelDrawable()).getDrawable()).getDrawable(2);
        while (d instanceof DrawableParent) {
            d = ((DrawableParent) d).getDrawable();
        }
        return ((BitmapDrawable) d).getBitmap();
    }

    /** WeChat's answer to a sent message (errCode 0), as its SDK reads it */
    private static Intent weChatAnswer() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.dortefen.bangjob.wxapi.WXEntryActivity").putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", 2)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    private static String toast() {
        WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View text = views.isEmpty() ? null : ((ViewGroup) views.get(views.size() - 1)).getChildAt(0);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    private static String qrText(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        LuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
