package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;

import backend.BackendServer;
import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.listselector.ListSelectorVo;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The education picker of the publish form: the server's list, with the job's current choice
 * marked, and the picked row handed back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class ListSelectorActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void pickedEducationIsReturnedToTheForm() {
        ListSelectorVo vo = new ListSelectorVo();
        vo.setType("education");
        vo.setValue(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListSelectorActivity.class).putExtra("vo", vo);
        ListSelectorActivity activity = Robolectric.buildActivity(ListSelectorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout content = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.framework_action_sheet_content) != null) {
                content = dialog.findViewById(R.id.framework_action_sheet_content);
            }
        }
        ListView list = (ListView) content.getChildAt(0);
        assertEquals(8, list.getAdapter().getCount());
        assertEquals(4, list.getCheckedItemPosition());

        list.performItemClick(null, 5, 5);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ListSelectorVo picked = (ListSelectorVo) shadowOf(activity).getResultIntent().getSerializableExtra("resultVo");
        assertEquals("本科", picked.getLabel());
        assertEquals(6, picked.getValue());
        assertEquals("education", picked.getType());
    }
}
