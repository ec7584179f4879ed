package com.dortefen.bangjob.job.widgets;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResumeFlagMismatchReasonDialogTest {

    private static ResumeFeedbackStateVo.MismatchReasonVo reason(ResumeFeedbackStateVo state, int code, String desc) {
        ResumeFeedbackStateVo.MismatchReasonVo vo = state.new MismatchReasonVo();
        vo.code = code;
        vo.desc = desc;
        return vo;
    }

    @Test
    public void pickedReasonIsReportedBeforeTheCloseAndBackingOutReportsOnlyTheClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ResumeFeedbackStateVo state = new ResumeFeedbackStateVo();
        List<String> events = new ArrayList<>();
        ResumeFlagMismatchReasonDialog dialog = new ResumeFlagMismatchReasonDialog(activity);
        dialog.addData(Arrays.asList(reason(state, 1, "岗位不符"), null, reason(state, 2, "业务原因")));
        dialog.setOnItemListener(new ResumeFlagMismatchReasonDialog.OnItemListener() {
            @Override
            public void onItemClick(int code) {
                events.add("pick " + code);
            }

            @Override
            public void onDismissCancle() {
                events.add("close");
            }
        });

        dialog.show();
        ViewGroup list = (ViewGroup) dialog.findViewById(R.id.design_bottom_sheet);
        ViewGroup root = (ViewGroup) list.getChildAt(0);
        assertEquals(2, root.getChildCount());
        root.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("pick 2", "close"), events);

        events.clear();
        dialog.show();
        dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("close"), events);
    }
}
