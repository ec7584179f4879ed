package com.dortefen.client.module.number.publish.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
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

/** The publish form's title row opens the title page; the title it accepts comes back to the form and is published. */
@RunWith(RobolectricTestRunner.class)
public class PublishTitleActivityTest {
    private BackendServer server;
    private NumberPublishActivity form;
    private int row;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        form = Robolectric.buildActivity(NumberPublishActivity.class, Shadows.shadowOf(entry).getNextStartedActivity()).setup().get();
        for (PublishModuleVo module : form.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleTitleVo) {
                row = form.jobPublishListAdapter.getData().indexOf(module);
            }
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theTitleAcceptedOnItsPageIsPublished() throws Exception {
        PublishTitleActivity titlePage = openTitlePage();
        ((EditText) titlePage.findViewById(R.id.cm_number_title_et)).setText("面点师");
        titlePage.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        ResumeTestHost.await(titlePage::isFinishing);

        assertEquals("面点师", form.jobPublishListAdapter.getData().get(row).getModuleValue());
        form.saveData();
        ResumeTestHost.await(form::isFinishing);
        assertEquals("面点师", server.jobs().get(0).get("title"));
    }

    @Test
    public void aTitleWithAPhoneNumberIsRefusedOnItsPage() throws Exception {
        PublishTitleActivity titlePage = openTitlePage();
        ((EditText) titlePage.findViewById(R.id.cm_number_title_et)).setText("面点师13800001111");
        titlePage.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        View tip = titlePage.findViewById(R.id.job_publish_error_view);
        ResumeTestHost.await(() -> tip.getVisibility() == View.VISIBLE);

        assertTrue(shows(tip, "职位名称中不能填写联系方式"));
        assertFalse(titlePage.isFinishing());
        assertEquals("", form.jobPublishListAdapter.getData().get(row).getModuleValue());
    }

    private PublishTitleActivity openTitlePage() throws Exception {
        RecyclerView list = form.findViewById(R.id.publish_recycler_view);
        layout(list);
        list.scrollToPosition(row);
        layout(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ResumeTestHost.await(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(PublishTitleActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PublishTitleActivity.class, open).setup().get();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
