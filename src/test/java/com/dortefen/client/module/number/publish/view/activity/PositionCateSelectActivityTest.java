package com.dortefen.client.module.number.publish.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.newcategory.PositionMultiLevelView;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The publish form's category row opens the category page; the category picked there opens its form, whose job is published under it. */
@RunWith(RobolectricTestRunner.class)
public class PositionCateSelectActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theCategoryPickedOpensItsFormAndIsPublished() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        NumberPublishActivity form = Robolectric.buildActivity(NumberPublishActivity.class, next(entry)).setup().get();
        RecyclerView rows = form.findViewById(R.id.publish_recycler_view);
        layout(rows);
        rows.findViewHolderForAdapterPosition(row(form, PublishModuleCateVo.class)).itemView.performClick();
        Intent open = next(form);
        assertEquals(PositionCateSelectActivity.class.getName(), open.getComponent().getClassName());

        PositionCateSelectActivity picker = Robolectric.buildActivity(PositionCateSelectActivity.class, open).setup().get();
        PositionMultiLevelView levels = find(picker.getWindow().getDecorView(), PositionMultiLevelView.class);
        RecyclerView right = (RecyclerView) levels.getChildAt(1);
        ResumeTestHost.await(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 2);
        layout(picker.getWindow().getDecorView());
        assertEquals("厨师", ((TextView) right.getChildAt(0)).getText().toString());
        right.getChildAt(0).performClick();
        Intent picked = next(picker);
        ResumeTestHost.await(() -> picker.isFinishing() && form.isFinishing());

        NumberPublishActivity cateForm = Robolectric.buildActivity(NumberPublishActivity.class, picked).setup().get();
        assertEquals("厨师", cateForm.jobPublishListAdapter.getData().get(row(cateForm, PublishModuleCateVo.class)).getModuleValue());
        ((PublishModuleTitleVo) cateForm.jobPublishListAdapter.getData().get(row(cateForm, PublishModuleTitleVo.class))).actionInputVo.currValue = "热菜厨师";
        cateForm.saveData();
        ResumeTestHost.await(cateForm::isFinishing);
        assertEquals("2001", server.jobs().get(0).get("cateid"));
        assertEquals("热菜厨师", server.jobs().get(0).get("title"));
    }

    private static Intent next(Activity from) throws Exception {
        ResumeTestHost.await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static int row(NumberPublishActivity form, Class<? extends PublishModuleVo> type) {
        for (PublishModuleVo module : form.jobPublishListAdapter.getData()) {
            if (type.isInstance(module)) {
                return form.jobPublishListAdapter.getData().indexOf(module);
            }
        }
        throw new AssertionError("no row " + type.getSimpleName());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
