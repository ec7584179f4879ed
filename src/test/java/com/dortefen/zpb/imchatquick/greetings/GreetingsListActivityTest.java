package com.dortefen.zpb.imchatquick.greetings;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.zpb.imchatquick.R;
import com.dortefen.zpb.imchatquick.greetings.adapter.RightListAdapter;
import com.dortefen.zpb.imchatquick.greetings.tasks.GetGreetTemplateTask;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The greetings page lists the template groups and their greetings, and picking another greeting
 * saves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingsListActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private static void png(View screen, String name) {
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        new File(name).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(name)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void showsTemplatesAndSavesThePickedGreeting() throws Exception {
        server.addGreeting("您好，方便聊聊吗");
        String picked = server.addGreeting("您好，岗位还在招");
        GreetingsListActivity activity = Robolectric.buildActivity(GreetingsListActivity.class).setup().get();
        RecyclerView left = activity.findViewById(R.id.left_recyclerview);
        RecyclerView right = activity.findViewById(R.id.right_recyclerview);
        ResumeTestHost.await(() -> right.getAdapter().getItemCount() == 2);
        // the recommended group and the own one (empty), and the words of the two switches
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals("随机发送招呼语", ((TextView) activity.findViewById(R.id.tv_random_title)).getText().toString());
        assertEquals("打招呼时同时发送职位卡片", ((TextView) activity.findViewById(R.id.tv_sendcard_title)).getText().toString());
        ShadowLooper.idleMainLooper();
        png(activity.getWindow().getDecorView(), "target/screens/greetings.png");
        // the two switches, each on its own row, apart
        View random = activity.findViewById(R.id.remind_check);
        View sendCard = activity.findViewById(R.id.sendcard_check);
        int[] a = new int[2];
        int[] b = new int[2];
        random.getLocationInWindow(a);
        sendCard.getLocationInWindow(b);
        float dp = random.getResources().getDisplayMetrics().density;
        assertTrue(random.isShown() && sendCard.isShown() && random.getHeight() >= 24 * dp);
        assertTrue(b[1] >= a[1] + random.getHeight() + 8 * dp);
        // the head bar's help button: a worded picture at the size the head bar gives it, whole on the page
        View help = activity.findViewById(R.id.head_bar_right_button);
        assertTrue(help.isShown());
        assertTrue(help.getBackground() instanceof BitmapDrawable);
        assertTrue(help.getHeight() >= 24 * help.getResources().getDisplayMetrics().density);
        assertTrue(help.getRight() <= activity.getWindow().getDecorView().getWidth());
        View second = right.getChildAt(1);
        assertEquals("您好，岗位还在招", ((TextView) second.findViewById(R.id.textViewRight)).getText().toString());

        second.performClick();
        ResumeTestHost.await(() -> new GetGreetTemplateTask().exec1().blockingFirst().getTemplates().get(0)
                .getSubTemplates().get(1).getChecked() == 1);
        assertEquals(Integer.parseInt(picked), new GetGreetTemplateTask().exec1().blockingFirst().getTemplates().get(0)
                .getSubTemplates().get(1).getId());

        // reopened, the page shows the group of the greeting in use, that one marked
        GreetingsListActivity again = Robolectric.buildActivity(GreetingsListActivity.class).setup().get();
        RecyclerView shown = again.findViewById(R.id.right_recyclerview);
        ResumeTestHost.await(() -> shown.getAdapter().getItemCount() == 2);
        assertEquals(Integer.parseInt(picked), ((RightListAdapter) shown.getAdapter()).getSelectedPositionId());
    }
}
