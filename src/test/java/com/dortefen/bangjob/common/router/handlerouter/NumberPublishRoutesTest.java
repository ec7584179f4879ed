package com.dortefen.bangjob.common.router.handlerouter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The publish routes the program jumps to: the digitizing publish opens the form, the widget route edits one field of a job. */
@RunWith(RobolectricTestRunner.class)
public class NumberPublishRoutesTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Before
    public void start() throws Exception {
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @Test
    public void theDigitizingPublishRouteOpensThePublishForm() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "bjob:zp_enter_digitizing_publish", new JSONObject().put("showPubSuccess", false));
        ResumeTestHost.await(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(NumberPublishActivity.class.getName(),
                Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWidgetRouteEditsOneFieldOfAPostedJob() throws Exception {
        String infoId = app.server.postJob("厨师", "北京", "5000");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "bjob:number_publish_widget", new JSONObject().put("jobId", infoId).put("moduleKey", "salary"));
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.cm_number_title_edit);
        assertEquals("5000", input.getText().toString());

        input.setText("6000-8000");
        ViewGroup bar = sheet.findViewById(R.id.cm_number_title_container);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ResumeTestHost.await(() -> "6000-8000".equals(app.server.job(infoId).get("salary")));
        assertEquals("厨师", app.server.job(infoId).get("title"));
    }
}
