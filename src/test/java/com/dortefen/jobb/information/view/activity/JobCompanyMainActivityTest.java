package com.dortefen.jobb.information.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.AbsBaseWebViewActivity.WebReqBean;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.view.widgets.JobCompanyScaleDialogTest;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class JobCompanyMainActivityTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        LoopbackServer.registerIfFree(ZpBInfoProxy.class, JobCompanyScaleDialogTest.QuietInfoProxy.class);
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** idles as {@link #idle()} does, then on until {@code done} holds, at most about 15 s more */
    private void idle(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The route 'bjob:companyAddress' opens the company page, which shows the company the server returns. */
    @Test
    public void companyRouteOpensTheCompanyPageFilledFromTheServer() throws Exception {
        server.replies.put("/zcm/user/api/security", "{\"code\":0,\"data\":{\"companyInfo\":{\"name\":\"北京好运餐饮有限公司\",\"anotherName\":\"好运餐饮\"}}}");
        server.replies.put("/getAppEntranceData", "{\"code\":0,\"data\":{}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:companyAddress");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(JobCompanyMainActivity.class.getName(), opened.getComponent().getClassName());

        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class, opened).setup().get();
        idle(() -> "北京好运餐饮有限公司".contentEquals(((TextView) page.findViewById(R.id.company_name_tv)).getText()));
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, page.findViewById(R.id.common_error_view).getVisibility());
        assertEquals("北京好运餐饮有限公司", ((TextView) page.findViewById(R.id.company_name_tv)).getText().toString());
        assertEquals("相关品牌", ((TextView) page.findViewById(R.id.company_brand_container).findViewById(R.id.comp_select_title_tv)).getText().toString());
    }

    /** The company page shows the photos entrance the server offers; its button opens the photos page it names. */
    @Test
    public void photosEntranceOpensThePhotosPage() throws Exception {
        server.replies.put("/zcm/user/api/security", "{\"code\":0,\"data\":{\"companyInfo\":{\"name\":\"北京好运餐饮有限公司\"}}}");
        server.replies.put("/getAppEntranceData", "{\"code\":0,\"data\":{\"title\":\"公司相册\",\"subTitle\":\"上传环境照片\",\"btnTitle\":\"去上传\","
                + "\"btnAction\":\"https://app.example/company/photos\"}}");
        JobCompanyMainActivity page = Robolectric.buildActivity(JobCompanyMainActivity.class).setup().get();
        idle(() -> "公司相册".contentEquals(((TextView) page.findViewById(R.id.tv_pic_item_title)).getText()));
        assertEquals("公司相册", ((TextView) page.findViewById(R.id.tv_pic_item_title)).getText().toString());
        page.findViewById(R.id.tv_pic_item_btn).performClick();
        idle(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent photos = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("https://app.example/company/photos",
                ((WebReqBean) photos.getSerializableExtra("KEY_ABS_BASE_WEBVIEW_ACTIVITY_WEB_REQ_BEAN")).url);
    }
}
