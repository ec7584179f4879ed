package com.dortefen.zpb.imchatquick.commask;

import com.dortefen.wand.spi.android.ServiceProvider;
import org.robolectric.RuntimeEnvironment;
import com.dortefen.zpb.resume.support.IResumeSupport;
import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.zpb.imchatquick.R;
import com.dortefen.zpb.imchatquick.commask.task.GetCommAskListTask;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CommAskEditFlowTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void editedQuestionIsSavedAndShownInTheList() throws Exception {
        server.addQuickReply("您好");
        server.addQuickReply("方便面试吗");
        CommAskMgrActivity mgr = Robolectric.buildActivity(CommAskMgrActivity.class).setup().get();
        RecyclerView rv = mgr.findViewById(R.id.recycler_view);
        // two questions and the trailing add row
        ResumeTestHost.await(() -> rv.getAdapter().getItemCount() == 3);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        rv.getChildAt(1).findViewById(R.id.txt_reply_edit).performClick();
        ShadowActivity.IntentForResult open = shadowOf(mgr).getNextStartedActivityForResult();
        assertEquals(CommAskEditActivity.CODE_REQ_MODIFY, open.requestCode);

        CommAskEditActivity edit = Robolectric.buildActivity(CommAskEditActivity.class, open.intent).setup().get();
        EditText text = edit.findViewById(R.id.edit_text);
        assertEquals("方便面试吗", text.getText().toString());
        assertEquals("/200", ((TextView) edit.findViewById(R.id.txt_count_max)).getText().toString());
        text.setText("明天上午方便面试吗");
        edit.findViewById(R.id.ask_top_right_btn).performClick();
        ResumeTestHost.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("明天上午方便面试吗", new GetCommAskListTask().execute().blockingFirst().getList().get(1).getContent());

        Intent result = shadowOf(edit).getResultIntent();
        shadowOf(mgr).receiveResult(open.intent, Activity.RESULT_OK, result);
        assertEquals(3, mgr.getAdapter().getItemCount());
        assertEquals("明天上午方便面试吗", mgr.getAdapter().getData().get(1).getContent());
    }
}
