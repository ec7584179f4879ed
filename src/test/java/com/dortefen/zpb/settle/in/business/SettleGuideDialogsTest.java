package com.dortefen.zpb.settle.in.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.assistant.AssistantTipCtr;
import com.dortefen.zpb.settle.in.assistant.view.AssistantTipView;
import com.dortefen.zpb.settle.in.guidereply.bean.GuideReplyVo;
import com.dortefen.zpb.settle.in.guidereply.view.JobBIMGuideReplyDialog;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettleGuideDialogsTest {

    private LoopbackServer server;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void replyGuideOkRoutesNowhereWithoutActionAndCloses() {
        GuideReplyVo vo = new GuideReplyVo(null, "小王", "回复求职者更快招到人", "去回复", "", "稍后", null, "p", "t");
        boolean[] asked = new boolean[1];
        JobBIMGuideReplyDialog dialog = new JobBIMGuideReplyDialog(activity, vo, new JobBIMGuideReplyDialog.IReplyListener() {
            @Override
            public void onShow(GuideReplyVo replyVo) {
            }

            @Override
            public boolean onOKBtnClick(GuideReplyVo replyVo, JobBIMGuideReplyDialog d) {
                asked[0] = true;
                return false;
            }

            @Override
            public boolean onCancelBtnClick(GuideReplyVo replyVo, JobBIMGuideReplyDialog d) {
                return false;
            }
        });
        dialog.show();
        assertEquals("小王", text(dialog, R.id.reply_tv_userName));
        assertEquals("去回复", text(dialog, R.id.reply_btn_ok));

        dialog.findViewById(R.id.reply_btn_ok).performClick();
        assertTrue(asked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void assistantTipShowsTheServerTipOnlyWhenAsked() {
        server.replies.put("/assistant/tabTip", "{\"code\":0,\"data\":{\"showTip\":\"1\",\"tipText\":\"发布职位，免费招人\","
                + "\"tipButtonText\":\"去发布\",\"taskName\":\"publish\"}}");
        AssistantTipView view = new AssistantTipView(activity);
        new AssistantTipCtr(activity, view).onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("发布职位，免费招人", ((TextView) view.findViewById(R.id.tip_text_tv)).getText().toString());

        server.replies.put("/assistant/tabTip", "{\"code\":0,\"data\":{\"showTip\":\"0\",\"tipText\":\"x\"}}");
        new AssistantTipCtr(activity, view).onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());
    }
}
