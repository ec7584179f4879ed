package com.dortefen.bangjob.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dortefen.bangjob.permission.control.HookManager;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.infosecurity.detector.DebugInfoDetector;
import com.dortefen.infosecurity.detector.HardwareInfoDetector;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PrivacyProxyTest {

    private Context context;

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        context = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
    }

    @Test
    public void hookDetectionSeesInstalledAppsOnlyAfterConsent() {
        PackageInfo xposed = new PackageInfo();
        xposed.packageName = "de.robv.android.xposed.installer";
        xposed.applicationInfo = new android.content.pm.ApplicationInfo();
        xposed.applicationInfo.packageName = xposed.packageName;
        shadowOf(context.getPackageManager()).installPackage(xposed);

        assertFalse(new DebugInfoDetector(context).isHooked());
        AgreePrivacyHelper.setAgreePrivacy(true);
        assertTrue(new DebugInfoDetector(context).isHooked());
    }

    @Test
    public void deviceIdsAndInterfacesAreHiddenBeforeConsent() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        assertTrue(SettingSecureProxy.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).isEmpty());
        assertTrue(new HardwareInfoDetector(context).getWlanInfo().isEmpty());
        assertTrue(new HardwareInfoDetector(context).getSensors().isEmpty());

        AgreePrivacyHelper.setAgreePrivacy(true);
        assertTrue("abc123".equals(SettingSecureProxy.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
    }

    @Test
    public void cellLocationFollowsTheLocationSwitch() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        assertFalse(HookManager.isLocationEnable());
        assertNull(TelephonyManagerProxy.getAllCellInfo(telephony));

        HookManager.openLocationEnable();
        assertTrue(HookManager.isLocationEnable());
        assertTrue(TelephonyManagerProxy.getAllCellInfo(telephony) != null);
        HookManager.closeLocationEnable();
        assertFalse(HookManager.isLocationEnable());
    }
}
