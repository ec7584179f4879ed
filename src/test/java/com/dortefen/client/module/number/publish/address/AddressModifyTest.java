package com.dortefen.client.module.number.publish.address;

import static com.dortefen.client.module.number.publish.PublishFormHost.await;
import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Changing an address a job uses, from the list's modify button: the server's notice first, the
 * change then reaches the job; a new text on the old point is confirmed before the form uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressModifyTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void aModifiedAddressReachesItsJobAndItsOldPointIsConfirmedBeforeUse() throws Exception {
        String id = app.server.addAddress("望京SOHO", "A座3层");
        app.server.job(app.server.postJob("厨师", "北京", "5000")).put("addressid", id);
        NumberPublishActivity form = openForm();
        int row = row(form, PublishModuleAddressVo.class);
        rowView(form, row).performClick();
        PublishAddressListOldActivity list = Robolectric.buildActivity(PublishAddressListOldActivity.class, next(form)).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selector_item_modify_btn).performClick();
        Dialog notice = shown();
        assertTrue(showsText(notice.findViewById(R.id.comm_dialog_btn_right), "确认修改"));
        Thread.sleep(1000); // the modify step drops a tap within a second of the last one
        notice.findViewById(R.id.comm_dialog_btn_right).performClick();
        Intent open = started(list);
        PublishAreaEditActivity edit = Robolectric.buildActivity(PublishAreaEditActivity.class, open).setup().get();
        EditText floor = edit.findViewById(R.id.modify_address_sub_layout_et);
        await(() -> "A座3层".contentEquals(floor.getText()));
        floor.setText("B座5层");
        edit.findViewById(R.id.modify_ok_btn).performClick();
        await(edit::isFinishing);

        Map<String, Object> job = app.server.jobs().get(0);
        assertEquals("北京朝阳望京SOHOB座5层", job.get("address"));
        assertEquals("1", app.server.addresses().get(0).get("lngLatUpdateTag"));

        Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        list.findViewById(R.id.location_ok_btn).performClick();
        Dialog check = shown();
        assertTrue(showsText(check.findViewById(R.id.comm_dialog_btn_right), "我要发布"));
        check.findViewById(R.id.comm_dialog_btn_right).performClick();
        await(list::isFinishing);
        assertEquals("0", app.server.addresses().get(0).get("lngLatUpdateTag"));
        PublishModuleVo address = form.jobPublishListAdapter.getData().get(row);
        assertEquals("北京-朝阳-望京-北京朝阳望京SOHOB座5层", address.getModuleValue());
    }

    /** the dialog the page shows next */
    private static Dialog shown() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** the page the list opened for a result (other requests are passed over) */
    private static Intent started(Activity from) {
        ShadowActivity.IntentForResult next;
        do {
            next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        } while (next != null && (next.intent.getComponent() == null
                || !PublishAreaEditActivity.class.getName().equals(next.intent.getComponent().getClassName())));
        return next.intent;
    }
}
