package com.dortefen.bangbang.uicomponents.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionSheetTest {

    @Test
    public void pickingAnOptionReportsItsIndexThenDismissesNotCancelled() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> events = new ArrayList<>();
        ActionSheet.createBuilder(activity, activity.getSupportFragmentManager())
                .setOtherButtonTitles("拍照", "从相册选择")
                .setCancelButtonTitle("取消")
                .setListener(new IActionSheetListener() {
                    @Override
                    public void onDismiss(Fragment actionSheet, boolean isCancel) {
                        events.add("dismiss:" + isCancel);
                    }

                    @Override
                    public void onOtherButtonClick(Fragment actionSheet, int index) {
                        events.add("click:" + index);
                    }
                }).show();
        shadowOf(Looper.getMainLooper()).idle();

        View second = activity.getWindow().getDecorView().findViewById(102);
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[click:1, dismiss:false]", events.toString());
    }
}
