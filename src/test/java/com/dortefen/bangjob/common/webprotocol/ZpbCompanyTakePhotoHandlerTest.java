package com.dortefen.bangjob.common.webprotocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.common.start.HybridMgrTask;
import com.dortefen.bangjob.common.start.SurveyCamSDKTask;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.surveycamera.SurveyCamActivity;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/** A web page's take-photo action opens the survey camera that the start set up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class ZpbCompanyTakePhotoHandlerTest {

    @After
    public void stop() {
        BaseActivity.isLive = false;
    }

    @Test
    public void thePagesTakePhotoActionOpensTheSurveyCamera() throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        DockerInitialiser.init(app);
        BaseActivity.isLive = true;
        ZInitializer.getInstance(app).addTask(SurveyCamSDKTask.class).addTask(HybridMgrTask.class).startInitialize();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RichWebView page = new RichWebView(host);
        page.init(host);
        host.setContentView(page);
        WebView web = page.getOrignalWebView();

        Object bridge = shadowOf(web).getJavascriptInterface("zcmMApplication");
        Method handleJS = bridge.getClass().getMethod("handleJS", String.class);
        handleJS.setAccessible(true);
        handleJS.invoke(bridge, "{\"sessionId\":\"s9\",\"cmd\":\"zpb_company_multimedia_takephoto\",\"args\":{\"configData\":\"{\\\"scene\\\":1}\"}}");
        ShadowLooper.idleMainLooper();

        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(SurveyCamActivity.class.getName(), camera.getComponent().getClassName());
    }
}
