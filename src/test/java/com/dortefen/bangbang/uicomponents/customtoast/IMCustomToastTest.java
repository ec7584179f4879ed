package com.dortefen.bangbang.uicomponents.customtoast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMCustomToastTest {

    private static List<View> views(WindowManagerImpl wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    @Test
    public void toastShowsItsTextThenHidesAfterDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManagerImpl wm = (WindowManagerImpl) activity.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int before = views(wm).size();

        IMCustomToast.showSuccess(activity, "保存成功");
        shadowOf(Looper.getMainLooper()).idle();

        List<View> views = views(wm);
        assertEquals(before + 1, views.size());
        View text = ((ViewGroup) views.get(views.size() - 1)).getChildAt(0);
        assertEquals("保存成功", ((TextView) text).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(views(wm).size() == before);
    }
}
