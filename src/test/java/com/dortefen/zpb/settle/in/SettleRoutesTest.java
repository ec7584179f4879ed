package com.dortefen.zpb.settle.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settle-in dialogs opened by their route keys, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class SettleRoutesTest {
    @Rule
    public final JobPageHost app = new JobPageHost();
    private FragmentActivity host;

    @Before
    public void open() {
        LoopbackOkHttpFactory.route(app.server.getPort());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private static Dialog shown(int id) throws InterruptedException {
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theJobLabelKeyShowsTheJobsTagsAndKeepsTheCheckedOne() throws Exception {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        ZPRouter.jump(host, "bjob:fill_label", "{\"infoId\":" + job + ",\"source\":\"source_talent\"}");
        Dialog dialog = shown(R.id.zpb_settle_in_tag_info_name_tv);
        assertEquals("厨师", ((TextView) dialog.findViewById(R.id.zpb_settle_in_tag_info_name_tv)).getText().toString());
        RecyclerView groups = dialog.findViewById(R.id.zpb_settle_in_tag_info_recycler_view);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 1000);
        ViewGroup flow = groups.getChildAt(0).findViewById(R.id.zpb_settle_in_tag_item_flow);
        flow.getChildAt(0).performClick();
        dialog.findViewById(R.id.zpb_settle_in_tag_submit_btn).performClick();
        ResumeTestHost.await(() -> !dialog.isShowing());
        assertEquals("11", app.server.job(job).get("tagIds"));
    }

    @Test
    public void theInsuranceKeyShowsTheNotesOfItsType() throws Exception {
        app.server.putInsuranceNotes("2", "保险须知", "工伤", "意外");
        ZPRouter.jump(host, "workbenchInsuranceAlert", "{\"type\":\"2\"}");
        Dialog dialog = shown(R.id.list_view);
        assertEquals("保险须知", ((TextView) dialog.findViewById(R.id.tv_main_title)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.list_view)).getAdapter().getItemCount());
        assertFalse(host.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
