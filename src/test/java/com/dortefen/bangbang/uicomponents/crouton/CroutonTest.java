package com.dortefen.bangbang.uicomponents.crouton;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CroutonTest {

    @Test
    public void croutonsShowOneAfterAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Crouton first = Crouton.makeText(activity, "网络异常", Style.ALERT);
        Crouton second = Crouton.makeText(activity, "已保存", Style.INFO);
        first.show();
        second.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Style.DURATION_SHORT));
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        Crouton.cancelAllCroutons();
        assertFalse(second.isShowing());
    }
}
