package com.dortefen.bangjob.job.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The interview list rows: each interview state shows its label and its action. */
@RunWith(RobolectricTestRunner.class)
public class JobInterviewerListAdapterTest {

    private static JobInterviewerVo interviewer(int isdate, String sex) {
        JobInterviewerVo vo = new JobInterviewerVo();
        vo.isdate = isdate;
        vo.sex = sex;
        vo.name = "张三";
        vo.interviewtime = "明天 10:00";
        return vo;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachInterviewStateShowsItsLabelAndAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        AtomicReference<JobInterviewerVo> clicked = new AtomicReference<>();
        JobInterviewerListAdapter adapter = new JobInterviewerListAdapter(activity, (data, position) -> clicked.set(data));
        ArrayList<JobInterviewerVo> list = new ArrayList<>();
        list.add(interviewer(0, "女"));
        list.add(interviewer(1, "男"));
        list.add(interviewer(3, "男"));
        adapter.setListData(list);
        FrameLayout parent = new FrameLayout(activity);

        View waiting = adapter.getView(0, null, parent);
        assertEquals("待约面试", text(waiting, R.id.state));
        assertEquals("约她面试", text(waiting, R.id.state_action_no_date));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.state_action_no_date).getVisibility());
        waiting.findViewById(R.id.state_action_layout).performClick();
        assertSame(list.get(0), clicked.get());

        View dated = adapter.getView(1, null, parent);
        assertTrue(text(dated, R.id.state), text(dated, R.id.state).startsWith("已约面试") && text(dated, R.id.state).contains("明天 10:00"));
        assertEquals(View.VISIBLE, dated.findViewById(R.id.state_action_have_date).getVisibility());
        assertEquals(View.GONE, dated.findViewById(R.id.state_action_no_date).getVisibility());

        View absent = adapter.getView(2, dated, parent);
        assertEquals("面试者未到", text(absent, R.id.state));
        assertEquals(View.VISIBLE, absent.findViewById(R.id.state_action_complain_date).getVisibility());
        assertEquals(View.GONE, absent.findViewById(R.id.state_action_have_date).getVisibility());
    }
}
