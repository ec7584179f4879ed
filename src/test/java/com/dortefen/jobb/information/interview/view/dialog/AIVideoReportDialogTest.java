package com.dortefen.jobb.information.interview.view.dialog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoReportTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AIVideoReportDialogTest {

    private static AIVideoReportTag reason(String id, String desc) {
        AIVideoReportTag tag = new AIVideoReportTag();
        tag.reasonid = id;
        tag.reasondesc = desc;
        return tag;
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Reporting a video: the tapped reasons are sent as their ids joined by "|", a second tap unselects. */
    @Test
    public void tappedReasonsAreReportedById() {
        RxActivity activity = Robolectric.buildActivity(RxActivity.class).setup().get();
        AIVideoReportDialog dialog = new AIVideoReportDialog(activity);
        dialog.show();
        dialog.initTagData(Arrays.asList(reason("3", "广告"), reason("5", "低俗"), reason("7", "欺诈")));
        RecyclerView list = dialog.findViewById(R.id.rv_ai_video_report);

        tap(list, 0);
        tap(list, 2);
        assertEquals("3|7", dialog.getCheckId());
        assertEquals("广告|欺诈", dialog.getCheckStr());

        tap(list, 0);
        assertEquals("7", dialog.getCheckId());
    }
}
