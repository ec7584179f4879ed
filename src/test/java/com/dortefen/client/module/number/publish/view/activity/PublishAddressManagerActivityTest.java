package com.dortefen.client.module.number.publish.view.activity;

import static com.dortefen.client.module.number.publish.PublishFormHost.await;
import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The company's address manager (route publishCompanyList): an address a job uses is changed after the server's notice; another is deleted. */
@RunWith(RobolectricTestRunner.class)
public class PublishAddressManagerActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void modifyingAsksFirstAndDeletingRemovesTheAddress() throws Exception {
        String used = app.server.addAddress("望京SOHO", "A座3层");
        app.server.addAddress("国贸大厦", "20层");
        app.server.job(app.server.postJob("厨师", "北京", "5000")).put("addressid", used);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
        ZPRouter.jump(host, "publishCompanyList", "{}");
        PublishAddressManagerActivity page = Robolectric.buildActivity(PublishAddressManagerActivity.class, next(host)).setup().get();
        await(() -> page.findViewById(R.id.viewPager) != null);
        ViewGroup pager = page.findViewById(R.id.viewPager);
        layout(pager);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the list loads a moment after it opens
        await(() -> pager.getChildCount() == 2 && rows(pager).getAdapter().getItemCount() == 2);
        RecyclerView rows = rows(pager);
        layout(rows);

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addr_list_item_btn_modify).performClick();
        Dialog notice = shown(null);
        notice.findViewById(R.id.comm_dialog_btn_right).performClick();
        Intent edit = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PublishAreaEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(used, ((JobAreaVo) edit.getSerializableExtra("vo")).addressId);
        assertFalse(edit.getBooleanExtra("EXTRA_AUTO_SAVE", true));

        View gone = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(showsText(gone, "北京朝阳国贸大厦20层"));
        gone.findViewById(R.id.addr_list_item_btn_del).performClick();
        shown(notice).findViewById(R.id.comm_dialog_btn_right).performClick();
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, app.server.addresses().size());
        assertEquals(used, app.server.addresses().get(0).get("id"));
    }

    /** the unverified addresses' page (the second tab) */
    private static RecyclerView rows(ViewGroup pager) {
        return pager.getChildAt(1).findViewById(R.id.recyclerView);
    }

    /** the dialog the page shows after the given one */
    private static Dialog shown(Dialog before) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
