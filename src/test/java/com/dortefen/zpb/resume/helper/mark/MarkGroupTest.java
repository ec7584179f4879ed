package com.dortefen.zpb.resume.helper.mark;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.deliver.view.DeliverResumeFragment;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A received resume is marked from the list: the group dialog offers the server's groups, the choice is saved and shows on the row. */
@RunWith(RobolectricTestRunner.class)
public class MarkGroupTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
        ResumeTestHost.install();
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
        GetMarkGroupListTask.cache = null;
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aGroupChosenInTheMarkDialogIsSavedAndShownOnTheRow() throws Exception {
        String delivery = server.deliver(server.addResume("张三", "厨师", "北京", "6000"), server.postJob("厨师", "北京", "6000"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeliverResumeFragment fragment = new DeliverResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.ll_mark_tag).performClick();
        ResumeTestHost.await(() -> ShadowDialog.getLatestDialog() instanceof SelectMarkGroupDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView groups = dialog.findViewById(R.id.reason_rv);
        ResumeTestHost.await(() -> groups.getChildCount() == 4);
        View undecided = groups.getChildAt(1).findViewById(R.id.reason_item_tv);
        assertEquals("待定", ((TextView) undecided).getText().toString());
        undecided.performClick();
        dialog.findViewById(R.id.reason_btn_ok).performClick();

        ResumeTestHost.await(() -> !server.marks().isEmpty());
        Map<String, Object> mark = server.marks().get(0);
        assertEquals(2, ((Number) mark.get("groupId")).intValue());
        assertEquals(1, ((Number) mark.get("pageLocal")).intValue());
        assertEquals(delivery, String.valueOf(mark.get("zpId")));
        ResumeTestHost.await(() -> "待定".equals(((TextView) list.getChildAt(0).findViewById(R.id.mark_text_tv)).getText().toString()));
    }
}
