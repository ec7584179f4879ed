package com.dortefen.client.framework.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import com.dortefen.client.framework.utils.sp.TinkerSPUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AgreePrivacyHelperTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
    }

    @Test
    public void consentIsUnsetUntilAnsweredThenKeptInBothStores() {
        assertFalse(AgreePrivacyHelper.hasSetPrivacy());
        assertFalse(AgreePrivacyHelper.isAgreePrivacy());

        AgreePrivacyHelper.setAgreePrivacy(true);

        assertTrue(AgreePrivacyHelper.hasSetPrivacy());
        assertTrue(AgreePrivacyHelper.isAgreePrivacy());
        assertTrue(TinkerSPUtils.getInstance(RuntimeEnvironment.getApplication()).getPrivate());

        AgreePrivacyHelper.setAgreePrivacy(false);
        assertTrue(AgreePrivacyHelper.hasSetPrivacy());
        assertFalse(TinkerSPUtils.getInstance(RuntimeEnvironment.getApplication()).getPrivate());
    }

    @Test
    public void firstPrivacyVersionIsTheBaselineAndOnlyAHigherOneShows() throws Exception {
        AgreePrivacyHelper.parsePrivacyInfo(new JSONObject("{\"code\":3,\"title\":\"t\"}"));
        assertFalse(AgreePrivacyHelper.isShowPrivacy());

        AgreePrivacyHelper.parsePrivacyInfo(new JSONObject("{\"code\":5,\"title\":\"t\"}"));
        assertTrue(AgreePrivacyHelper.isShowPrivacy());
        assertEquals(3, MMKVHelper.getKV(AgreePrivacyHelper.JOB_PRIVACY_KEY)
                .decodeInt(AgreePrivacyHelper.JOB_PRIVACY_INFO_CODE, 0));
    }

    @Test
    public void simpleModeAndPrivacyDialogDefaultToOn() {
        assertTrue(AgreePrivacyHelper.isSimpleModel());
        assertTrue(AgreePrivacyHelper.isNeedPrivacyDialog());
        assertFalse(AgreePrivacyHelper.isAgreePrivacyPermission());
        AgreePrivacyHelper.setSimpleModel(false);
        AgreePrivacyHelper.setPrivacyPermission(true);
        assertFalse(AgreePrivacyHelper.isSimpleModel());
        assertTrue(AgreePrivacyHelper.isAgreePrivacyPermission());
    }
}
