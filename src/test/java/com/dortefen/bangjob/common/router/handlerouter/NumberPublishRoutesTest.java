package com.dortefen.bangjob.common.router.handlerouter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The publish routes the program jumps to: the digitizing publish opens the form, the widget route edits one field of a job. */
@RunWith(RobolectricTestRunner.class)
public class NumberPublishRoutesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        ZPRouterInit.INSTANCE.initRouterConfig();
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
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
        String infoId = server.postJob("厨师", "北京", "5000");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, "bjob:number_publish_widget", new JSONObject().put("jobId", infoId).put("moduleKey", "salary"));
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.cm_number_title_edit);
        assertEquals("5000", input.getText().toString());

        input.setText("6000-8000");
        ViewGroup bar = sheet.findViewById(R.id.cm_number_title_container);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ResumeTestHost.await(() -> "6000-8000".equals(server.job(infoId).get("salary")));
        assertEquals("厨师", server.job(infoId).get("title"));
    }
}
