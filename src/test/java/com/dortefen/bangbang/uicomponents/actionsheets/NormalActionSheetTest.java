package com.dortefen.bangbang.uicomponents.actionsheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NormalActionSheetTest {

    @Test
    public void tappingARowReportsItsLabelAndClosesTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        NormalActionSheet sheet = new NormalActionSheet(activity);
        sheet.builder().setItems(Arrays.asList("保存", "不保存")).setTitle("退出此次编辑？")
                .setListener(picked::add).show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.normal_as_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        LinearLayout rows = dialog.findViewById(R.id.normal_as_linearlayout);
        assertEquals(2, rows.getChildCount());

        rows.getChildAt(1).performClick();

        assertEquals(Arrays.asList("不保存"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesTheSheetWithoutReportingARow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        new NormalActionSheet(activity).builder().setItems(Arrays.asList("A")).setListener(picked::add).show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.normal_as_cancel).performClick();

        assertTrue(picked.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showingTheSheetAgainListsEachRowOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NormalActionSheet sheet = new NormalActionSheet(activity);
        sheet.builder().setItems(Arrays.asList("保存", "不保存")).show();
        sheet.dismiss();
        sheet.show();

        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.normal_as_linearlayout);
        assertEquals(2, rows.getChildCount());
    }
}
