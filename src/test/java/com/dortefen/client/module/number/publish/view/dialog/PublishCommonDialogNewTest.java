package com.dortefen.client.module.number.publish.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.client.module.number.publish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-button confirm sheet used across publishing (retain, check and error prompts).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishCommonDialogNewTest {

    private FragmentActivity activity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void showsBothButtonsAndReportsTheTappedOne() {
        FragmentActivity activity = activity();
        List<ButtonType> taps = new ArrayList<>();
        PublishCommonDialogNew.show(activity, new DataLRVo("只需一分钟完成职位发布", "退出后内容无法保存", "坚持退出", "继续填写", false),
                (type, view, dialog) -> {
                    taps.add(type);
                    dialog.dismiss();
                    return null;
                });
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("坚持退出", ((TextView) shown.findViewById(R.id.comm_dialog_btn_left)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.comm_dialog_hint_view).getVisibility());

        shown.findViewById(R.id.comm_dialog_btn_right).performClick();
        assertEquals(ButtonType.RIGHT, taps.get(0));
        assertFalse(shown.isShowing());
    }

    @Test
    public void noButtonTextMeansNoSheetAndOneButtonHidesTheGap() {
        FragmentActivity activity = activity();
        PublishCommonDialogNew.show(activity, new DataLRVo("标题", "内容", "", null), null);
        assertNull(ShadowDialog.getLatestDialog());

        PublishCommonDialogNew.show(activity, new DataLRVo(null, "内容", null, "知道了"), null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.comm_dialog_title).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.comm_dialog_btn_left).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.comm_dialog_hint_view).getVisibility());
    }
}
