package com.dortefen.client.module.number.publish.map;

import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.address.PublishAddressListOldActivity;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.AddressImportActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishCityListActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.widgets.RefreshListWidget;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A new work address from the list's add button: a place picked on the map (near its centre or searched by name) and saved, or a trusted address imported. */
@RunWith(RobolectricTestRunner.class)
public class PublishMapPickerAddressTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();
    private Intent mapRequest;
    private PublishModuleVo formAddress;

    @Before
    public void start() throws Exception {
        Docker.attach(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPlaceSearchedOnTheMapIsSavedListedAndChosenForTheForm() throws Exception {
        app.server.addAddress("北京", "朝阳", "建国路1号");
        PublishAddressListOldActivity list = openList();

        addAddress(list);
        Intent add = started(list, PublishAreaEditActivity.class);
        PublishAreaEditActivity edit = Robolectric.buildActivity(PublishAreaEditActivity.class, add).setup().get();
        PublishMapEditActivity map = openMap(edit);
        map.findViewById(R.id.layout_search_bar).performClick();
        PublishFormHost.await(() -> map.findViewById(R.id.search_bar_edit) != null);
        ((EditText) map.findViewById(R.id.search_bar_edit)).setText("望京");
        RecyclerView found = map.findViewById(R.id.search_location_list);
        PublishFormHost.await(() -> found.getAdapter().getItemCount() == 1);
        pick(edit, map);

        assertEquals("北京/朝阳/望京", ((TextView) edit.findViewById(R.id.modify_bs_area_layout_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.modify_address_sub_layout_et)).setText("A座3层302室");
        edit.findViewById(R.id.modify_ok_btn).performClick();
        PublishFormHost.await(edit::isFinishing);
        Shadows.shadowOf(list).receiveResult(add, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.listview);
        PublishFormHost.await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertTrue(showsText(rows, "北京-朝阳-望京"));
        assertTrue(showsText(rows, "北京朝阳望京SOHOA座3层302室"));

        list.findViewById(R.id.location_ok_btn).performClick();
        PublishFormHost.await(list::isFinishing);
        assertEquals("北京-朝阳-望京-北京朝阳望京SOHOA座3层302室", formAddress.getModuleValue());
    }

    @Test
    public void aTrustedAddressOfferedOnTheAddressPageIsImportedAndListed() throws Exception {
        app.server.addAddress("北京", "朝阳", "建国路1号");
        app.server.addTrustedAddress("北京", "海淀", "北京市海淀区中关村大街27号", 39.9837, 116.3163);
        PublishAddressListOldActivity list = openList();
        addAddress(list);
        Intent add = started(list, PublishAreaEditActivity.class);
        PublishAreaEditActivity edit = Robolectric.buildActivity(PublishAreaEditActivity.class, add).setup().get();
        View card = edit.findViewById(R.id.modify_card_recommend_layout);
        PublishFormHost.await(() -> card.getVisibility() == View.VISIBLE);

        card.performClick();
        Intent importing = started(edit, AddressImportActivity.class);
        AddressImportActivity page = Robolectric.buildActivity(AddressImportActivity.class, importing).setup().get();
        RecyclerView trusted = ((RefreshListWidget) page.findViewById(R.id.refreshLayout)).getRv();
        PublishFormHost.await(() -> trusted.getAdapter().getItemCount() == 1);
        layout(trusted);
        trusted.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.stv_import).performClick();
        PublishFormHost.await(page::isFinishing);
        Shadows.shadowOf(edit).receiveResult(importing, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        assertTrue(edit.isFinishing());

        Shadows.shadowOf(list).receiveResult(add, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.listview);
        PublishFormHost.await(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        assertTrue(showsText(rows, "北京-海淀"));
        assertTrue(showsText(rows, "北京市海淀区中关村大街27号"));
    }

    @Test
    public void anAddressWithAPhoneNumberIsRefusedByTheRiskCheckAndNotSaved() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PublishAreaEditActivity.start(entry, 1, null, true, null, "zp_b_publish_address_list", true, null);
        PublishAreaEditActivity edit = Robolectric.buildActivity(PublishAreaEditActivity.class, started(entry, PublishAreaEditActivity.class)).setup().get();
        PublishMapEditActivity map = openMap(edit);
        TextView nearest = map.findViewById(R.id.map_location_tv);
        PublishFormHost.await(() -> "安定门地铁站".contentEquals(nearest.getText()));
        pick(edit, map);

        ((EditText) edit.findViewById(R.id.modify_address_sub_layout_et)).setText("3层 电话13800138000");
        edit.findViewById(R.id.modify_ok_btn).performClick();
        PublishFormHost.await(() -> "工作地址中不能填写电话号码等联系方式".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertTrue(app.server.addresses().isEmpty());
    }

    @Test
    public void aCityPickedOnTheMapLimitsTheSearchToItsPlaces() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PublishAreaEditActivity.start(entry, 1, null, true, null, "zp_b_publish_address_list", true, null);
        PublishAreaEditActivity edit = Robolectric.buildActivity(PublishAreaEditActivity.class, started(entry, PublishAreaEditActivity.class)).setup().get();
        PublishMapEditActivity map = openMap(edit);
        map.findViewById(R.id.search_bar_location).performClick();
        Intent pick = started(map, PublishCityListActivity.class);
        PublishCityListActivity cities = Robolectric.buildActivity(PublishCityListActivity.class, pick).setup().get();
        RecyclerView rows = cities.findViewById(R.id.city_rv);
        PublishFormHost.await(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("上海".contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        Shadows.shadowOf(map).receiveResult(pick, Shadows.shadowOf(cities).getResultCode(), Shadows.shadowOf(cities).getResultIntent());
        PublishFormHost.await(() -> "上海".equals(MapEditVM.getVM(map).getCurCityName()));

        map.findViewById(R.id.layout_search_bar).performClick();
        PublishFormHost.await(() -> map.findViewById(R.id.search_bar_edit) != null);
        ((EditText) map.findViewById(R.id.search_bar_edit)).setText("区");
        RecyclerView found = map.findViewById(R.id.search_location_list);
        PublishFormHost.await(() -> found.getAdapter().getItemCount() > 0);
        layout(found);
        assertEquals(2, found.getAdapter().getItemCount());
        assertTrue(showsText(found, "陆家嘴中心") && showsText(found, "徐家汇商城"));
    }

    /** the publish form's address row opens the address list */
    private PublishAddressListOldActivity openList() throws Exception {
        NumberPublishActivity form = openForm();
        int row = row(form, PublishModuleAddressVo.class);
        formAddress = form.jobPublishListAdapter.getData().get(row);
        rowView(form, row).performClick();
        PublishAddressListOldActivity list = Robolectric.buildActivity(PublishAddressListOldActivity.class, next(form)).setup().get();
        PublishFormHost.await(() -> list.getCurSelectItem() != null);
        return list;
    }

    /** the list's add button, tapped a second after any earlier tap (quicker taps are ignored) */
    private static void addAddress(PublishAddressListOldActivity list) throws InterruptedException {
        Thread.sleep(1000);
        list.findViewById(R.id.btn_new_work_addr).performClick();
    }

    /** the page's request for a result that opens the given page (other requests, e.g. for permissions, are passed over) */
    private static Intent started(Activity from, Class<?> page) {
        ShadowActivity.IntentForResult next;
        do {
            next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        } while (next != null && (next.intent.getComponent() == null || !page.getName().equals(next.intent.getComponent().getClassName())));
        return next.intent;
    }

    /** the address row opens the map picker, which places the map and names its city */
    private PublishMapEditActivity openMap(PublishAreaEditActivity edit) throws Exception {
        edit.findViewById(R.id.modify_address_layout).performClick();
        mapRequest = started(edit, PublishMapEditActivity.class);
        PublishMapEditActivity map = Robolectric.buildActivity(PublishMapEditActivity.class, mapRequest).setup().get();
        PublishFormHost.await(() -> "北京".equals(MapEditVM.getVM(map).getCurCityName()));
        return map;
    }

    /** the map's OK: the chosen place comes back to the address page */
    private void pick(PublishAreaEditActivity edit, PublishMapEditActivity map) throws Exception {
        map.findViewById(R.id.map_location_ok_btn).performClick();
        PublishFormHost.await(map::isFinishing);
        Shadows.shadowOf(edit).receiveResult(mapRequest, Shadows.shadowOf(map).getResultCode(), Shadows.shadowOf(map).getResultIntent());
        TextView place = edit.findViewById(R.id.modify_address_layout_tv);
        PublishFormHost.await(() -> !"选择工作地址".contentEquals(place.getText()));
    }
}
