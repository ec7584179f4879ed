package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.simple.LaunchSimpleActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings > privacy management: withdrawing the privacy consent, once confirmed, clears the
 * consent, signs the user out and restarts at the simple launch page; the permission row opens
 * the permission settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class PrivacyManagementActivityTest {

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        AgreePrivacyHelper.setAgreePrivacy(true);
        User user = User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}"));
        UserComponent.INSTANCE.onPrepareUser(user);
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapRow(PrivacyManagementActivity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.rv_content);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void confirmedWithdrawalClearsConsentAndSignsOut() {
        PrivacyManagementActivity activity = Robolectric.buildActivity(PrivacyManagementActivity.class).setup().get();
        tapRow(activity, 1);
        View confirm = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认撤回");
        confirm.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(AgreePrivacyHelper.isAgreePrivacy());
        assertTrue(UserComponent.INSTANCE.getUserNotRecovery().isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchSimpleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionRowOpensPermissionSettings() {
        PrivacyManagementActivity activity = Robolectric.buildActivity(PrivacyManagementActivity.class).setup().get();
        tapRow(activity, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AgreePrivacyHelper.isAgreePrivacy());
    }
}
