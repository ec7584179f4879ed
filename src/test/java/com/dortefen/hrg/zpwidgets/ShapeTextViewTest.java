package com.dortefen.hrg.zpwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeTextViewTest {

    @Test
    public void backgroundFollowsThePressedAndNormalStates() {
        ShapeTextView view = new ShapeTextView(RuntimeEnvironment.getApplication());
        view.updateBgSolidColor(Color.RED);
        view.updateBgSolidColorPressed(Color.BLUE);
        view.updateBgRadius(8f);

        StateListDrawable background = (StateListDrawable) view.getBackground();
        // A pressed colour makes a text view clickable, or it would never show.
        assertTrue(view.isClickable());
        background.setState(new int[]{android.R.attr.state_pressed});
        assertEquals(Color.BLUE, ((GradientDrawable) background.getCurrent()).getColor().getDefaultColor());
        background.setState(new int[]{});
        GradientDrawable normal = (GradientDrawable) background.getCurrent();
        assertEquals(Color.RED, normal.getColor().getDefaultColor());
        assertEquals(8f, normal.getCornerRadius(), 0f);
    }

    @Test
    public void nullUpdatesKeepEarlierValuesButNullCornersBecomeSquare() {
        ShapeTextView view = new ShapeTextView(RuntimeEnvironment.getApplication());
        view.updateBgSolidColor(Color.GREEN);
        view.updateBgSolidColor(null);
        view.updateBgRadius(null, 6f, null, null);

        GradientDrawable normal = (GradientDrawable) view.getBackground().getCurrent();
        assertEquals(Color.GREEN, normal.getColor().getDefaultColor());
        float[] radii = normal.getCornerRadii();
        assertEquals(0f, radii[0], 0f);
        assertEquals(6f, radii[2], 0f);
    }

    @Test
    public void aPressedTextColourAloneKeepsTheNormalTextColour() {
        ShapeTextView view = new ShapeTextView(RuntimeEnvironment.getApplication());
        view.setTextColor(Color.GREEN);
        view.updateTextViewTextColor(null, null, Color.BLUE, null, null);

        assertEquals(Color.GREEN, view.getCurrentTextColor());
        view.setPressed(true);
        assertEquals(Color.BLUE, view.getCurrentTextColor());
    }
}
