package com.dortefen.client.module.number.publish.manager;

import static com.dortefen.client.module.number.publish.PublishFormHost.await;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.activity.PublishTitleActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One field of a posted job edited from a link (route bjob:number_publish_widget): its page opens with the job's value and the change is saved. */
@RunWith(RobolectricTestRunner.class)
public class SinglePublishManagerTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theTitleChangedOnItsOwnPageIsSavedToTheJob() throws Exception {
        String infoId = app.server.postJob("厨师", "北京", "5000");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();
        ZPRouter.jump(host, "bjob:number_publish_widget", "{\"jobId\":\"" + infoId + "\",\"moduleKey\":\"title\"}");
        Intent open = next(host);
        assertEquals(PublishTitleActivity.class.getName(), open.getComponent().getClassName());

        PublishTitleActivity page = Robolectric.buildActivity(PublishTitleActivity.class, open).setup().get();
        EditText title = page.findViewById(R.id.cm_number_title_et);
        assertEquals("厨师", title.getText().toString());
        title.setText("面点师");
        page.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        await(() -> "面点师".equals(app.server.job(infoId).get("title")));
    }
}
