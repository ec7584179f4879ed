package com.dortefen.client.module.number.publish.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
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

/** The publish form's work address: the row opens the address list, the chosen address comes back to the row and is posted. */
@RunWith(RobolectricTestRunner.class)
public class PublishFormAddressTest {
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
    public void theAddressChosenInTheListShowsOnTheFormAndIsPublished() throws Exception {
        String addressId = server.addAddress("北京", "朝阳", "建国路1号");
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        NumberPublishActivity page = Robolectric.buildActivity(NumberPublishActivity.class,
                Shadows.shadowOf(entry).getNextStartedActivity()).setup().get();
        int row = -1;
        for (PublishModuleVo module : page.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleAddressVo) {
                row = page.jobPublishListAdapter.getData().indexOf(module);
            } else if ("title".equals(module.keyName)) {
                ((com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo) module).actionInputVo.currValue = "厨师";
            }
        }
        rowView(page, row).performClick();
        ResumeTestHost.await(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(page).getNextStartedActivity();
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
        assertEquals(addressId, server.jobs().get(0).get("addressid"));
    }

    private static View rowView(NumberPublishActivity page, int row) {
        RecyclerView list = page.findViewById(R.id.publish_recycler_view);
        layout(list);
        list.scrollToPosition(row);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder.itemView;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
