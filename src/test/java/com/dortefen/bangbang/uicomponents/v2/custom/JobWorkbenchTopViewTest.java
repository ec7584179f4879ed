package com.dortefen.bangbang.uicomponents.v2.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.dortefen.bangbang.uicomponents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobWorkbenchTopViewTest {

    @Test
    public void theRecommendEntryShowsItsOwnMarker() {
        Context context = RuntimeEnvironment.getApplication();
        JobWorkbenchTopView top = new JobWorkbenchTopView(context);
        for (int id : new int[]{R.id.rl_resume_list, R.id.rl_interest_me, R.id.iv_interest_me_warn, R.id.rl_jjtj,
                R.id.iv_jjtj_warn, R.id.rl_zrfb, R.id.rl_video_interview}) {
            View child = new View(context);
            child.setId(id);
            child.setVisibility(View.INVISIBLE);
            top.addView(child);
        }
        top.onFinishInflate();
        top.showResumeRecommendWarnView();
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_jjtj_warn).getVisibility());
        assertEquals(View.INVISIBLE, top.findViewById(R.id.iv_interest_me_warn).getVisibility());
    }
}
