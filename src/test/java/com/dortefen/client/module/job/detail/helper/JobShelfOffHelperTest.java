package com.dortefen.client.module.job.detail.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.job.detail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JobShelfOffHelperTest {

    private static Wrapper02 refused(String result) {
        Wrapper02 wrapper = new Wrapper02();
        wrapper.resultcode = -5;
        wrapper.result = result;
        return wrapper;
    }

    @Test
    public void refusedOffShelfShowsTheServerReasonAndButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        JobShelfOffHelper.downShelfLimitReport(refused("{\"errorLimitMsg\":\"该职位今日已下架过\",\"btnMsg\":\"知道了\"}"), activity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该职位今日已下架过", ((TextView) dialog.findViewById(R.id.up_shelf_msg_title_tv)).getText().toString());
        TextView button = dialog.findViewById(R.id.up_shelf_bs_btn);
        assertEquals("知道了", button.getText().toString());
        button.performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void unreadableResultShowsNoDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        JobShelfOffHelper.downShelfLimitReport(refused("not json"), activity);

        assertNull(ShadowDialog.getLatestDialog());
    }
}
