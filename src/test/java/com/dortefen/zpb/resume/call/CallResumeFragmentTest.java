package com.dortefen.zpb.resume.call;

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
public class CallResumeFragmentTest {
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
    public void theFirstJobIsSelectedAndItsPhoneLeadsAreListed() throws Exception {
        server.replies.put("/ordereffective/infos", "{\"code\":0,\"data\":{\"infos\":["
                + "{\"infoId\":\"7\",\"infoName\":\"服务员\"},{\"infoId\":\"8\",\"infoName\":\"厨师\"}]}}");
        server.replies.put("/ordereffective/list", "{\"code\":0,\"data\":{\"fontData\":{\"fontKey\":\"k\",\"fontUrl\":\"\"},"
                + "\"callInfo\":{\"unDialedNums\":1,\"connectCalls\":0,\"unAnswerCalls\":0},"
                + "\"resumeList\":[{\"resumeName\":\"孙先生\",\"resumeId\":\"r1\",\"infoId\":\"7\",\"phoneBtnFlag\":1}]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CallResumeFragment fragment = new CallResumeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        View root = fragment.getView();
        ResumeTestHost.await(() -> root.findViewById(R.id.rv_content) != null);
        RecyclerView list = root.findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        assertEquals("服务员", ((TextView) root.findViewById(R.id.stv_select_position)).getText().toString());
    }
}
