package com.dortefen.bangjob.job.videointerview.activity;

import com.dortefen.bangjob.StartHost;

import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.row;
import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.tap;
import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** A multi-person interview made on its page (job, time, people) shows among the waiting rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiInterviewFlowTest {
    @Rule
    public final MultiInterviewHost app = new MultiInterviewHost();

    @Test
    public void aRoomMadeWithTwoPeopleShowsInTheWaitingList() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        app.server.deliver(app.server.addResume("张三", "厨师", "北京", "5000"), job);
        app.server.deliver(app.server.addResume("李四", "厨师", "北京", "5000"), job);
        JobCreateMultiInterActivity create = app.open("bjob:multiInterCreate", JobCreateMultiInterActivity.class);

        tap(create.findViewById(R.id.job_create_multi_select_job_view).findViewById(R.id.job_create_multi_top_container));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        tap(create.findViewById(R.id.job_create_multi_select_time_view).findViewById(R.id.job_create_multi_top_container));
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the time's parts side by side, each with a height
        RecyclerView time = create.findViewById(R.id.job_create_multi_select_time_view).findViewById(R.id.job_create_multi_str_recycler);
        assertTrue(time.getChildCount() > 1 && time.getChildAt(1).getHeight() > 0 && time.getChildAt(1).getLeft() > time.getChildAt(0).getLeft());

        tap(create.findViewById(R.id.job_create_multi_select_invite_view).findViewById(R.id.job_create_multi_top_container));
        JobAddMemberActivity add = MultiInterviewHost.started(create, JobAddMemberActivity.class);
        ViewPager tabs = add.findViewById(R.id.viewpager);
        tabs.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView delivered = MultiInterviewHost.deliveredTab(add);
        row(delivered, 0).performClick();
        row(delivered, 1).performClick();
        Button ok = add.findViewById(R.id.btn_ok);
        assertEquals("2/3", ok.getText().toString());
        // the chosen people on screen beside the button, each a pictured avatar with its close mark on the corner and the name under it
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        StartHost.png(add.getWindow().getDecorView(), "target/screens/multi-add.png");
        android.view.ViewGroup strip = add.findViewById(R.id.layout_selected_member);
        View person = strip.getChildAt(1);
        View face = person.findViewById(R.id.img_avatar);
        View mark = person.findViewById(R.id.img_close);
        assertTrue(strip.getBottom() <= ((View) strip.getParent()).getHeight() && strip.getRight() <= ok.getLeft());
        assertTrue(face.getHeight() > 0 && ((com.facebook.drawee.view.SimpleDraweeView) face).getHierarchy().hasPlaceholderImage());
        assertEquals(face.getRight(), (mark.getLeft() + mark.getRight()) / 2);
        assertEquals(face.getTop(), (mark.getTop() + mark.getBottom()) / 2);
        assertTrue(person.findViewById(R.id.txt_name).getTop() >= face.getBottom() && person.getLeft() >= strip.getChildAt(0).getRight());
        ok.performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.png(create.getWindow().getDecorView(), "target/screens/multi-create.png");
        // the people side by side, each an avatar with its close mark on the top right corner and the name under it
        android.view.ViewGroup tiles = create.findViewById(R.id.job_create_multi_select_invite_view).findViewById(R.id.job_create_multi_img_container);
        View first = tiles.getChildAt(0);
        View avatar = first.findViewById(R.id.img_avatar);
        View close = first.findViewById(R.id.img_close);
        assertTrue(avatar.getHeight() > 0 && close.isShown() && close.getHeight() >= 36 * close.getResources().getDisplayMetrics().density);
        assertEquals(avatar.getRight(), (close.getLeft() + close.getRight()) / 2);
        assertEquals(avatar.getTop(), (close.getTop() + close.getBottom()) / 2);
        assertTrue(first.findViewById(R.id.txt_name).getTop() >= avatar.getBottom());
        assertTrue(tiles.getChildAt(1).getLeft() >= first.getRight() && tiles.getChildAt(1).getTop() == first.getTop());

        create.findViewById(R.id.job_create_multi_complete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, Object>> rooms = app.server.rooms();
        assertEquals(1, rooms.size());
        assertEquals(2, ((List<?>) rooms.get(0).get("users")).size());
        android.widget.TextView roomId = create.findViewById(R.id.job_multi_success_room_id_tv);
        assertEquals(rooms.get(0).get("roomId"), roomId.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(roomId.getWidth() > 0 && roomId.getHeight() > 0 && roomId.getRight() <= create.getWindow().getDecorView().getWidth());

        JobMultiInterListActivity list = app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class);
        RecyclerView waiting = ((ViewPager) list.findViewById(R.id.job_multi_list_viewpager)).getChildAt(0).findViewById(R.id.job_multi_wait_list_view);
        View room = row(waiting, 0);
        assertEquals("厨师", text(room, R.id.job_multi_wait_position_tv));
        assertEquals(rooms.get(0).get("roomId"), text(room, R.id.job_multi_wait_room_id_tv));
        assertEquals("进入房间", text(room, R.id.job_multi_wait_join_room_btn));
        assertTrue(room.findViewById(R.id.job_multi_wait_join_room_btn).getWidth() > 0);
        RecyclerView people = room.findViewById(R.id.job_multi_wait_icon_list);
        // the two people and the slot to add a third
        assertEquals(3, people.getAdapter().getItemCount());
    }

}
