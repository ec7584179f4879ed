package com.dortefen.zpb.settle.in.tagguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.view.widgets.JobWheelView;
import com.dortefen.zpb.settle.in.tagguide.bean.TagAlertVo;
import com.dortefen.zpb.settle.in.tagguide.bean.TagSubmitVo;
import com.dortefen.zpb.settle.in.tagguide.helper.PublishTagHelper;
import com.dortefen.zpb.settle.in.userguide.staffscale.bean.JobStaffScaleItemVo;
import com.dortefen.zpb.settle.in.userguide.staffscale.helper.StaffScaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettlePickersTest {

    private LoopbackServer server;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TagAlertVo alert() {
        TagAlertVo vo = new TagAlertVo();
        vo.infoId = 9;
        vo.source = TagAlertVo.SOURCE_TALENT;
        return vo;
    }

    @Test
    public void tagGuideSubmitsTheCheckedTagAndReportsBack() {
        server.replies.put("/jobtag/info", "{\"code\":0,\"data\":{\"title\":\"厨师\",\"btnName\":\"提交\",\"infoId\":9,"
                + "\"jobTagGroups\":[{\"tagGroupName\":\"福利\",\"tagList\":[{\"tagId\":3,\"tagName\":\"包吃\"},{\"tagId\":4,\"tagName\":\"包住\"}]}]}}");
        server.replies.put("/jobtag/submit", "{\"code\":0,\"data\":{\"refresh\":true,\"hintContent\":\"已保存\",\"nextPage\":false}}");
        TagSubmitVo[] result = new TagSubmitVo[1];
        PublishTagHelper.showPublishTagDialog(activity, alert(), vo -> result[0] = vo);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("厨师", ((TextView) dialog.findViewById(R.id.zpb_settle_in_tag_info_name_tv)).getText().toString());
        RecyclerView groups = dialog.findViewById(R.id.zpb_settle_in_tag_info_recycler_view);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 1000);
        ViewGroup flow = groups.getChildAt(0).findViewById(R.id.zpb_settle_in_tag_item_flow);
        flow.getChildAt(0).performClick();
        dialog.findViewById(R.id.zpb_settle_in_tag_submit_btn).performClick();
        idle();

        assertEquals("/app/jobtag/submit", server.lastPath());
        assertEquals("已保存", result[0].hintContent);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tagGuideErrorCodeMinusTwoBecomesARefreshHint() {
        server.replies.put("/jobtag/info", "{\"code\":-2,\"message\":\"标签已更新\"}");
        TagSubmitVo[] result = new TagSubmitVo[1];
        PublishTagHelper.showPublishTagDialog(activity, alert(), vo -> result[0] = vo);
        idle();

        assertTrue(result[0].refresh);
        assertEquals("标签已更新", result[0].hintContent);
        assertEquals(TagAlertVo.SOURCE_TALENT, result[0].source);
    }

    @Test
    public void staffScalePickerStartsAtTheGivenSizeAndSavesTheWheelChoice() {
        server.replies.put("/zcm/user/api/security", "{\"code\":0,\"data\":[{\"id\":\"1\",\"data\":\"0-20人\"},"
                + "{\"id\":\"2\",\"data\":\"20-99人\"},{\"id\":\"3\",\"data\":\"100人以上\"}]}");
        JobStaffScaleItemVo preset = new JobStaffScaleItemVo();
        preset.setId("2");
        JobStaffScaleItemVo[] chosen = new JobStaffScaleItemVo[1];
        StaffScaleHelper.showStaffScaleDialog(activity, preset, item -> chosen[0] = item);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        JobWheelView wheel = dialog.findViewById(R.id.jwv_company_scale);
        assertEquals(1, wheel.getCurrentItem());
        wheel.setCurrentItem(2);
        ViewGroup title = dialog.findViewById(R.id.zpb_settle_in_staff_title_view);
        title.getChildAt(2).performClick();

        assertEquals("3", chosen[0].getId());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void staffScaleSelectionIndexNeedsAMatchingId() {
        java.util.ArrayList<JobStaffScaleItemVo> list = new java.util.ArrayList<>();
        JobStaffScaleItemVo a = new JobStaffScaleItemVo();
        a.setId("7");
        list.add(a);
        JobStaffScaleItemVo none = new JobStaffScaleItemVo();
        assertEquals(-1, StaffScaleHelper.getSelectedIndex(list, none));
        assertEquals(-1, StaffScaleHelper.getSelectedIndex(list, null));
        none.setId("7");
        assertEquals(0, StaffScaleHelper.getSelectedIndex(list, none));
    }
}
