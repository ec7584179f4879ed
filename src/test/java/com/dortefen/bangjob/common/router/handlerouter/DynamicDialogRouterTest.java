package com.dortefen.bangjob.common.router.handlerouter;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.UnderAppHost;
import com.dortefen.bangjob.common.im.msg.minicard.XMiniCardHelper;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.dialogctr.dynamic.DyDialogConstants;
import com.dortefen.hrg.dialogctr.dynamic.dialog.DynamicMiddleDialog;
import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;

import kotlin.Unit;

/** The dynamic popup route over the main screen: the dialog draws the server's card template with the popup's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class DynamicDialogRouterTest {
    private BackendServer server;
    private String backendUrl;
    private ActivityController<JobMainInterfaceActivity> mainScreen;

    @Before
    public void start() throws Exception {
        UnderAppHost.signInBoss();
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ResumeTestHost.install();
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        backendUrl = System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        if (backendUrl == null) {
            System.clearProperty(BackendUrl.PROPERTY);
        } else {
            System.setProperty(BackendUrl.PROPERTY, backendUrl);
        }
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
        server.stop();
    }

    @Test
    public void theDynamicPopupRouteShowsTheServersCardWithThePopupsData() throws Exception {
        server.putPopupTemplate("zp_test_card", "{\"cardType\":\"text\",\"text\":\"${$title}\"}");
        mainScreen = Robolectric.buildActivity(JobMainInterfaceActivity.class).setup();
        // the launcher sets up the cards; the dialog scene's templates come from the server
        XMiniCardHelper.getInstance().init(RuntimeEnvironment.getApplication());
        boolean[] loaded = new boolean[1];
        XMINICard.getConfigCachePool(DyDialogConstants.SCENE_DIALOG).loadTemplateAsync(RuntimeEnvironment.getApplication(),
                "zp_test_card", (name, ok, configs) -> {
                    loaded[0] = ok;
                    return Unit.INSTANCE;
                });
        ResumeTestHost.await(() -> loaded[0]);

        ZPRouter.jump(mainScreen.get(), "zpBeehiveDynamicPopup", "{\"popupConfig\":{\"popupLocation\":\"20\","
                + "\"cardName\":\"zp_test_card\",\"isShowPopupMask\":true},\"popupData\":\"{\\\"title\\\":\\\"限时免费招聘\\\"}\"}");

        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof DynamicMiddleDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ResumeTestHost.await(() -> findText(dialog.getWindow().getDecorView(), "限时免费招聘") != null);
        assertTrue(dialog.isShowing());
    }

    private static String findText(View root, String text) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(root);
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return text;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }
}
