package com.dortefen.jobb.position.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;


import com.dortefen.jobb.LoopbackServer;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PositionShareActivityTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private Activity open(String positionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionShareActivity.class);
        intent.putExtra(PositionShareActivity.POSITION_ID, positionId);
        ActivityController<PositionShareActivity> controller =
                Robolectric.buildActivity(PositionShareActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void posterShowsThePositionFromTheServer() {
        server.replies.put("/share/app/info", "{\"code\":0,\"data\":{\"appKey\":\"k\","
                + "\"linkShare\":{\"description\":\"招厨师\",\"title\":\"厨师\"},"
                + "\"picShare\":{\"title\":\"厨师\",\"salary\":\"8000元\",\"tags\":[\"包吃\",\"包住\"],"
                + "\"contacts\":\"王经理\",\"companyName\":\"某饭店\",\"coverImages\":[\"http://img/1.png\"]}}}");
        server.replies.put("/shareinfo/getdata", "{\"code\":0,\"data\":null}");
        Activity activity = open("42");

        assertEquals("厨师", ((TextView) activity.findViewById(R.id.tv_position_name)).getText().toString());
        assertEquals("8000元", ((TextView) activity.findViewById(R.id.tv_salary)).getText().toString());
        assertEquals("包吃·包住", ((TextView) activity.findViewById(R.id.rv_position_tag)).getText().toString());
        assertEquals("某饭店", ((TextView) activity.findViewById(R.id.tv_recruitment)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rab_poster)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.rab_ai_interview).getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aiInterviewTabIsChosenFirstWhenOffered() {
        server.replies.put("/share/app/info", "{\"code\":500,\"message\":\"busy\"}");
        server.replies.put("/shareinfo/getdata", "{\"code\":0,\"data\":{\"cardTitle\":\"AI面试 厨师\","
                + "\"cardSal\":\"8000元\",\"tips\":\"扫码面试\",\"xcxShare\":{\"path\":\"/p\"}}}");
        Activity activity = open("42");

        assertTrue(((RadioButton) activity.findViewById(R.id.rab_ai_interview)).isChecked());
        assertEquals("AI面试 厨师", ((TextView) activity.findViewById(R.id.tv_ai_interview_position_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rab_poster).getVisibility());
    }

    @Test
    public void bothRequestsFailingFinishesWithShareFailure() {
        Activity activity = open("42");

        assertTrue(activity.isFinishing());
        assertEquals(874, shadowOf(activity).getResultIntent().getIntExtra("share_result", 0));
        assertEquals(2, server.paths.size());
    }

    @Test
    public void missingPositionIdFinishesAtOnce() {
        Activity activity = open(null);

        assertTrue(activity.isFinishing());
        assertTrue(server.paths.isEmpty());
    }
}
