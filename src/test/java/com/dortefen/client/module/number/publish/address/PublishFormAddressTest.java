package com.dortefen.client.module.number.publish.address;

import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.showsText;
import static com.dortefen.client.module.number.publish.PublishFormHost.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish form's work address: the row opens the address list, the chosen address comes back to the row and is posted. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormAddressTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theAddressChosenInTheListShowsOnTheFormAndIsPublished() throws Exception {
        String addressId = app.server.addAddress("北京", "朝阳", "建国路1号");
        NumberPublishActivity page = openForm();
        title(page, "厨师");
        int row = row(page, PublishModuleAddressVo.class);
        rowView(page, row).performClick();
        Intent open = next(page);
        assertEquals(PublishAddressListOldActivity.class.getName(), open.getComponent().getClassName());

        PublishAddressListOldActivity list = Robolectric.buildActivity(PublishAddressListOldActivity.class, open).setup().get();
        ResumeTestHost.await(() -> list.getCurSelectItem() != null);
        list.findViewById(R.id.location_ok_btn).performClick();
        ResumeTestHost.await(list::isFinishing);

        PublishModuleVo address = page.jobPublishListAdapter.getData().get(row);
        assertEquals("北京-朝阳-建国路1号", address.getModuleValue());
        assertTrue(showsText(rowView(page, row), "北京-朝阳-建国路1号"));

        page.saveData();
        ResumeTestHost.await(page::isFinishing);
        assertEquals(addressId, app.server.jobs().get(0).get("addressid"));
    }
}
