package com.dortefen.bangjob.common.nlogin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

/** Signed in elsewhere: the kick-out alert leaves only signing in again, and the expired-login alert waits behind it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class KickOutDialogTest {
    private PassportServer passport;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        // the app's services (local pushes, which logout clears) as the app sets them up
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        passport = new PassportServer(0).start();
        LoginConfig.setPassportUrl(passport.getUrl());
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
    }

    @After
    public void tearDown() {
        UserComponent.INSTANCE.onPrepareUser(null);
        LoginConfig.setPassportUrl(null);
        passport.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void kickedOutUserSignsOutAndGetsTheSignInPage() throws Exception {
        String uid = passport.addUser("13800000006", "kicked", "secret1");
        LoginClient.requestLoginWithAccountPassword(null, "kicked", "secret1");
        // the sign-in is saved before its callbacks run on the main looper (pages of earlier tests
        // in this run may still be registered there), so it is awaited without running them
        for (int i = 0; i < 750 && !LoginClient.isLogin(); i++) {
            Thread.sleep(20);
        }
        assertTrue(LoginClient.isLogin());
        UserComponent.INSTANCE.onPrepareUser(User.fromJson(new JSONObject(
                "{\"uid\":" + uid + ",\"username\":\"kicked\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

        // kicked while in the background: the alert comes when a page shows again
        KickOutDialog.INSTANCE.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(KickOutDialog.INSTANCE.isShowing());
        KickOutDialog.INSTANCE.check(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog kick = ShadowDialog.getLatestDialog();
        assertTrue(kick.isShowing());

        // an expired-login alert does not stack on it
        new PPUInvalidDialog().show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(kick, ShadowDialog.getLatestDialog());

        button(kick.getWindow().getDecorView(), activity.getString(R.string.login_kickout_relogin_label)).performClick();
        assertFalse(kick.isShowing());
        await(() -> !LoginClient.isLogin());
        assertFalse(String.valueOf(UserComponent.INSTANCE.getUserNotRecovery().getUid()).equals(uid));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
