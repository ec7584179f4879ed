package com.dortefen.zpb.resume.deliver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeliverResumeFragmentTest {
    private LoopbackServer server;
    private DeliverResumeFragment fragment;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ResumeTestHost.install();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DeliverResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
    }

    @Test
    public void receivedResumesAreListedFromTheServer() throws Exception {
        server.replies.put("/deliverlist", "{\"code\":0,\"data\":{\"unReadCount\":3,"
                + "\"fontData\":{\"fontUrl\":\"\",\"fontKey\":\"k1\"},"
                + "\"data\":[{\"id\":\"11\",\"resumeid\":\"r11\",\"name\":\"王先生\",\"addtime\":1700000000000},"
                + "{\"id\":\"12\",\"resumeid\":\"r12\",\"name\":\"李女士\",\"addtime\":1700000000001}]}}");
        open();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("/deliverlist", server.paths.get(0));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.zpb_resume_no_data_view).getVisibility());
    }

    @Test
    public void aServerErrorOnTheFirstPageShowsTheRetryView() throws Exception {
        server.replies.put("/deliverlist", "{\"code\":-1,\"message\":\"系统繁忙\"}");
        open();
        View error = fragment.getView().findViewById(R.id.zpb_resume_RequestError);
        ResumeTestHost.await(() -> error.getVisibility() == View.VISIBLE);

        assertTrue(server.paths.contains("/deliverlist"));
        RecyclerView list = fragment.getView().findViewById(R.id.rv_content);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
