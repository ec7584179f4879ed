package com.dortefen.bangjob.common.im.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.ScreenServer;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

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

/** The AI HR intro page: questions and answers, one card per function, and the notice bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class AiHrBasicActivityTest {
    private ScreenServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer().answer("aihr.getbasicinfo", "{\"qalist\":[{\"question\":\"是什么\",\"answer\":\"AI 助理\"},"
                + "{\"question\":\"收费吗\",\"answer\":\"免费\"}],\"actionlist\":[{\"id\":\"1\",\"text\":\"自动回复\",\"type\":1,"
                + "\"introduce\":\"替你回复求职者\",\"buttonName\":\"去设置\",\"actionurl\":\"bjob:aihr\"},{\"id\":\"2\",\"text\":\"约面试\","
                + "\"type\":0,\"introduce\":\"自动约面\",\"buttonName\":\"敬请期待\",\"actionurl\":\"即将上线\"}],"
                + "\"isNotifyShow\":1,\"notifyList\":[\"已为你回复 3 位求职者\"]}");
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void showsQuestionsFunctionCardsAndNotice() {
        AiHrBasicActivity activity = Robolectric.buildActivity(AiHrBasicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView questions = activity.findViewById(R.id.ai_hr_intro_recycler);
        assertEquals(2, questions.getAdapter().getItemCount());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("约面试", pager.getAdapter().getPageTitle(1).toString());
        TextView introduce = pager.findViewById(R.id.tv_introduce);
        assertEquals("替你回复求职者", introduce.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_notify).getVisibility());
    }
}
