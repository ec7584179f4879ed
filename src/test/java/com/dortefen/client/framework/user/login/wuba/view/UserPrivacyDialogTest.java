package com.dortefen.client.framework.user.login.wuba.view;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class UserPrivacyDialogTest {

    private static final IProductFlavorConfig FLAVOR = (IProductFlavorConfig) Proxy.newProxyInstance(
            IProductFlavorConfig.class.getClassLoader(), new Class[]{IProductFlavorConfig.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "app" : null);

    private final StringBuilder answers = new StringBuilder();
    private final UserPrivacyDialog.UserProtocolClickListener listener = new UserPrivacyDialog.UserProtocolClickListener() {
        @Override public void onAccept() { answers.append("accept;"); }
        @Override public void onDeny() { answers.append("deny;"); }
        @Override public void onSdkListClick() { }
        @Override public void onPrivacyClick() { }
        @Override public void onUseProtocolClick() { }
    };

    @Before
    public void setUp() {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, FLAVOR);
    }

    private Dialog refuseOnLaunch() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        UserPrivacyDialog dialog = new UserPrivacyDialog(activity, 0, false, listener);
        dialog.show();
        dialog.findViewById(R.id.launch_dialog_disagree_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Dialog retain = ShadowDialog.getLatestDialog();
        assertTrue(retain instanceof UserRefuseToRetainDialog);
        assertTrue(retain.isShowing());
        assertEquals("", answers.toString());
        return retain;
    }

    @Test
    public void refusingAtLaunchAsksAgainAndAgreeingThereAccepts() {
        Dialog retain = refuseOnLaunch();
        retain.findViewById(R.id.tv_dialog_agree_btn).performClick();
        assertFalse(retain.isShowing());
        assertEquals("accept;", answers.toString());
    }

    @Test
    public void refusingTwiceDenies() {
        Dialog retain = refuseOnLaunch();
        retain.findViewById(R.id.tv_dialog_disagree_btn).performClick();
        assertEquals("deny;", answers.toString());
    }
}
