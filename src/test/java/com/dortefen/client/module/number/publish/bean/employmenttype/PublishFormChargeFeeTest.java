package com.dortefen.client.module.number.publish.bean.employmenttype;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The publish form's employment row: the charge choice made in its sheet shows on the row and is posted. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormChargeFeeTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theChargeChosenInTheSheetShowsOnTheRowAndIsPublished() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        NumberPublishActivity page = Robolectric.buildActivity(NumberPublishActivity.class,
                Shadows.shadowOf(entry).getNextStartedActivity()).setup().get();
        int row = -1;
        for (PublishModuleVo module : page.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleEmploymentTypeVo) {
                row = page.jobPublishListAdapter.getData().indexOf(module);
            } else if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "保洁";
            }
        }
        RecyclerView form = page.findViewById(R.id.publish_recycler_view);
        layout(form);
        form.scrollToPosition(row);
        layout(form);
        form.findViewHolderForAdapterPosition(row).itemView.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.cm_number_charge_fee_rv);
        layout(options);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((ViewGroup) sheet.findViewById(R.id.cm_number_title_container)).getChildAt(2).performClick();

        assertEquals("收费", page.jobPublishListAdapter.getData().get(row).getModuleValue());
        page.saveData();
        ResumeTestHost.await(page::isFinishing);
        assertEquals("2", server.jobs().get(0).get("chargejobseekers"));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
