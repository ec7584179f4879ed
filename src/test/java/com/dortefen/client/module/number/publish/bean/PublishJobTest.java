package com.dortefen.client.module.number.publish.bean;

import static com.dortefen.client.module.number.publish.PublishFormHost.startPublish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Publishing from the publish page against the backend stand-in: its form, the submit, the stored job. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void aJobFilledInOnThePublishPageIsStoredAndThePageCloses() throws Exception {
        Intent open = startPublish();
        assertEquals(NumberPublishActivity.class.getName(), open.getComponent().getClassName());

        NumberPublishActivity page = Robolectric.buildActivity(NumberPublishActivity.class, open).setup().get();
        for (PublishModuleVo module : page.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "厨师";
            } else if ("city".equals(module.keyName)) {
                ((PublishModuleInputVo) module).actionInputVo.currValue = "北京";
            }
        }
        page.saveData();
        PublishFormHost.await(page::isFinishing);

        assertEquals(1, app.server.jobs().size());
        Map<String, Object> job = app.server.jobs().get(0);
        assertEquals("厨师", job.get("title"));
        assertEquals("北京", job.get("city"));
        assertTrue(page.isFinishing());
    }
}
