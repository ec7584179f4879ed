package com.dortefen.client.module.number.publish.view.activity;

import static org.junit.Assert.assertEquals;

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
import com.dortefen.client.module.number.publish.bean.tag.PublishModuleTagVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.util.JobCateManager;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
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

/** The publish form's key-skills row opens the skills page; the skills picked there, within the group's limit, are published. */
@RunWith(RobolectricTestRunner.class)
public class PublishSkillTagsActivityTest {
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
    public void theSkillsPickedWithinTheLimitArePublished() throws Exception {
        BaseActivity entry = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JobCateManager.startNumberPublish(entry, "");
        ResumeTestHost.await(() -> Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        NumberPublishActivity form = Robolectric.buildActivity(NumberPublishActivity.class,
                Shadows.shadowOf(entry).getNextStartedActivity()).setup().get();
        int row = -1;
        for (PublishModuleVo module : form.jobPublishListAdapter.getData()) {
            if (module instanceof PublishModuleTagVo) {
                row = form.jobPublishListAdapter.getData().indexOf(module);
            } else if (module instanceof PublishModuleTitleVo) {
                ((PublishModuleTitleVo) module).actionInputVo.currValue = "厨师";
            }
        }
        RecyclerView rows = form.findViewById(R.id.publish_recycler_view);
        layout(rows);
        rows.scrollToPosition(row);
        layout(rows);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        ResumeTestHost.await(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(PublishSkillTagsActivity.class.getName(), open.getComponent().getClassName());

        PublishSkillTagsActivity skills = Robolectric.buildActivity(PublishSkillTagsActivity.class, open).setup().get();
        View page = skills.getWindow().getDecorView();
        layout(page);
        for (String skill : new String[] {"粤菜", "面点", "川菜"}) {
            ((View) find(page, skill).getParent()).performClick();
        }
        skills.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        ResumeTestHost.await(skills::isFinishing);

        assertEquals("粤菜丨面点", form.jobPublishListAdapter.getData().get(row).getModuleValue());
        form.saveData();
        ResumeTestHost.await(form::isFinishing);
        assertEquals("2|3", server.jobs().get(0).get("jobtag"));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
