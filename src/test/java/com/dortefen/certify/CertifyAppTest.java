package com.dortefen.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.CookieManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CertifyAppTest {

    @After
    public void tearDown() {
        CertifyApp.getInstance().config(null, null, null);
    }

    private Activity runCertifyPage(String refer, Bundle bundle) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CertifyApp.startCertify(caller, refer, "http://127.0.0.1:1/authcenter", bundle);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CertifyApp.REQUEST_CODE, started.requestCode);
        return Robolectric.buildActivity(CertifyWebActivity.class, started.intent).setup().get();
    }

    @Test
    public void loggedOutUserGetsNotLoginWithTheItemBack() {
        CertifyApp.getInstance().init("30");
        CertifyApp.getInstance().config("app1", "7", "");

        Activity activity = runCertifyPage(CertifyItem.LICENSE.getId(), null);
        ShadowActivity page = shadowOf(activity);

        assertTrue(activity.isFinishing());
        assertEquals(ErrorCode.NOT_LOGIN.getCode(), page.getResultCode());
        assertEquals(CertifyItem.LICENSE, page.getResultIntent().getSerializableExtra(CertifyApp.CERTIFY_KEY));
    }

    @Test
    public void missingAppIdIsAParamErrorAndBackIsACancel() {
        CertifyApp.getInstance().config("", "7", "ppu1");
        assertEquals(ErrorCode.PARAM_ERROR.getCode(), shadowOf(runCertifyPage("ZHIMA", null)).getResultCode());

        CertifyApp.getInstance().config("app1", "7", "ppu1");
        Bundle bundle = new Bundle();
        bundle.putInt("ii", 1);
        Activity page = runCertifyPage("REALNAME", bundle);
        String loaded = shadowOf((android.webkit.WebView) shadowOf(page).getContentView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("appid=app1") && loaded.contains("refer=REALNAME") && loaded.contains("ii=1"));
        assertTrue(CookieManager.getInstance().getCookie(loaded).contains("PPU=ppu1"));

        page.onBackPressed();
        assertEquals(ErrorCode.CANCEL.getCode(), shadowOf(page).getResultCode());
        assertEquals(ErrorCode.FAILED, ErrorCode.valueOf(99));
    }
}
