package com.dortefen.bangjob.job.authentication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationFailedResultActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationSuccessResultActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationingActivity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.CertifyWebActivity;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.logic.national.NationalInternetIdentityActivity;
import com.dortefen.certify.out.BusinessLicenseCameraActivity;
import com.dortefen.certify.out.CameraAndPhotoActivity;
import com.dortefen.certify.util.FileUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import certifyserver.CertifyServer;

/**
 * Certification started from the app (JobAuthenticationHelper) through the certify SDK's page and
 * its native steps (photo upload for recognition, face, national identity) back to the app's
 * result listener. The test plays the certify page, calling the page bridge as its script would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobCertifyFlowTest {
    public static class Host extends BaseActivity {
    }

    private CertifyServer server;
    private Host host;
    private Intent pageIntent;
    private CertifyWebActivity page;
    private final int[] appResult = {Integer.MIN_VALUE};

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        server = new CertifyServer(0);
        System.setProperty(CertifyApp.SERVER_SETTING, server.getUrl());
        PassportCommonBean user = new PassportCommonBean();
        user.setPpu("ppu1");
        user.setUserId("7");
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).saveLogin(user);
    }

    @After
    public void tearDown() {
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        System.clearProperty(CertifyApp.SERVER_SETTING);
        server.stop();
        BaseActivity.isLive = false;
    }

    private void start(CertifyItem item) {
        host = Robolectric.buildActivity(Host.class).setup().get();
        JobAuthenticationHelper.startCertify(host, item, null, (code, data) -> appResult[0] = code);
        openPage();
    }

    private void openPage() {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        pageIntent = started.intent;
        shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(CertifyWebActivity.class, pageIntent).setup().get();
        WebView web = (WebView) shadowOf(page).getContentView();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.getUrl()));
    }

    /** Calls the page bridge the way the certify page's script does. */
    private void bridge(String method, Object... args) throws Exception {
        Object bridge = shadowOf((WebView) shadowOf(page).getContentView()).getJavascriptInterface("CertifyBridge");
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        }
        throw new AssertionError(method);
    }

    private String awaitPageCallback(String action) throws InterruptedException {
        return awaitPageCallback(action, "");
    }

    private String awaitPageCallback(String action, String part) throws InterruptedException {
        WebView web = (WebView) shadowOf(page).getContentView();
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadowOf(web).getLastEvaluatedJavascript();
            if (js != null && js.contains("'" + action + "'") && js.contains(part)) {
                return js;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + action + " answer for the page");
    }

    /** The page ends certification; its result goes back to the app as the system would. */
    private void pageFinishes(int code) throws Exception {
        bridge("finishCertify", code);
        assertTrue(page.isFinishing());
        shadowOf(host).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void licencePhotoIsUploadedForRecognitionAndReviewOpensTheAuthenticatingPage() throws Exception {
        start(CertifyItem.LICENSE);
        bridge("takePhoto", "album", "license");
        ShadowActivity.IntentForResult photo = shadowOf(page).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(CameraAndPhotoActivity.class, photo.intent).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the album of the user's own photos, in shared storage
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        File picture = FileUtils.createDiskFile(picker, "picked.jpg");
        byte[] bytes = "licence picture".getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), bytes);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(401, shadowOf(picker).getResultCode());
        shadowOf(page).receiveResult(photo.intent, 401, shadowOf(picker).getResultIntent());

        String answer = awaitPageCallback("photo");
        assertTrue(answer, answer.contains("\\\"size\\\":" + bytes.length));
        assertArrayEquals(bytes, server.picture("license"));

        pageFinishes(ErrorCode.CERTIFING.getCode());
        assertEquals(ErrorCode.CERTIFING.getCode(), appResult[0]);
        resultPage(AuthenticationingActivity.class, R.id.bottom_btn, "licence-reviewing");
    }

    /** A licence certification that ends passed or refused opens its result page, whose button closes it. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void licenceCertificationEndOpensItsResultPage() throws Exception {
        start(CertifyItem.LICENSE);
        pageFinishes(ErrorCode.SUCCESS.getCode());
        resultPage(AuthenticationSuccessResultActivity.class, R.id.bottom_btn, "licence-passed");
        start(CertifyItem.LICENSE);
        pageFinishes(ErrorCode.FAILED.getCode());
        resultPage(AuthenticationFailedResultActivity.class, R.id.tv_return, "licence-refused");
    }

    /** opens the page the app started, checks its button shows a word at a finger's size under the page's title, saves a PNG and taps it */
    private void resultPage(Class<? extends Activity> kind, int button, String name) throws Exception {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(kind.getName(), started.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(kind, started).setup().visible().get();
        TextView close = result.findViewById(button);
        assertTrue(close.isShown() && close.getHeight() >= 72 && close.getWidth() >= 200);
        assertEquals("返回", close.getText().toString());
        View screen = result.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        close.performClick();
        assertTrue(result.isFinishing());
        // the tap's debounce lets taps through again once the main thread runs
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void legalPersonCardShotWithTheCameraIsUploadedAndSuccessCommitsNoPage() throws Exception {
        start(CertifyItem.LegalAuth);
        bridge("takePhoto", "camera", "idcard");
        ShadowActivity.IntentForResult photo = shadowOf(page).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(CameraAndPhotoActivity.class, photo.intent).setup().get();
        ShadowActivity.IntentForResult cameraPage = shadowOf(chooser).getNextStartedActivityForResult();
        Activity camera = Robolectric.buildActivity(BusinessLicenseCameraActivity.class, cameraPage.intent).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(chooser).receiveResult(cameraPage.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertEquals(401, shadowOf(chooser).getResultCode());
        shadowOf(page).receiveResult(photo.intent, 401, shadowOf(chooser).getResultIntent());

        assertTrue(awaitPageCallback("photo").contains("idcard"));
        assertTrue(server.picture("idcard").length > 0);

        pageFinishes(ErrorCode.SUCCESS.getCode());
        assertEquals(ErrorCode.SUCCESS.getCode(), appResult[0]);
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().startsWith(AuthenticationingActivity.class.getPackage().getName()));
        }
    }

    @Test
    public void photoUploadFailureAndPickerCancelReachThePage() throws Exception {
        start(CertifyItem.LICENSE);
        bridge("takePhoto", "album", "license");
        ShadowActivity.IntentForResult photo = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(photo.intent, Activity.RESULT_CANCELED, null);
        assertTrue(awaitPageCallback("photo").contains("cancel"));

        System.setProperty(CertifyApp.SERVER_SETTING, "http://127.0.0.1:9");
        File picture = FileUtils.createDiskFile(page, "picked.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2});
        bridge("takePhoto", "album", "license");
        photo = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(photo.intent, 401, new Intent().putExtra("Uri", Uri.fromFile(picture).toString()));
        assertTrue(awaitPageCallback("photo", "Failed to connect").contains("code\\\":-1"));
    }

    @Test
    public void webPageStartGetsTheStatusTextBack() throws Exception {
        host = Robolectric.buildActivity(Host.class).setup().get();
        String[] status = new String[1];
        JobAuthenticationHelper.startCertify(host, "REALNAME", null, "app1", null, (code, msg) -> {
            appResult[0] = code;
            status[0] = msg;
        });
        openPage();
        assertTrue(shadowOf((WebView) shadowOf(page).getContentView()).getLastLoadedUrl().contains("appid=app1"));

        pageFinishes(ErrorCode.CERTIFING.getCode());
        assertEquals(ErrorCode.CERTIFING.getCode(), appResult[0]);
        assertEquals("certifing", status[0]);
    }

    @Test
    public void realNameFaceRefusedByTheFaceServiceEndsAsFailed() throws Exception {
        start(CertifyItem.REALNAME);
        File marker = FileUtils.createDiskFile(page, "CertifyBaiduFaceRes1.0.1/validation-resources.txt");
        marker.getParentFile().mkdirs();
        Files.write(marker.toPath(), new byte[]{1});

        bridge("startFace", "baidu", "charge1");
        assertTrue(awaitPageCallback("face").contains("not available"));

        pageFinishes(ErrorCode.FAILED.getCode());
        assertEquals(ErrorCode.FAILED.getCode(), appResult[0]);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void zhimaFaceAsksTheAppForTheCameraThenReportsTheVerifierAnswer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start(CertifyItem.ZHIMA);

        bridge("startFace", "ali", "certify1");
        assertTrue(awaitPageCallback("face").contains("not available"));

        pageFinishes(ErrorCode.FAILED.getCode());
        assertEquals(ErrorCode.FAILED.getCode(), appResult[0]);
    }

    @Test
    public void nationalIdentityAnswerReachesThePageAndBackCancels() throws Exception {
        start(CertifyItem.REALNAME);
        bridge("nationalIdentity", "org1", "app1", "seq1", 1);
        ShadowActivity.IntentForResult identity = shadowOf(page).getNextStartedActivityForResult();
        Activity identityPage = Robolectric.buildActivity(NationalInternetIdentityActivity.class, identity.intent).setup().get();
        assertTrue(identityPage.isFinishing());
        shadowOf(page).receiveResult(identity.intent, shadowOf(identityPage).getResultCode(), shadowOf(identityPage).getResultIntent());
        assertTrue(awaitPageCallback("national").contains("not available"));

        page.onBackPressed();
        shadowOf(host).receiveResult(pageIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(ErrorCode.CANCEL.getCode(), appResult[0]);
    }
}
