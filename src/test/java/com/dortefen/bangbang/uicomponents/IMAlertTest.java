package com.dortefen.bangbang.uicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMAlertTest {

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void positiveButtonClosesAlertAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicks = new ArrayList<>();
        IMAlert alert = new IMAlert.Builder(activity)
                .setTitle("删除职位")
                .setMessage("确定删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        clicks.add(which);
                    }
                })
                .create();
        alert.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        findButton(alert.getWindow().getDecorView(), "确定").performClick();
        assertFalse(alert.isShowing());
        assertEquals(List.of(IMAlert.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void clickListenerActsOnlyWhenPositive() {
        final List<Object> got = new ArrayList<>();
        IMAlertClickListener listener = new IMAlertClickListener(false, "job-1") {
            @Override
            public void alertClick(View v, int which, Object data) {
                got.add(data);
            }
        };
        listener.onClick(null, IMAlert.BUTTON_POSITIVE);
        listener.setPositive(true);
        listener.onClick(null, IMAlert.BUTTON_POSITIVE);
        assertEquals(List.of("job-1"), got);
    }
}
