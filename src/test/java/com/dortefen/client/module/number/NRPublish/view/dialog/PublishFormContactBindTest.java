package com.dortefen.client.module.number.NRPublish.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleContactBindVo;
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

/**
 * The publish form's contact row: a new contact's phone is bound with the SMS code sent to it, then
 * picked in the contact sheet; the phone shows on the row and is posted with the job.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFormContactBindTest {
    private static final String PHONE = "13800001111";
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
    public void aContactBoundWithItsSmsCodeIsPickedAndPublished() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        NumberPublishActivity page = Robolectric.buildActivity(NumberPublishActivity.class,
                Shadows.shadowOf(entry).getNextStartedActivity()).setup().get();
        int row = -1;
        for (PublishModuleVo module : page.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleContactBindVo) {
                row = page.jobPublishListAdapter.getData().indexOf(module);
            } else if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "店员";
            }
        }
        RecyclerView form = page.findViewById(R.id.publish_recycler_view);
        layout(form);
        form.scrollToPosition(row);
        layout(form);
        form.findViewHolderForAdapterPosition(row).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.contact_select_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.contact_add_name)).setText("李");
        ((EditText) add.findViewById(R.id.contact_add_phone)).setText(PHONE);
        add.findViewById(R.id.contact_add_gender_mr).performClick();
        add.findViewById(R.id.contact_add_send).performClick();
        ResumeTestHost.await(() -> server.contactSmsCode(PHONE) != null);
        ResumeTestHost.await(() -> add.findViewById(R.id.contact_add_verify_panel).getVisibility() == View.VISIBLE);
        EditText code = firstEditText(add.findViewById(R.id.contact_add_sms_code_input));
        code.setText(server.contactSmsCode(PHONE));
        ResumeTestHost.await(() -> !add.isShowing());

        RecyclerView contacts = sheet.findViewById(R.id.contact_select_recycler);
        ResumeTestHost.await(() -> contacts.getAdapter().getItemCount() == 1);
        layout(contacts);
        contacts.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(R.id.contact_select_confirm).performClick();
        assertFalse(sheet.isShowing());

        assertEquals(PHONE, page.jobPublishListAdapter.getData().get(row).getModuleValue());
        page.saveData();
        ResumeTestHost.await(page::isFinishing);
        assertEquals(PHONE, server.jobs().get(0).get("phone"));
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
