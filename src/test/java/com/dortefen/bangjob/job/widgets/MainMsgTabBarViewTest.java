package com.dortefen.bangjob.job.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.mainmsg.vo.MsgTopTitleBeen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The message page's tab strip: new-greeting count follows the unread marks, taps on its 40dp entries move the selection. */
@RunWith(RobolectricTestRunner.class)
public class MainMsgTabBarViewTest {

    private static String text(RecyclerView strip, int position) {
        View item = strip.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(R.id.tv_tab_value)).getText().toString();
    }

    @Test
    public void greetingCountFollowsUnreadMarksAndTapsSelect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.fragment_main_msg_intent_container);
        MainMsgTabBarView bar = activity.findViewById(R.id.tbv_tab_view);
        MsgTopTitleBeen all = new MsgTopTitleBeen("全部", 310);
        MsgTopTitleBeen greeting = new MsgTopTitleBeen("新招呼", 320);
        MsgTopTitleBeen hidden = new MsgTopTitleBeen("已隐藏", 340);
        hidden.setVisibility(false);
        bar.bindData(Arrays.asList(all, greeting, hidden), 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView strip = bar.findViewById(R.id.rv_tag_container);
        assertEquals("hidden entries are left out", 2, strip.getAdapter().getItemCount());
        assertEquals("新招呼", text(strip, 1));
        assertTrue("a finger high", strip.getLayoutManager().findViewByPosition(1).getHeight() >= 40 * activity.getResources().getDisplayMetrics().density);

        MainMsgUpdateManger.getInstance().updateRedCount(320, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新招呼(5)", text(strip, 1));
        MainMsgUpdateManger.getInstance().updateRedCount(320, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新招呼", text(strip, 1));

        strip.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(greeting.isSelect());
        assertEquals(1, bar.getIndexByCode(320));
        assertEquals(greeting, bar.getSelectSource());
    }
}
