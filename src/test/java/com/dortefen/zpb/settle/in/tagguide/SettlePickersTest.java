package com.dortefen.zpb.settle.in.tagguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.view.widgets.JobWheelView;
import com.dortefen.zpb.settle.in.userguide.staffscale.bean.JobStaffScaleItemVo;
import com.dortefen.zpb.settle.in.userguide.staffscale.helper.StaffScaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettlePickersTest {

    private LoopbackServer server;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void staffScalePickerStartsAtTheGivenSizeAndSavesTheWheelChoice() {
        server.replies.put("/zcm/user/api/security", "{\"code\":0,\"data\":[{\"id\":\"1\",\"data\":\"0-20人\"},"
                + "{\"id\":\"2\",\"data\":\"20-99人\"},{\"id\":\"3\",\"data\":\"100人以上\"}]}");
        JobStaffScaleItemVo preset = new JobStaffScaleItemVo();
        preset.setId("2");
        JobStaffScaleItemVo[] chosen = new JobStaffScaleItemVo[1];
        StaffScaleHelper.showStaffScaleDialog(activity, preset, item -> chosen[0] = item);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        JobWheelView wheel = dialog.findViewById(R.id.jwv_company_scale);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(2);
        ViewGroup title = dialog.findViewById(R.id.zpb_settle_in_staff_title_view);
        title.getChildAt(2).performClick();

        assertEquals("3", chosen[0].getId());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void staffScaleSelectionIndexNeedsAMatchingId() {
        java.util.ArrayList<JobStaffScaleItemVo> list = new java.util.ArrayList<>();
        JobStaffScaleItemVo a = new JobStaffScaleItemVo();
        a.setId("7");
        list.add(a);
        JobStaffScaleItemVo none = new JobStaffScaleItemVo();
        assertEquals(-1, StaffScaleHelper.getSelectedIndex(list, none));
        assertEquals(-1, StaffScaleHelper.getSelectedIndex(list, null));
        none.setId("7");
        assertEquals(0, StaffScaleHelper.getSelectedIndex(list, none));
    }
}
