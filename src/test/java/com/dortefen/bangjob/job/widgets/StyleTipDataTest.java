package com.dortefen.bangjob.job.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleTipDataTest {

    @Test
    public void labelsSkipEmptyTextAndFallBackOnBadColours() {
        assertNull(new StyleTipData("", "#FF0000", null, null, null).createTv(RuntimeEnvironment.getApplication()));

        TextView bad = new StyleTipData("五年经验", "red-ish", "", "#zz", "").createTv(RuntimeEnvironment.getApplication());
        assertEquals("五年经验", bad.getText().toString());
        assertEquals(Color.parseColor("#566373"), bad.getCurrentTextColor());

        TextView mark = new StyleTipData("不合适", Color.WHITE, Color.RED).createTv(RuntimeEnvironment.getApplication());
        assertEquals(Color.WHITE, mark.getCurrentTextColor());
    }
}
