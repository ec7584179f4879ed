package com.dortefen.client.module.number.publish.bean.employmenttype;

import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.title;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The publish form's employment row: the charge choice made in its sheet shows on the row and is posted. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormChargeFeeTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theChargeChosenInTheSheetShowsOnTheRowAndIsPublished() throws Exception {
        NumberPublishActivity page = openForm();
        title(page, "保洁");
        int row = row(page, PublishModuleEmploymentTypeVo.class);
        rowView(page, row).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.cm_number_charge_fee_rv);
        layout(options);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((ViewGroup) sheet.findViewById(R.id.cm_number_title_container)).getChildAt(2).performClick();

        assertEquals("收费", page.jobPublishListAdapter.getData().get(row).getModuleValue());
        page.saveData();
        PublishFormHost.await(page::isFinishing);
        assertEquals("2", app.server.jobs().get(0).get("chargejobseekers"));
    }
}
