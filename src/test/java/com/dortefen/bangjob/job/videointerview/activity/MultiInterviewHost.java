package com.dortefen.bangjob.job.videointerview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.fragment.AddMemberFragment;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The job pages' start for the interview pages, and their steps: open a route key, read a list's rows. */
public class MultiInterviewHost extends JobPageHost {

    public MultiInterviewHost() {
        super(() -> {
            // the app's global visitor: the member views write names in its font
            DockerInitialiser.init(RuntimeEnvironment.getApplication());
            if (Fresco.getDraweeControllerBuilderSupplier() == null) {
                Fresco.initialize(RuntimeEnvironment.getApplication());
            }
            RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        });
    }

    /** the page the route key opens, as the app jumps to it */
    public <T extends Activity> T open(String key, Class<T> page) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ZPRouter.jump(host, key);
        return started(host, page);
    }

    /** the page the given one started last, running */
    public static <T extends Activity> T started(Activity from, Class<T> page) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(page.getSimpleName(), intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** the list laid out, its row at the position */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** the member picker's tab of the candidates who delivered */
    public static RecyclerView deliveredTab(JobAddMemberActivity add) {
        RecyclerView delivered = null;
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddMemberFragment && "td".equals(f.getArguments().getString("key_source"))) {
                delivered = f.getView().findViewById(R.id.recycler_view);
            }
        }
        assertNotNull(delivered);
        return delivered;
    }

    /** a finger's tap: the view is on screen with a size, and takes the click */
    public static void tap(View view) {
        assertTrue(view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0 && view.isShown());
        view.performClick();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
