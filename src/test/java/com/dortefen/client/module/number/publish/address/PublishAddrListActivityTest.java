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

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/** The gray release's address list: a tab each for trusted addresses and those to verify; the one picked goes to the form. */
@RunWith(RobolectricTestRunner.class)
public class PublishAddrListActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theTabsListTheirAddressesAndThePickedOneGoesToTheForm() throws Exception {
        app.server.setAddressGray(true);
        app.server.addAddress("望京SOHO", "A座3层");
        NumberPublishActivity form = openForm();
        int row = row(form, PublishModuleAddressVo.class);
        rowView(form, row).performClick();
        Intent open = next(form);
        assertEquals(PublishAddrListActivity.class.getName(), open.getComponent().getClassName());
        PublishAddrListActivity list = Robolectric.buildActivity(PublishAddrListActivity.class, open).setup().get();
        ViewGroup pager = list.findViewById(R.id.viewPager);
        layout(pager);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list loads a moment after it opens
        await(() -> pager.getChildCount() == 2 && rows(pager, 1).getAdapter().getItemCount() == 1
                    && pager.getChildAt(0).findViewById(R.id.tab_page_empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(showsText(pager.getChildAt(0), "暂无可信地址，请进行地址核验"));
        RecyclerView toVerify = rows(pager, 1);
        layout(toVerify);
        assertTrue(showsText(toVerify, "北京朝阳望京SOHOA座3层"));

        toVerify.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewById(R.id.location_ok_btn).performClick();
        await(list::isFinishing);
        assertEquals("北京-朝阳-望京-北京朝阳望京SOHOA座3层", form.jobPublishListAdapter.getData().get(row).getModuleValue());
    }

    private static RecyclerView rows(ViewGroup pager, int page) {
        return pager.getChildAt(page).findViewById(R.id.recyclerView);
    }
}
