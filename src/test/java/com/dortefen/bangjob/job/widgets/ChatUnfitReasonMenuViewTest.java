package com.dortefen.bangjob.job.widgets;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatUnfitReasonMenuViewTest {

    @Test
    public void reasonSubmitsItselfAndSkipSubmitsNothing() {
        List<List<String>> got = new ArrayList<>();
        ChatUnfitReasonMenuView menu = new ChatUnfitReasonMenuView(RuntimeEnvironment.getApplication(), null,
                Arrays.asList("经验不符", "距离太远"), 1);
        menu.setOnMenuItemListener(got::add);
        ViewGroup root = (ViewGroup) menu.getContentView();
        root.getChildAt(2).performClick();
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals(Arrays.asList("距离太远"), got.get(0));
        assertEquals(0, got.get(1).size());
    }
}
