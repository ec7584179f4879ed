package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.JobManagementFragment;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.talents.JobInviteConFragment;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen of a signed-in employer: five tabs, the talent tab first, and each tab's page
 * built on its first visit. Robolectric's TabHost shadow keeps the tabs itself and puts no
 * indicators into the TabWidget, so the tabs are read from the shadow and a tap is made as the
 * TabWidget makes it, through setCurrentTab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobMainInterfaceActivityTest {
    /** the main screen the test opened; closed afterwards, so that it stays registered nowhere */
    private ActivityController<JobMainInterfaceActivity> mainScreen;

    private ActivityController<JobMainInterfaceActivity> openMainScreen() {
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        return mainScreen;
    }

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        // Docker.init makes this in the app; the management tab's web page reads it.
        Docker.initModuleGlobalManager();
        BaseActivity.isLive = true;
        JobCache.getInstance().mainAcitivtySkipPath = null;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        User user = User.fromJson(new JSONObject("{\"uid\":1001,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}"));
        UserComponent.INSTANCE.onPrepareUser(user);
    }

    @After
    public void tearDown() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
    }

    @Test
    public void signedInEmployerGetsTheTabsWithTalentFirst() {
        JobMainInterfaceActivity activity = openMainScreen().get();
        ShadowLooper.idleMainLooper();
        TabHost tabHost = activity.findViewById(R.id.zp_main_interface_tab);
        for (String tag : new String[]{"message", "tanlent", "publish", "management", "setting"}) {
            assertNotNull(tag, shadowOf(tabHost).getSpecByTag(tag));
        }
        assertEquals("tanlent", tabHost.getCurrentTabTag());
        Fragment talent = activity.getSupportFragmentManager().findFragmentByTag("tanlent");
        assertTrue(talent instanceof JobInviteConFragment);

        tabHost.setCurrentTab(3);
        assertEquals("management", tabHost.getCurrentTabTag());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("management") instanceof JobManagementFragment);
    }
}
