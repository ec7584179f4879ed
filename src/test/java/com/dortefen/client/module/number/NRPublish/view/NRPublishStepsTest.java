package com.dortefen.client.module.number.NRPublish.view;

import static com.dortefen.client.module.number.publish.PublishFormHost.startPublish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** The step publish: the pages the server names open from the publish entry; the description page is checked (a phone number is refused), then the job is published past the location check. */
@RunWith(RobolectricTestRunner.class)
public class NRPublishStepsTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Before
    public void start() throws Exception {
        app.server.stepPages("contentPage");
    }

    @Test
    public void theDescribedJobIsCheckedAndPublished() throws Exception {
        NRPublishActivity page = openSteps();
        assertEquals("no band between the head bar and the steps' progress", page.findViewById(R.id.nr_publish_head_bar).getBottom(),
                page.findViewById(R.id.nr_publish_process_bar).getTop());
        assertTrue("the head bar's title and right button share a row", page.findViewById(R.id.zpb_publish_header_right_tv).getTop()
                < page.findViewById(R.id.zpb_publish_header_title_tv).getBottom());
        describe(page, "厨师", "负责后厨热菜烹饪和食材准备");
        await(page::isFinishing);

        Map<String, Object> job = app.server.jobs().get(0);
        assertEquals("厨师", job.get("title"));
        assertEquals("负责后厨热菜烹饪和食材准备", job.get("content"));
        assertTrue(String.valueOf(job.get("lbsToken")).startsWith("lbs"));
    }

    @Test
    public void aDescriptionWithAPhoneNumberIsRefusedAndNothingStored() throws Exception {
        NRPublishActivity page = openSteps();
        describe(page, "厨师", "负责后厨热菜烹饪，请联系13811112222");
        await(() -> shown("职位信息中不能填写联系方式"));
        assertTrue(app.server.jobs().isEmpty());
        assertFalse(page.isFinishing());
    }

    /** whether a window (the page's, a toast's) shows the text */
    private static boolean shown(String text) {
        WindowManagerImpl windows = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (PublishFormHost.showsText(view, text)) {
                return true;
            }
        }
        return false;
    }

    private NRPublishActivity openSteps() throws Exception {
        Intent open = startPublish();
        assertEquals(NRPublishActivity.class.getName(), open.getComponent().getClassName());
        NRPublishActivity page = Robolectric.buildActivity(NRPublishActivity.class, open).setup().get();
        await(() -> {
            Fragment content = page.getSupportFragmentManager().findFragmentByTag("contentPage");
            return content != null && content.getView() != null
                    && "请填写职位名称".equals(String.valueOf(((EditText) content.getView().findViewById(R.id.job_title_text)).getHint()));
        });
        return page;
    }

    private static void describe(NRPublishActivity page, String title, String description) throws Exception {
        Fragment content = page.getSupportFragmentManager().findFragmentByTag("contentPage");
        ((EditText) content.getView().findViewById(R.id.job_title_text)).setText(title);
        ((EditText) content.getView().findViewById(R.id.job_desc_info)).setText(description);
        Thread.sleep(1000); // the button drops a tap within a second of the last one, another test's too
        content.getView().findViewById(R.id.cm_number_publish_bottom_tv).performClick();
    }

    /** the page's first start loads its fragment classes and streams: longer than ResumeTestHost's wait */
    private static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
