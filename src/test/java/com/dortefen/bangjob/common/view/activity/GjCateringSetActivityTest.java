package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.ScreenServer;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.GlobalVisitor;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The catering setting: switching it on asks for the restaurant type and saves it with the company. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class GjCateringSetActivityTest {
    private ScreenServer server;
    private final List<String> tasks = new ArrayList<>();
    private GlobalVisitor appVisitor;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        Docker.setGlobalContext(RuntimeEnvironment.getApplication());
        // the app's visitor hands finished tasks to the task manager; here it keeps them
        appVisitor = Docker.getGlobalConfig().getGlobalVisitor();
        Docker.getGlobalConfig().setGlobalVisitor((GlobalVisitor) Proxy.newProxyInstance(GlobalVisitor.class.getClassLoader(),
                new Class<?>[]{GlobalVisitor.class}, (proxy, method, args) -> {
                    if ("commit2TaskManager".equals(method.getName())) {
                        tasks.add((String) args[0]);
                    }
                    return null;
                }));
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        server = new ScreenServer()
                .answer("user.restaurantsetguide", "{\"title\":\"餐饮设置\",\"desc\":\"开启后展示餐饮专区\",\"buttonText\":\"开启\","
                        + "\"restaurantState\":0,\"isSetRestaurantType\":false,\"bannerList\":[]}")
                .answer("user.setrestaurantstate", "{\"displayState\":1,\"isOpenState\":1}")
                .answer("ent.getrestauranttype", "{\"restaurantTypeList\":[{\"typeId\":3,\"typeName\":\"中餐\"},{\"typeId\":4,\"typeName\":\"快餐\"}]}")
                .answer("ent.setcominfov3", "{}");
        System.setProperty(BackendUrl.PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        Docker.getGlobalConfig().setGlobalVisitor(appVisitor);
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        server.stop();
    }

    @Test
    public void switchingOnAsksForTheTypeAndSavesIt() throws Exception {
        GjCateringSetActivity activity = Robolectric.buildActivity(GjCateringSetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = activity.findViewById(R.id.cateing_set_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("开启", button.getText().toString());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", server.last("user.setrestaurantstate").get("restaurantState"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ViewGroup rows = (ViewGroup) ((ViewGroup) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        TextView second = (TextView) rows.getChildAt(1);
        assertEquals("快餐", second.getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject type = new JSONObject(server.last("ent.setcominfov3").get("restaurantType"));
        assertEquals(4, type.getInt("typeId"));
        assertEquals("快餐", type.getString("typeName"));
        assertEquals("[1033]", tasks.toString());
        assertTrue(activity.isFinishing());
    }
}
