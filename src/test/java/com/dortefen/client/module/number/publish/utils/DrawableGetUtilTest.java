package com.dortefen.client.module.number.publish.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Corner radii by corner flags, in GradientDrawable's order: top-left, top-right, bottom-right, bottom-left. */
public class DrawableGetUtilTest {

    @Test
    public void aSingleBottomCornerIsRoundedWhereItIsNamed() {
        assertArrayEquals(new float[]{0, 0, 0, 0, 8, 8, 0, 0},
                DrawableGetUtil.getCornersByType(DrawableGetUtil.CornerType.RIGHT_BOTTOM, 8f), 0f);
        assertArrayEquals(new float[]{0, 0, 0, 0, 0, 0, 8, 8},
                DrawableGetUtil.getCornersByType(DrawableGetUtil.CornerType.LEFT_BOTTOM, 8f), 0f);
    }
}
