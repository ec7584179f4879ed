package com.dortefen.client.module.number.NRPublish.view.fragment;

import static com.dortefen.client.module.number.publish.PublishFormHost.await;
import static com.dortefen.client.module.number.publish.PublishFormHost.startPublish;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity;
import com.dortefen.client.module.number.NRPublish.view.dialog.NRFreePublishRulesDialog;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The step publish's category page shows the free-posting guide the server's settings hold; a tap opens its rules. */
@RunWith(RobolectricTestRunner.class)
public class PublishCateFragmentTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theFreePostingGuideSetOnTheServerOpensItsRules() throws Exception {
        app.server.putConfig("multiPagePost", "free_post_guide", "{\"freePostGuideLink\":\"" + app.server.getUrl()
                + "/wos/picture/free.png\",\"freePostGuideDisclaimer\":\"每月可免费发布3个职位\"}");
        app.server.stepPages("catePage");
        NRPublishActivity page = Robolectric.buildActivity(NRPublishActivity.class, startPublish()).setup().get();
        await(() -> {
            View guide = page.getSupportFragmentManager().findFragmentByTag("catePage").getView().findViewById(R.id.cate_operation_iv);
            guide.performClick();
            return guide.getVisibility() == View.VISIBLE && ShadowDialog.getLatestDialog() instanceof NRFreePublishRulesDialog;
        });
        TextView rules = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("每月可免费发布3个职位", rules.getText().toString());
    }
}
