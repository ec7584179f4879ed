package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.bangjob.job.activity.JobMsgFlowActivity;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;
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

/**
 * System messages: a stored announcement is listed on the message tab's assistant page; tapping it
 * shows it in full, and deleting it there removes it from the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class SystemMessageDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        BaseActivity.isLive = true;
        UserComponent.INSTANCE.onPrepareUser(User.fromJson(new JSONObject(
                "{\"uid\":7031,\"username\":\"boss\",\"group\":{\"id\":1,\"zpinfo\":{}}}")));
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        UserComponent.INSTANCE.onPrepareUser(null);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aStoredAnnouncementIsListedShownAndDeleted() throws Exception {
        SystemMsgDao dao = IMUserDaoMgr.getInstance().getmSystemMsgDao();
        dao.deleteAll();
        dao.insert(new SystemMsg(null, 31L, "tid", 0, "维护通知", "<p>今晚维护</p>", null,
                System.currentTimeMillis(), 1, null, null, null, null, null, null));

        // the message tab's assistant row opens the page this way
        JobMsgFlowActivity flow = Robolectric.buildActivity(JobMsgFlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobMsgFlowActivity.class)).setup().get();
        ListView list = flow.findViewById(R.id.job_lv_msg_flow);
        for (int i = 0; i < 1500 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getCount());
        // the list lies under the page's head bar
        View headBar = flow.findViewById(R.id.job_msgflow_headbar);
        assertTrue(headBar.getBottom() > 0 && list.getTop() >= headBar.getBottom());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent next = shadowOf(flow).getNextStartedActivity();
        assertEquals(SystemMessageDetailActivity.class.getName(), next.getComponent().getClassName());
        SystemMessageDetailActivity detail = Robolectric.buildActivity(SystemMessageDetailActivity.class, next).setup().get();
        assertEquals("<p>今晚维护</p>", shadowOf((WebView) detail.findViewById(R.id.system_message_web_view))
                .getLastLoadDataWithBaseURL().data);
        assertTrue(withText(detail.getWindow().getDecorView(), "公告") != null);

        withText(detail.getWindow().getDecorView(), "删除").performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(detail.isFinishing());
        assertEquals(0, dao.count());
    }
}
