package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.RemindEntity;
import com.dortefen.bangjob.common.view.adapter.JobPushCateListAdapter;
import com.dortefen.bangjob.job.model.vo.JobPushCateListVo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * Settings > message reminders: the rows show the stored sound, vibration and do-not-disturb
 * choices, and switching one stores it for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class RemindActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        JobCache.getInstance().setSound(true);
        JobCache.getInstance().setVibrator(false);
        // The launch page marks the process live; screens opened without it restart the app.
        BaseActivity.isLive = true;
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    @Test
    public void showsTheChoicesAndStoresASwitchedOne() {
        RemindActivity activity = Robolectric.buildActivity(RemindActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.remind_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        RemindEntity sound = (RemindEntity) adapter.getItem(0);
        assertEquals(activity.getString(R.string.remind_sound), sound.getTitle());
        assertTrue(sound.getChecked());
        assertFalse(((RemindEntity) adapter.getItem(1)).getChecked());
        // the hint rows take no clicks and show no switch
        assertFalse(adapter.isEnabled(2));
        View hint = adapter.getView(2, null, list);
        assertEquals(View.GONE, hint.findViewById(R.id.remind_check).getVisibility());

        View shakeRow = adapter.getView(1, null, list);
        ((IMToggleButton) shakeRow.findViewById(R.id.remind_check)).performClick();
        assertTrue(JobCache.getInstance().isVibrator());
        assertTrue(SpManager.getSP().getBoolean(UserHelper.getUid() + "remind_vibrator", false));

        list.performItemClick(adapter.getView(0, null, list), 0, 0);
        assertFalse(JobCache.getInstance().isSound());
        assertFalse(SpManager.getSP().getBoolean(UserHelper.getUid() + "remind_sound", true));
    }

    /** the push categories come from the backend; one switched off is still off when the page opens again */
    @Test
    @Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
    public void aPushCategorySwitchedOffStaysOff() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            RecyclerView cats = Robolectric.buildActivity(RemindActivity.class).setup().get().findViewById(R.id.push_cate_list);
            ResumeTestHost.await(() -> cats.getAdapter().getItemCount() == 4);
            JobPushCateListVo.JobPushCateVo first = ((JobPushCateListAdapter) cats.getAdapter()).getData().get(0);
            cats.measure(0, 0);
            cats.layout(0, 0, 720, 1520);
            cats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.push_cate_toggle).performClick();
            ResumeTestHost.await(() -> first.state == 0);

            RecyclerView again = Robolectric.buildActivity(RemindActivity.class).setup().get().findViewById(R.id.push_cate_list);
            ResumeTestHost.await(() -> again.getAdapter().getItemCount() == 4);
            assertEquals(0, ((JobPushCateListAdapter) again.getAdapter()).getData().get(0).state);
        } finally {
            System.clearProperty(BackendUrl.PROPERTY);
            backend.stop();
        }
    }
}
