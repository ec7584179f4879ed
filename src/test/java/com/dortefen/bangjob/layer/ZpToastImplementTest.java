package com.dortefen.bangjob.layer;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.IZPToast;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ZpToastImplementTest {

    private static List<View> views(WindowManagerImpl wm) {
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    @Test
    public void antiCrawlerCodeShowsNoToastAndOtherErrorsFallBackToTheDefaultText() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        TestServices.replace(IZPToast.class, ZpToastImplement.class);
        WindowManagerImpl wm = (WindowManagerImpl) app.getSystemService(Context.WINDOW_SERVICE);
        int before = views(wm).size();

        ZPToast.netErrorTip(302302, "请完成安全验证");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, views(wm).size());

        ZPToast.netErrorTip(500, "");
        shadowOf(Looper.getMainLooper()).idle();
        List<View> shown = views(wm);
        assertEquals(before + 1, shown.size());
        View text = ((ViewGroup) shown.get(shown.size() - 1)).getChildAt(0);
        assertEquals("网络不给力呀，请稍后再试~", ((TextView) text).getText().toString());
    }
}
