package com.dortefen.client.module.job.detail.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The cross-category check a job's shelving asks for: the notice, then review of the job as it is. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobShelfCategoryDialogTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    @Test
    public void keptCategoryIsSentForReview() throws Exception {
        String job = server.postJob("厨师", "北京", "5000-8000");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "bjob_shelf_category_check", "{\"infoId\":\"" + job + "\"}");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.txt_select_cate_title);
        ResumeTestHost.await(() -> title.getText().length() > 0);
        assertEquals("职位类别与内容不符", title.getText().toString());

        dialog.findViewById(R.id.txt_select_cate_left).performClick();
        ResumeTestHost.await(() -> dialog.findViewById(R.id.category_verify_layout).getVisibility() == View.VISIBLE);
        assertEquals("已提交人工审核", ((TextView) dialog.findViewById(R.id.txt_verify_title)).getText().toString());
        assertTrue((Boolean) server.job(job).get("crossAudit"));
    }
}
