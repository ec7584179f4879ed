package com.dortefen.client.module.number.publish.address;

import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.showsText;
import static com.dortefen.client.module.number.publish.PublishFormHost.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.job.publish.service.JobPublishServiceImpl;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishEditActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish form's work address: the row opens the address list, the chosen address comes back to the row and is posted; editing a job, only its city's addresses can be chosen. */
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
        PublishFormHost.await(() -> list.getCurSelectItem() != null);
        list.findViewById(R.id.location_ok_btn).performClick();
        PublishFormHost.await(list::isFinishing);

        PublishModuleVo address = page.jobPublishListAdapter.getData().get(row);
        assertEquals("北京-朝阳-建国路1号", address.getModuleValue());
        assertTrue(showsText(rowView(page, row), "北京-朝阳-建国路1号"));

        page.saveData();
        PublishFormHost.await(page::isFinishing);
        assertEquals(addressId, app.server.jobs().get(0).get("addressid"));
    }

    @Test
    public void editingAJobTheAddressesOfOtherCitiesAreListedButCannotBeChosen() throws Exception {
        String beijing = app.server.addAddress("望京SOHO", "A座3层");
        app.server.addAddress("陆家嘴中心", "10层");
        PublishAddressListOldActivity list = openAddressListOfBeijingJob(beijing);
        RecyclerView rows = list.findViewById(R.id.listview);
        PublishFormHost.await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        View shanghai = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(showsText(shanghai, "上海浦东陆家嘴中心10层"));
        assertEquals(View.INVISIBLE, shanghai.findViewById(R.id.selector_item_selected).getVisibility());
        assertEquals(View.GONE, shanghai.findViewById(R.id.selector_item_modify_btn).getVisibility());

        shanghai.performClick();
        assertEquals(beijing, list.getCurSelectItem().getAddressid());
    }

    @Test
    public void editingAJobWithoutAnAddressAnotherCitysFirstAddressIsNotChosenForIt() throws Exception {
        app.server.addAddress("陆家嘴中心", "10层");
        PublishAddressListOldActivity list = openAddressListOfBeijingJob("");
        RecyclerView rows = list.findViewById(R.id.listview);
        PublishFormHost.await(() -> rows.getAdapter().getItemCount() == 1);
        assertNull(list.getCurSelectItem());
    }

    /** edits a Beijing job with the given address and opens the address list from its address row */
    private PublishAddressListOldActivity openAddressListOfBeijingJob(String addressId) throws Exception {
        String infoId = app.server.postJob("厨师", "北京", "5000");
        app.server.job(infoId).putAll(Map.of("localcityid", "1", "addressid", addressId));
        BaseActivity jobs = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new JobPublishServiceImpl().openJobModifyActById(jobs, infoId);
        NumberPublishEditActivity edit = Robolectric.buildActivity(NumberPublishEditActivity.class, next(jobs)).setup().get();
        PublishFormHost.await(() -> edit.jobPublishListAdapter != null && edit.jobPublishListAdapter.getItemCount() > 0);
        RecyclerView form = edit.findViewById(R.id.cm_publish_number_edit_recyclerview);
        for (PublishModuleVo module : edit.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleAddressVo) {
                layout(form);
                form.scrollToPosition(edit.jobPublishListAdapter.getData().indexOf(module));
                layout(form);
                form.findViewHolderForAdapterPosition(edit.jobPublishListAdapter.getData().indexOf(module)).itemView.performClick();
            }
        }
        return Robolectric.buildActivity(PublishAddressListOldActivity.class, next(edit)).setup().get();
    }
}
