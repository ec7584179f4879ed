package com.dortefen.client.module.number.NRPublish.view.dialog;

import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.StartHost;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleContactBindVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The publish form's contact row: a new contact's phone is bound with the SMS code sent to it, then
 * picked in the contact sheet; the phone shows on the row and is posted with the job.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFormContactBindTest {
    private static final String PHONE = "13800001111";
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aContactBoundWithItsSmsCodeIsPickedAndPublished() throws Exception {
        NumberPublishActivity page = openForm();
        title(page, "店员");
        int row = row(page, PublishModuleContactBindVo.class);
        rowView(page, row).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the sheet's add carries its word and is a finger's size
        TextView addContact = sheet.findViewById(R.id.contact_select_add);
        ShadowLooper.idleMainLooper();
        assertTrue(addContact.getText().length() > 0 && addContact.getHeight() >= 40 * addContact.getResources().getDisplayMetrics().density);
        StartHost.png(sheet.getWindow().getDecorView(), "target/screens/contact-select-sheet.png");
        sheet.findViewById(R.id.contact_select_add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.contact_add_name)).setText("李");
        ((EditText) add.findViewById(R.id.contact_add_phone)).setText(PHONE);
        add.findViewById(R.id.contact_add_gender_mr).performClick();
        add.findViewById(R.id.contact_add_send).performClick();
        PublishFormHost.await(() -> app.server.contactSmsCode(PHONE) != null);
        PublishFormHost.await(() -> add.findViewById(R.id.contact_add_verify_panel).getVisibility() == View.VISIBLE);
        EditText code = firstEditText(add.findViewById(R.id.contact_add_sms_code_input));
        code.setText(app.server.contactSmsCode(PHONE));
        PublishFormHost.await(() -> !add.isShowing());

        RecyclerView contacts = sheet.findViewById(R.id.contact_select_recycler);
        PublishFormHost.await(() -> contacts.getAdapter().getItemCount() == 1);
        layout(contacts);
        contacts.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(R.id.contact_select_confirm).performClick();
        assertFalse(sheet.isShowing());

        assertEquals(PHONE, page.jobPublishListAdapter.getData().get(row).getModuleValue());
        page.saveData();
        PublishFormHost.await(page::isFinishing);
        assertEquals(PHONE, app.server.jobs().get(0).get("phone"));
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
}
