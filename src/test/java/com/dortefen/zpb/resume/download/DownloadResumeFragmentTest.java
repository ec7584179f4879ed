package com.dortefen.zpb.resume.download;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadResumeFragmentTest {
    private LoopbackServer server;
    private DownloadResumeFragment fragment;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ResumeTestHost.install();
    }

    @After
    public void stop() {
        server.stop();
    }

    private View open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DownloadResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment.getView();
    }

    @Test
    public void downloadedResumesAreListedFromTheServer() throws Exception {
        server.replies.put("/3", "{\"code\":0,\"data\":{\"fontData\":{\"fontUrl\":\"\",\"fontKey\":\"k\"},"
                + "\"data\":[{\"id\":\"21\",\"resumeid\":\"r21\",\"name\":\"赵先生\"}]}}");
        View root = open();
        RecyclerView list = root.findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(View.GONE, root.findViewById(R.id.group_download).getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoDownloadState() throws Exception {
        server.replies.put("/3", "{\"code\":0,\"data\":{\"fontData\":{\"fontUrl\":\"\",\"fontKey\":\"k\"},\"data\":[]}}");
        View root = open();
        View empty = root.findViewById(R.id.group_download);
        ResumeTestHost.await(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        // its button says where it leads
        assertEquals("去找人才", ((TextView) root.findViewById(R.id.wbt_no_resume)).getText().toString());
    }
}
