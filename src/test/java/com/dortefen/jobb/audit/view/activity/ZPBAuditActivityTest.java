package com.dortefen.jobb.audit.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.task.AuditSelfSubmitTask;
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
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ZPBAuditActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendHost.start();
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        BackendHost.stop(server);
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

    /** The route 'bjob:hand_up_audit' opens the audit page; the server's form shows its first group in the self-edit form. */
    @Test
    public void handUpAuditRouteOpensSelfAuditForm() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:hand_up_audit", "{\"source\":\"3\",\"operateCode\":0}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ZPBAuditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(0, opened.getIntExtra("operateCode", 2));

        ZPBAuditActivity audit = Robolectric.buildActivity(ZPBAuditActivity.class, opened).setup().get();
        idle(() -> "门头".contentEquals(((TextView) audit.findViewById(R.id.zpb_audit_step_title)).getText()));
        assertFalse(audit.isFinishing());
        assertEquals("门头", ((TextView) audit.findViewById(R.id.zpb_audit_step_title)).getText().toString());
        assertEquals("拍摄公司门头", ((TextView) audit.findViewById(R.id.zpb_audit_step_sub_title)).getText().toString());
    }

    /** The route 'bjob:hand_up_self_audit' on a submitted, refused audit shows its preview: the review state, the reason and the filled groups. */
    @Test
    public void selfAuditRouteShowsTheSubmittedAuditsPreview() throws Exception {
        Map<String, Object> form = Map.of("surveyAddress", Map.of("cityId", 1, "cityName", "北京", "detailAddress", "建国路88号"),
                "contentGroupList", List.of(Map.of("contentGroupName", "门头", "contentGroupKey", "door", "contentList",
                        List.of(Map.of("contentName", "门头照", "contentId", 1, "type", 12,
                                "coordinateContentList", List.of(Map.of("content", "/userauth/pp/n_v1.jpg")))))));
        new AuditSelfSubmitTask(form).method("POST").exec().blockingFirst();
        server.companyAndAi.reviewAudit(false, "门头照不清晰");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouterInit.INSTANCE.initRouterConfig();

        ZPRouter.jump(host, "bjob:hand_up_self_audit", "{\"source\":\"3\",\"operateCode\":1}");
        idle(() -> shadowOf(host).peekNextStartedActivity() != null);
        ZPBAuditActivity audit = Robolectric.buildActivity(ZPBAuditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle(() -> "审核未通过".contentEquals(((TextView) audit.findViewById(R.id.audit_status_txt)).getText())
                && ((android.view.ViewGroup) audit.findViewById(R.id.audit_content_layout)).getChildCount() == 2);
        assertEquals("审核未通过", ((TextView) audit.findViewById(R.id.audit_status_txt)).getText().toString());
        assertEquals("门头照不清晰", ((TextView) audit.findViewById(R.id.audit_status_desc_txt)).getText().toString());
        assertEquals("重新申请", ((TextView) audit.findViewById(R.id.audit_status_btn_txt)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) audit.findViewById(R.id.audit_content_layout)).getChildCount());
    }
}
