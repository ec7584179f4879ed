package com.dortefen.client.module.number.publish.address;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.LoopbackServer;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;

import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking a work address from the list: the saved addresses load, the one the server marks is
 * selected, and tapping another row moves the selection there.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishAddressListOldActivityTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        // the page traces its taps; the trace test's recorder serves (one mapping for the run)
        try {
            TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void markedAddressIsSelectedAndATapMovesTheSelection() {
        server.reply("/zcm/ajax/getJobWorkAddress", "{\"code\":0,\"data\":{\"list\":["
                + "{\"addressid\":\"a1\",\"address\":\"一号路\",\"selected\":\"0\"},"
                + "{\"addressid\":\"a2\",\"address\":\"二号路\",\"selected\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishAddressListOldActivity.class);
        intent.putExtra("extra_address", new PublishModuleAddressVo());

        PublishAddressListOldActivity activity =
                Robolectric.buildActivity(PublishAddressListOldActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("a2", activity.getCurSelectItem().getAddressid());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_new_work_addr).getVisibility());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("a1", activity.getCurSelectItem().getAddressid());
        assertTrue(activity.getCurSelectItem().isSelected());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertFalse(((com.dortefen.client.module.number.publish.bean.address.JobWorkAddress)
                second.itemView.getTag()).isSelected());
    }
}
