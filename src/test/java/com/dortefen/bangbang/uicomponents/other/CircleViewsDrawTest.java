package com.dortefen.bangbang.uicomponents.other;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The circle views inflated without a background, drawn through their parent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleViewsDrawTest {

    private static Bitmap drawInParent(View view, int width, int height) {
        FrameLayout parent = new FrameLayout(view.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(width, height));
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void aCircleIsDrawnInTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap drawn = drawInParent(new DrawCircleView(activity, Robolectric.buildAttributeSet().build()), 100, 100);
        assertTrue(Color.alpha(drawn.getPixel(50, 50)) > 0);
    }

    @Test
    public void theDotsSetAreDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageCircleView dots = new PageCircleView(activity, Robolectric.buildAttributeSet().build());
        dots.setData(3, 1);
        // height 50 gives r = 10; three dots centred in 200 sit at x = 70, 100 and 130
        Bitmap drawn = drawInParent(dots, 200, 50);
        assertTrue(Color.alpha(drawn.getPixel(70, 25)) > 0);
        assertTrue(Color.alpha(drawn.getPixel(100, 25)) > 0);
    }

    @Test
    public void theDotsOfAViewBuiltInCodeAreDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageCircleView dots = new PageCircleView(activity);
        dots.setData(3, 1);
        Bitmap drawn = drawInParent(dots, 200, 50);
        assertTrue(Color.alpha(drawn.getPixel(70, 25)) > 0);
        assertTrue(Color.alpha(drawn.getPixel(100, 25)) > 0);
        PageCircleView styled = new PageCircleView(activity, null, 0);
        styled.setData(3, 1);
        drawn = drawInParent(styled, 200, 50);
        assertTrue(Color.alpha(drawn.getPixel(70, 25)) > 0);
    }
}
