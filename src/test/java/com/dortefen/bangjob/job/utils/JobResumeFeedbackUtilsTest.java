package com.dortefen.bangjob.job.utils;

import static org.junit.Assert.assertEquals;

import com.dortefen.bangjob.R;

import org.junit.Test;

public class JobResumeFeedbackUtilsTest {

    @Test
    public void interestedHasANameButTheDefaultIcons() {
        assertEquals("感兴趣", JobResumeFeedbackUtils.getFeedbackTypeName(4));
        assertEquals(R.drawable.icon_interview_state_default, JobResumeFeedbackUtils.getFeedbackTypeDrawable(4));
        assertEquals(R.drawable.bg_shape_rectangle_light_green, JobResumeFeedbackUtils.getFeedbackTypeTextbackgroudNew(4));
        assertEquals(R.drawable.icon_unconnected_state_selector_new, JobResumeFeedbackUtils.getFeedbackTypeDrawableNew(5));
        assertEquals("", JobResumeFeedbackUtils.getFeedbackTypeName(9));
    }
}
