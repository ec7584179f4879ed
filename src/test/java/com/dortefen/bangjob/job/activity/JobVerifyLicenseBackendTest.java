package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.facebook.drawee.backends.pipeline.Fresco;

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
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The licence page against the backend stand-in: the photo goes to the image server, the OCR
 * does not know it, the employer fills the form by hand and the backend keeps the licence for
 * review; the same photo is read (OCR) as that licence on the next visit. Under the App, with the
 * platform's own image decoding: the photo's size is read, and a large one is not refused as small.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class JobVerifyLicenseBackendTest {
    private BackendServer server;
    private String backendUrl;
    private boolean wasLive;

    @Before
    public void setUp() throws Exception {
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        wasLive = App.isLive;
        App.isLive = true;
        server = new BackendServer(0).start();
        backendUrl = System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        if (backendUrl == null) {
            System.clearProperty(BackendUrl.PROPERTY);
        } else {
            System.setProperty(BackendUrl.PROPERTY, backendUrl);
        }
        App.isLive = wasLive;
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void aLicenceFilledByHandIsKeptForReviewAndItsPhotoIsReadNextTime() throws Exception {
        JobVerifyLicenseActivity page = open();
        File photo = pickPhoto(page);
        // not recognised: the form opens empty for the employer to fill
        await(() -> page.findViewById(R.id.licence_info_layout).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.licence_pic_layout).getVisibility() == View.GONE);
        assertEquals("", ((EditText) page.findViewById(R.id.company_name_txt)).getText().toString());

        ((EditText) page.findViewById(R.id.company_name_txt)).setText("北京星河科技有限公司");
        ((EditText) page.findViewById(R.id.register_num_text)).setText("91110108MA01ABCD2X");
        ((EditText) page.findViewById(R.id.leal_person_txt)).setText("张三");
        page.findViewById(R.id.spot_city_layout).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("city_out", new City("2", "上海", "S")));
        // the date picker's answer: the year from 1900, the month from 0
        page.refreshThreeUIWithButton("135", 0, "4", 0, "9", 0, false);
        page.findViewById(R.id.next_step_publish).performClick();

        await(() -> !server.licences().isEmpty());
        Map<String, Object> kept = server.licences().get(0);
        assertEquals("北京星河科技有限公司", kept.get("company"));
        assertEquals("2035-05-09", kept.get("endtime"));
        assertEquals("2", kept.get("cityId"));
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "营业执照已提交，等待审核") != null);

        // the next visit: the photo kept with the licence is read back into the form
        JobVerifyLicenseActivity again = open();
        pickPhoto(again, photo);
        EditText company = again.findViewById(R.id.company_name_txt);
        await(() -> company.getText().length() > 0);
        assertEquals("北京星河科技有限公司", company.getText().toString());
        assertEquals("上海", ((TextView) again.findViewById(R.id.spot_city_txt)).getText().toString());
    }

    private static JobVerifyLicenseActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JobVerifyLicenseActivity.class)
                .putExtra(JobVerifyLicenseActivity.RESULT_TYPE, JobVerifyLicenseActivity.RESULT_AUTH);
        return Robolectric.buildActivity(JobVerifyLicenseActivity.class, start).setup().get();
    }

    private static File pickPhoto(JobVerifyLicenseActivity page) throws Exception {
        File photo = File.createTempFile("licence", ".jpg");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(1100, 1500, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        pickPhoto(page, photo);
        return photo;
    }

    /** the photo area offers camera or album; the album returns the photo */
    private static void pickPhoto(JobVerifyLicenseActivity page, File photo) {
        page.findViewById(R.id.upload_licence_pic).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(com.dortefen.bangbang.uicomponents.R.id.pic_actionsheet_album).performClick();
        Intent album = shadowOf(page).getNextStartedActivity();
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
