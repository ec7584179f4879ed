package com.dortefen.client.module.number.publish;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.NumberPublishActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The publish module as the app's start sets it up (the application, test encryption, trace recorder, module types),
 * talking to the backend stand-in on loopback; and the steps the publish-form tests share.
 */
public class PublishFormHost extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // the application as App's start hands it to the services (the module's toasts show on it)
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** the page the publish entry opens (JobCateManager.startNumberPublish) */
    public static Intent startPublish() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        return next(entry);
    }

    /** the single publish form, opened from the publish entry */
    public static NumberPublishActivity openForm() throws Exception {
        return Robolectric.buildActivity(NumberPublishActivity.class, startPublish()).setup().get();
    }

    /** the next page the given page starts, once it has started one */
    public static Intent next(Activity from) throws Exception {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** the form's first row of the given module class */
    public static int row(NumberPublishActivity form, Class<? extends PublishModuleVo> type) {
        for (PublishModuleVo module : form.jobPublishListAdapter.getData()) {
            if (type.isInstance(module)) {
                return form.jobPublishListAdapter.getData().indexOf(module);
            }
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    /** fills in the form's job title */
    public static void title(NumberPublishActivity form, String title) {
        ((PublishModuleTitleVo) form.jobPublishListAdapter.getData().get(row(form, PublishModuleTitleVo.class))).actionInputVo.currValue = title;
    }

    /** the form's row view, laid out and scrolled to */
    public static View rowView(NumberPublishActivity form, int row) {
        RecyclerView rows = form.findViewById(R.id.publish_recycler_view);
        layout(rows);
        rows.scrollToPosition(row);
        layout(rows);
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** whether the view or one inside it shows exactly the text */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** waits (up to 20 s, the main looper running) until done: a page's first start loads many classes */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > end && !done.getAsBoolean()) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** a condition that reads a view or value not there yet throws: that is asked again */
    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (RuntimeException notYet) {
            return false;
        }
    }
}
