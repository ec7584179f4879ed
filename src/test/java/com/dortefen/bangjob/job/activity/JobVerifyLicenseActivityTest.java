package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.StartHost;
import com.dortefen.bangjob.common.view.activity.SelectPictureActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sun.net.httpserver.HttpServer;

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
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Company verification by business licence: the employer adds a photo of the licence, the page
 * uploads it and reads the licence's fields from it (OCR), and the employer sends them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobVerifyLicenseActivityTest {
    private HttpServer server;
    private String backendUrl;
    private boolean wasLive;
    /** the query of the last request, by the last part of its path ("" for the upload) */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        wasLive = App.isLive;
        App.isLive = true;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String op = path.substring(path.lastIndexOf('/') + 1);
            String query = exchange.getRequestURI().getRawQuery();
            requests.put(op, query == null ? "" : URLDecoder.decode(query, "UTF-8"));
            exchange.getRequestBody().readAllBytes();
            String reply = op.isEmpty() ? "licence1.jpg"
                    : op.equals("buslicauthocr") ? "{\"resultcode\":1,\"resultmsg\":\"\",\"result\":{\"regnum\":\"91110108MA01ABCD2X\","
                    + "\"company\":\"北京星河科技有限公司\",\"legal\":\"张三\",\"endtime\":\"2035年05月09日\",\"city\":\"北京\",\"cityId\":\"1\"}}"
                    : "{\"resultcode\":0,\"resultmsg\":\"已提交审核\",\"result\":{}}";
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        backendUrl = System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (backendUrl == null) {
            System.clearProperty(BackendUrl.PROPERTY);
        } else {
            System.setProperty(BackendUrl.PROPERTY, backendUrl);
        }
        App.isLive = wasLive;
        server.stop(0);
    }

    @Test
    public void aLicencePhotoIsReadAndItsFieldsAreSent() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobVerifyLicenseActivity.class)
                .putExtra(JobVerifyLicenseActivity.RESULT_TYPE, JobVerifyLicenseActivity.RESULT_AUTH);
        JobVerifyLicenseActivity page = Robolectric.buildActivity(JobVerifyLicenseActivity.class, start).setup().get();

        pickPhoto(page, 1000, 1200);

        EditText company = page.findViewById(R.id.company_name_txt);
        await(() -> company.getText().length() > 0);
        assertEquals("91110108MA01ABCD2X", ((EditText) page.findViewById(R.id.register_num_text)).getText().toString());
        assertEquals("北京", ((TextView) page.findViewById(R.id.spot_city_txt)).getText().toString());

        page.findViewById(R.id.next_step_publish).performClick();
        await(() -> requests.containsKey("submitbuslicauth"));
        String sent = requests.get("submitbuslicauth");
        assertTrue(sent, sent.contains("corpName=北京星河科技有限公司") && sent.contains("legalPerson=张三")
                && sent.contains("cityid=1") && sent.contains("endDateTime=2035-05-09")
                && sent.contains("picurl=https://nocdn.images.example/enterprise/license/licence1.jpg"));
        // the server's answer shows; confirming it leads on to the verification page
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已提交审核") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(JobAuthenticationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhotoTooSmallIsFlaggedAndNotRead() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobVerifyLicenseActivity.class)
                .putExtra(JobVerifyLicenseActivity.RESULT_TYPE, JobVerifyLicenseActivity.RESULT_SUBMIT);
        JobVerifyLicenseActivity page = Robolectric.buildActivity(JobVerifyLicenseActivity.class, start).setup().get();
        pickPhoto(page, 600, 800);

        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消") != null);
        // keeping the small photo shows the form to fill by hand; the photo is not read
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.licence_info_layout).getVisibility());
        assertTrue(requests.containsKey(""));
        assertFalse(requests.containsKey("buslicauthocr"));
    }

    @Test
    public void aPhotoDeletedInThePreviewIsNotSent() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobVerifyLicenseActivity.class)
                .putExtra(JobVerifyLicenseActivity.RESULT_TYPE, JobVerifyLicenseActivity.RESULT_AUTH);
        JobVerifyLicenseActivity page = Robolectric.buildActivity(JobVerifyLicenseActivity.class, start).setup().get();
        pickPhoto(page, 1000, 1200);
        EditText company = page.findViewById(R.id.company_name_txt);
        await(() -> company.getText().length() > 0);

        // tapping the photo opens it full screen over the page, where it can be deleted
        GridView grid = page.findViewById(R.id.job_select_grid);
        grid.performItemClick(null, 0, 0);
        await(() -> find(page.getWindow().getDecorView(), "删除") != null);
        find(page.getWindow().getDecorView(), "删除").performClick();
        await(() -> find(page.getWindow().getDecorView(), "删除") == null);
        assertEquals(1, grid.getAdapter().getCount());

        page.findViewById(R.id.next_step_publish).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(requests.containsKey("submitbuslicauth"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTermPickerShowsItsDates() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobVerifyLicenseActivity.class)
                .putExtra(JobVerifyLicenseActivity.RESULT_TYPE, JobVerifyLicenseActivity.RESULT_SUBMIT);
        JobVerifyLicenseActivity page = Robolectric.buildActivity(JobVerifyLicenseActivity.class, start).setup().get();
        pickPhoto(page, 600, 800);
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();

        page.findViewById(R.id.term_of_operation_end).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        StartHost.png(picker.getWindow().getDecorView(), "target/screens/licence_term_picker.png");
        // the wheel's middle row, today's day, shows inside the wheel under its two filler rows
        ViewGroup days = picker.findViewById(R.id.thirdDataWheel);
        TextView today = (TextView) days.getChildAt(2);
        assertTrue(today.getText().toString().endsWith("日"));
        assertTrue(today.isShown() && today.getHeight() > 0 && today.getBottom() <= days.getHeight());
    }

    /** the photo area offers camera or album; the album returns a photo of the given size */
    private static void pickPhoto(JobVerifyLicenseActivity page, int width, int height) throws Exception {
        page.findViewById(R.id.upload_licence_pic).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(com.dortefen.bangbang.uicomponents.R.id.pic_actionsheet_album).performClick();
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), album.getComponent().getClassName());
        File photo = File.createTempFile("licence", ".jpg");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(page).receiveResult(album, 51201, new Intent().putExtra("dataList", picked));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }
}
