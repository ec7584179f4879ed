package com.dortefen.jobb.information.view.activity;

import com.dortefen.bangjob.StartHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.common.start.HybridMgrTask;
import com.dortefen.bangjob.common.view.actionsheet.JobWebUploadBomPicSheet;
import com.dortefen.bangjob.common.view.activity.JobWebUploadActivity;
import com.dortefen.bangjob.common.webprotocol.UploadImgFunc;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.soundcloud.android.crop.CropImageActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity.WebReqBean;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.vo.protoconfig.CompanyLogoVo;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobCompanyMainActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        server.companyAndAi.setCompanyName("北京好运餐饮有限公司");
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        BackendHost.stop(server);
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The route 'bjob:companyAddress' opens the company page, which shows the company the server keeps. */
    @Test
    public void companyRouteOpensTheCompanyPageFilledFromTheServer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:companyAddress");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(JobCompanyMainActivity.class.getName(), opened.getComponent().getClassName());

        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class, opened).setup().get();
        idle(() -> "北京好运餐饮有限公司".contentEquals(((TextView) page.findViewById(R.id.company_name_tv)).getText()));
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, page.findViewById(R.id.common_error_view).getVisibility());
        assertEquals("北京好运餐饮有限公司", ((TextView) page.findViewById(R.id.company_name_tv)).getText().toString());
        assertEquals("相关品牌", ((TextView) page.findViewById(R.id.company_brand_container).findViewById(R.id.comp_select_title_tv)).getText().toString());
    }

    /** The tip over a new company's page names its first empty row; 去添加 opens that row's choice, and 预览 opens the served preview. */
    @Test
    public void tipsAddOpensTheRowItNames() throws Exception {
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        TextView add = page.findViewById(R.id.company_tips_btn_tv);
        idle(() -> add.isShown());
        assertEquals("去添加", add.getText().toString());
        add.performClick();
        idle(() -> ShadowDialog.getLatestDialog() instanceof JobCompanyScaleDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof JobCompanyScaleDialog && ShadowDialog.getLatestDialog().isShowing());
        page.findViewById(R.id.company_main_right_tv).performClick();
        WebReqBean preview = (WebReqBean) shadowOf(page).getNextStartedActivity().getSerializableExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN");
        try (InputStream in = new URL(server.getUrl() + new URL(preview.url).getPath()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("北京好运餐饮有限公司"));
        }
    }

    /** With a long introduction the address row stands below the screen: the tip's 去添加 scrolls it into view and opens it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lowerRowsScrollIntoView() throws Exception {
        new CompanySaveMainInfoTask(Map.of("companyScale", "{\"scaleId\":1,\"scale\":\"民营\"}", "staffScale", "{\"scaleId\":1,\"scale\":\"1-49人\"}",
                "industryInfo", "[{\"id\":\"1\",\"name\":\"餐饮\"}]", "companyWelfare", "{\"welfare\":\"五险一金,包吃,包住\"}",
                "companySummary", "{\"selected\":\"custom\",\"custom\":\"" + "我们是一家连锁餐饮企业，门店遍布全城。".repeat(20) + "\"}")).method("POST").exec().blockingFirst();
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().visible().get();
        View address = page.findViewById(R.id.company_address_container);
        idle(() -> page.findViewById(R.id.company_tips_btn_tv).isShown());
        assertTrue(top(address) + address.getHeight() > page.getWindow().getDecorView().getHeight());
        page.findViewById(R.id.company_tips_btn_tv).performClick();
        idle(() -> top(address) + address.getHeight() <= page.getWindow().getDecorView().getHeight());
        StartHost.png(page.getWindow().getDecorView(), "target/screens/company-page-address.png");
        assertTrue(top(address) >= top(page.findViewById(R.id.layout_comp_scroll_view)));
        assertTrue(top(address) + address.getHeight() <= page.getWindow().getDecorView().getHeight());
        assertEquals(JobAreaSelectorWithMapActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A load that fails shows the error view; its image asks the server again. */
    @Test
    public void failedLoadShowsTheErrorViewWhoseImageAsksAgain() throws Exception {
        server.stop();
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        View error = page.findViewById(R.id.common_error_view);
        idle(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.layout_comp_base_view).getVisibility());
        error.setVisibility(View.GONE);
        error.findViewById(R.id.no_data_iv).performClick();
        idle(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    /**
     * The company page shows the photos entrance the server offers; its button opens the photos page it names,
     * whose upload button runs the app's upload command: the app's upload page opens with the page's limit.
     */
    @Test
    @Config(shadows = ShadowMiitManager.class, qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosEntranceOpensThePhotosPage() throws Exception {
        Intent upload = uploadPageFromThePhotosEntrance();

        // the upload page shows its add tile under the head bar; a tap on it offers camera and album
        Activity uploadPage = Robolectric.buildActivity(JobWebUploadActivity.class, upload).setup().visible().get();
        idle();
        TextView add = uploadPage.findViewById(com.dortefen.bangjob.R.id.img_up_item_tag_view);
        assertTrue(add.isShown());
        assertTrue(add.getWidth() >= 72 && add.getHeight() >= 72);
        assertFalse(add.getText().toString().isEmpty());
        StartHost.png(uploadPage.getWindow().getDecorView(), "target/screens/upload-photos.png");
        add.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof JobWebUploadBomPicSheet);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }


    /** A photo the album holds shows as a tile on the upload page; its 删除, confirmed, takes the tile away. */
    @Test
    @Config(shadows = ShadowMiitManager.class, qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoTileIsDeleted() throws Exception {
        new CompanySaveMainInfoTask(Map.of("companyImage", "{\"common\":[{\"url\":\"https://pic.example/shop.jpg\"}]}")).method("POST").exec().blockingFirst();
        Activity uploadPage = Robolectric.buildActivity(JobWebUploadActivity.class, uploadPageFromThePhotosEntrance()).setup().visible().get();
        idle();
        RecyclerView tiles = uploadPage.findViewById(com.dortefen.bangjob.R.id.cmmp_img_rv);
        assertEquals(2, tiles.getAdapter().getItemCount());
        StartHost.png(uploadPage.getWindow().getDecorView(), "target/screens/upload-photo-tile.png");
        tiles.getChildAt(0).findViewById(com.dortefen.bangjob.R.id.img_up_item_del_iv).performClick();
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle(() -> tiles.getAdapter().getItemCount() == 1);
        assertEquals(1, tiles.getAdapter().getItemCount());
    }

    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the company page's album entrance, its photos page and the page's upload command: the upload page's start */
    private Intent uploadPageFromThePhotosEntrance() throws Exception {
        ZPRouterInit.INSTANCE.initRouterConfig();
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> "公司相册".contentEquals(((TextView) page.findViewById(R.id.tv_pic_item_title)).getText()));
        assertEquals("公司相册", ((TextView) page.findViewById(R.id.tv_pic_item_title)).getText().toString());
        page.findViewById(R.id.tv_pic_item_btn).performClick();
        idle(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent photos = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("https://app.example/company/photos",
                ((WebReqBean) photos.getSerializableExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN")).url);

        // the app's web engine and page actions, as the app sets them up
        BaseActivity.isLive = true;
        Docker.initModuleGlobalManager();
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        new HybridMgrTask().create(RuntimeEnvironment.getApplication());
        Activity web = Robolectric.buildActivity(CommonWebViewActivity.class, photos).setup().get();
        WebView view = ((RichWebView) web.findViewById(com.dortefen.bangjob.R.id.common_operations_web_view)).getOrignalWebView();
        String html;
        try (InputStream in = new URL(server.getUrl() + "/company/photos").openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // what the page's button runs: zcmMApplication.handleJS(its data-cmd)
        Object bridge = shadowOf(view).getJavascriptInterface("zcmMApplication");
        Method handleJS = bridge.getClass().getMethod("handleJS", String.class);
        handleJS.setAccessible(true);
        handleJS.invoke(bridge, html.replaceAll("(?s).*data-cmd=\"([^\"]+)\".*", "$1").replace("&quot;", "\"").replace("&amp;", "&"));
        idle(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        Intent upload = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(JobWebUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(9, ((UploadImgFunc.Params) upload.getSerializableExtra(JobWebUploadActivity.WEB_LOAD_KEY_EXTRA)).maxCount);
        return upload;
    }

    /** A staff size picked in its dialog and an address from the map picker are saved, and the page shows them again. */
    @Test
    public void editsAreSavedAndShownAgain() throws Exception {
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        TextView staff = page.findViewById(R.id.company_person_scale_container).findViewById(R.id.comp_select_content_tv);
        idle(() -> "北京好运餐饮有限公司".contentEquals(((TextView) page.findViewById(R.id.company_name_tv)).getText()));
        page.findViewById(R.id.company_person_scale_container).performClick();
        idle(() -> ShadowDialog.getLatestDialog() instanceof JobCompanyScaleDialog);
        android.widget.ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.comp_scale_dialog_list);
        options.performItemClick(null, 2, 2);
        idle(() -> "100-499人".contentEquals(staff.getText()));
        assertEquals("100-499人", staff.getText().toString());

        page.findViewById(R.id.company_address_container).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(JobAreaSelectorWithMapActivity.class.getName(), picker.getComponent().getClassName());
        JobAreaVo place = new JobAreaVo();
        place.cityId = 1;
        place.cityName = "北京";
        place.address = "朝阳区建国路88号";
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("resultVo", place));
        TextView address = page.findViewById(R.id.company_address_container).findViewById(R.id.comp_select_content_tv);
        idle(() -> "朝阳区建国路88号".contentEquals(address.getText()));
        assertEquals("朝阳区建国路88号", address.getText().toString());
        assertEquals("100-499人", ((Map<?, ?>) server.companyAndAi.companyPage().get("staffScale")).get("scale"));
    }

    /** 从相册选择 on a company without a logo: the picture is cropped to a square, and the overview's 保存 uploads it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumLogoIsCroppedAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> "北京好运餐饮有限公司".contentEquals(((TextView) page.findViewById(R.id.company_name_tv)).getText()));
        page.findViewById(R.id.company_logo_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.im_alert_positive).performClick();
        idle(() -> shadowOf(page).peekNextStartedActivity() != null);
        java.util.ArrayList<String> album = new java.util.ArrayList<>(java.util.List.of(picked.getPath()));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("dataList", album));
        idle(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent crop = shadowOf(page).getNextStartedActivity();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().visible().get();
        idle();
        cropper.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        idle(cropper::isFinishing);
        shadowOf(page).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle(() -> shadowOf(page).peekNextStartedActivity() != null);
        JobCompLogoOverviewActivity overview = Robolectric.buildActivity(JobCompLogoOverviewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        overview.findViewById(R.id.btn_title_save).performClick();
        idle(overview::isFinishing);
        assertEquals(1, server.pictures().size());
    }

    /** The logo picked on the company page is uploaded to the picture server and saved on the company. */
    @Test
    public void pickedLogoIsUploadedAndSaved() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CompanyLogoVo logo = new CompanyLogoVo();
        logo.setUrl(picked.getPath());
        logo.setDomain("");
        JobCompLogoOverviewActivity overview = Robolectric.buildActivity(JobCompLogoOverviewActivity.class,
                new Intent().putExtra("key_logo_data", logo)).setup().get();
        overview.findViewById(R.id.btn_title_save).performClick();
        idle(overview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(overview).getResultCode());
        String saved = (String) ((Map<?, ?>) server.companyAndAi.companyPage().get("companyLogo")).get("url");
        assertEquals(1, server.pictures().size());
        assertTrue(saved, server.pictures().keySet().iterator().next().endsWith(saved));
    }
}
