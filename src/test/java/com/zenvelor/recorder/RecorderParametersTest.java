package com.zenvelor.recorder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecorderParametersTest {

    @Test
    public void oddSizesRoundDownAndBadRatesTakeDefaults() {
        RecorderParameters p = new RecorderParameters.Builder()
                .setWidth(541).setHeight(959).setBitRate(0).setFrameRate(-1).build();
        assertEquals(540, p.getWidth());
        assertEquals(958, p.getHeight());
        assertEquals(RecorderParameters.DEFAULT_BIT_RATE, p.getBitRate());
        assertEquals(RecorderParameters.DEFAULT_FRAME_RATE, p.getFrameRate());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptySizeIsRefused() {
        new RecorderParameters.Builder().setWidth(0).build();
    }
}
