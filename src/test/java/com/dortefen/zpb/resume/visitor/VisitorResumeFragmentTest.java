package com.dortefen.zpb.resume.visitor;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.dortefen.zpb.resume.visitor.adapter.VisitorResumeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitorResumeFragmentTest {
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ResumeTestHost.install();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void visitorsAreListedBelowTheOperationBanner() throws Exception {
        server.replies.put("/4", "{\"code\":0,\"data\":{\"fontData\":{\"fontUrl\":\"\",\"fontKey\":\"k\"},"
                + "\"operationData\":[{\"activities\":[{\"pic\":\"https://pic.example/1.png\"},{\"pic\":\"https://pic.example/2.png\"}],"
                + "\"config\":{\"isShowClose\":1}}],"
                + "\"list\":[{\"uname\":\"钱女士\",\"jobName\":\"店员\",\"time\":0}]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VisitorResumeFragment fragment = new VisitorResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        View root = fragment.getView();
        RecyclerView list = root.findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(View.GONE, root.findViewById(R.id.group_download).getVisibility());
        assertEquals(VisitorResumeAdapter.ITEM_OPERATION, list.getAdapter().getItemViewType(0));
    }
}
