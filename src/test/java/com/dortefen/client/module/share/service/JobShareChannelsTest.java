package com.dortefen.client.module.share.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.bangjob.job.activity.JobPublishSuccessActivity;
import com.dortefen.bangjob.job.fragment.JobPublishShareFragment;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.share.application.ModuleShareApplicaiton;
import com.dortefen.client.module.share.view.SharePanelFragment;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * A published job's share page: its WeChat button and the head bar's share panel (WeChat, Moments,
 * QQ, QZone) share the job's card from the backend; on this machine neither WeChat nor QQ is installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobShareChannelsTest {
    @Rule
    public final JobPageHost app = new JobPageHost(() -> {
        Docker.initModuleGlobalManager();
        new ModuleShareApplicaiton().onDockerCreate();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
    });

    @Test
    public void theShareButtonsReachWeChatAndThePanelReachesQQ() throws Exception {
        app.server.setVerified(true);
        // as the simple publish page opens it: the job's id alone
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobPublishSuccessActivity.class)
                .putExtra("from", 1).putExtra("jobid", app.server.postJob("厨师", "北京", "5000"));
        JobPublishSuccessActivity page = Robolectric.buildActivity(JobPublishSuccessActivity.class, open).setup().get();
        ResumeTestHost.await(() -> !page.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof JobPublishShareFragment);

        page.findViewById(R.id.wechat_btn).performClick();
        ResumeTestHost.await(() -> page.getString(R.string.not_install_or_support_current_wx_login).equals(toast()));

        page.findViewById(R.id.head_bar_right_button).performClick();
        ResumeTestHost.await(() -> page.getSupportFragmentManager().findFragmentByTag(SharePanelFragment.TAG) != null);
        DialogFragment panel = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(SharePanelFragment.TAG);
        LinearLayout options = panel.getDialog().findViewById(R.id.community_share_options);
        assertEquals(4, options.getChildCount());
        assertEquals("QQ好友", ((TextView) options.getChildAt(2)).getText().toString());
        options.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.not_install_qq_login), toast());
    }

    private static String toast() {
        WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        if (views.isEmpty() || !(views.get(views.size() - 1) instanceof ViewGroup)) {
            return null;
        }
        View text = ((ViewGroup) views.get(views.size() - 1)).getChildAt(0);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }
}
