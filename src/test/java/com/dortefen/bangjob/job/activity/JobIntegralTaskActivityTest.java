package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.PersonalScore;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The points and tasks page: the employer's score from the last fetch, shown as a number and as
 * one ball per element worth in the hexagon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobIntegralTaskActivityTest {
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // the server knows no answer here: the page keeps what was fetched before
        server = new ScreenServer();
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        TaskManager.setPersonalScore(null);
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void scoreIsShownAsNumberAndOneBallPerElementWorth() {
        PersonalScore score = new PersonalScore();
        score.setScore("730");
        score.setElementWorth(100);
        score.setUpperLimit(5000);
        score.setLotteryOn(PersonalScore.LOTTERY_OFF);
        TaskManager.setPersonalScore(score);

        JobIntegralTaskActivity activity = Robolectric.buildActivity(JobIntegralTaskActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the score area is the task list's header
        ListView tasks = activity.findViewById(R.id.task_list);
        ViewGroup header = (ViewGroup) tasks.getAdapter().getView(0, null, tasks);
        ViewGroup scoreArea = header.findViewById(R.id.score_area);
        assertEquals("730", ((TextView) scoreArea.findViewById(R.id.my_scores)).getText().toString());
        // 730 at 100 a ball: seven balls, the 30 left over make none
        assertEquals(7, ((ViewGroup) scoreArea.findViewById(R.id.world_area)).getChildCount());
    }
}
