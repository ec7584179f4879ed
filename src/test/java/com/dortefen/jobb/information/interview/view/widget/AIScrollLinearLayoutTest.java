package com.dortefen.jobb.information.interview.view.widget;

import static org.junit.Assert.assertEquals;

import com.dortefen.jobb.information.view.activity.video.vo.AIVideoLrc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AIScrollLinearLayoutTest {

    private static List<AIVideoLrc> questionsStartingAt(long... starts) {
        List<AIVideoLrc> list = new ArrayList<>();
        for (long start : starts) {
            AIVideoLrc lrc = new AIVideoLrc();
            lrc.startTime = start;
            list.add(lrc);
        }
        return list;
    }

    /** The question shown at a playback second is the last one started by then; both lookups agree. */
    @Test
    public void showsTheQuestionStartedLast() {
        List<AIVideoLrc> lrcs = questionsStartingAt(0, 20, 40, 60, 80);
        long[] times = {0, 19, 20, 50, 80, 500};
        int[] lines = {0, 0, 1, 2, 4, 4};
        for (int i = 0; i < times.length; i++) {
            assertEquals("second " + times[i], lines[i], AIScrollLinearLayout.findShowLine(lrcs, times[i]));
            assertEquals("second " + times[i], lines[i], AIScrollLinearLayout.searchShowLine(lrcs, times[i]));
        }
        // before the first question starts, the first one is shown
        assertEquals(0, AIScrollLinearLayout.findShowLine(questionsStartingAt(5, 10), 2));
    }
}
