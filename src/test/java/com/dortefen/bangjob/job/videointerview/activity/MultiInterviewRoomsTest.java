package com.dortefen.bangjob.job.videointerview.activity;

import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.row;
import static com.dortefen.bangjob.job.videointerview.activity.MultiInterviewHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.android.wmrtckit.RoomActivity;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** A waiting room takes people up to three, and only a room not yet begun is cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class MultiInterviewRoomsTest {
    @Rule
    public final MultiInterviewHost app = new MultiInterviewHost();

    private RecyclerView tab(JobMultiInterListActivity list, int index) {
        return ((ViewPager) list.findViewById(R.id.job_multi_list_viewpager)).getChildAt(index).findViewById(R.id.job_multi_wait_list_view);
    }

    @Test
    public void aRoomOfTwoTakesOneMorePersonOnly() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        String[] resumes = new String[4];
        for (int i = 0; i < 4; i++) {
            resumes[i] = app.server.addResume("求职者" + i, "厨师", "北京", "5000");
            app.server.deliver(resumes[i], job);
        }
        long now = System.currentTimeMillis() / 1000;
        String roomId = app.server.openRoom(job, now + 3600, now + 7200, resumes[0], resumes[1]);

        JobMultiInterListActivity list = app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class);
        RecyclerView people = row(tab(list, 0), 0).findViewById(R.id.job_multi_wait_icon_list);
        assertEquals(3, people.getAdapter().getItemCount());
        row(people, 2).performClick();
        JobAddMemberActivity add = MultiInterviewHost.started(list, JobAddMemberActivity.class);
        RecyclerView delivered = MultiInterviewHost.deliveredTab(add);
        // the newest two deliveries: the second tap finds the one place taken
        row(delivered, 0).performClick();
        row(delivered, 1).performClick();
        Button ok = add.findViewById(R.id.btn_ok);
        assertEquals("1/1", ok.getText().toString());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> room = app.server.rooms().get(0);
        assertEquals(roomId, room.get("roomId"));
        assertEquals(3, ((List<?>) room.get("users")).size());
        View full = row(tab(app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class), 0), 0);
        assertEquals(3, ((RecyclerView) full.findViewById(R.id.job_multi_wait_icon_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, full.findViewById(R.id.job_multi_wait_person_limit_tv).getVisibility());
    }

    @Test
    public void aRoomBegunStaysAndOneToComeIsCancelled() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        String resume = app.server.addResume("张三", "厨师", "北京", "5000");
        app.server.deliver(resume, job);
        long now = System.currentTimeMillis() / 1000;
        String later = app.server.openRoom(job, now + 7200, now + 9000, resume);
        String begun = app.server.openRoom(job, now - 60, now + 3600, resume);

        JobMultiInterListActivity list = app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class);
        RecyclerView waiting = tab(list, 0);
        // newest first: the room begun, then the one to come
        assertEquals(begun, text(row(waiting, 0), R.id.job_multi_wait_room_id_tv));
        assertEquals("进行中", text(row(waiting, 0), R.id.job_multi_wait_status_tv));
        row(waiting, 0).findViewById(R.id.job_multi_wait_delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, waiting.getAdapter().getItemCount());

        assertEquals(later, text(row(waiting, 1), R.id.job_multi_wait_room_id_tv));
        row(waiting, 1).findViewById(R.id.job_multi_wait_delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, waiting.getAdapter().getItemCount());
        assertEquals(begun, text(row(waiting, 0), R.id.job_multi_wait_room_id_tv));
        assertEquals(Boolean.TRUE, app.server.rooms().get(0).get("canceled"));
        assertEquals(Boolean.FALSE, app.server.rooms().get(1).get("canceled"));

        // the cancelled room among the done ones; its person opens the room's candidates
        View done = row(tab(app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class), 1), 0);
        assertEquals("已取消", text(done, R.id.job_multi_done_status_tv));
        JobMultiInterListActivity again = (JobMultiInterListActivity) done.getContext();
        row(done.findViewById(R.id.job_multi_done_icon_list), 0).performClick();
        JobMultiResumeListActivity candidates = MultiInterviewHost.started(again, JobMultiResumeListActivity.class);
        assertEquals("张三", text(row(candidates.findViewById(R.id.job_multi_resume_list_view), 0), R.id.job_multi_resume_item_name_tv));
    }

    @Test
    public void aRoomDrawnAgainKeepsOneAddSlot() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        String resume = app.server.addResume("张三", "厨师", "北京", "5000");
        app.server.deliver(resume, job);
        long now = System.currentTimeMillis() / 1000;
        app.server.openRoom(job, now + 3600, now + 7200, resume);

        RecyclerView waiting = tab(app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class), 0);
        row(waiting, 0);
        // the row drawn again, as when it scrolls back into view
        waiting.getAdapter().notifyItemChanged(0);
        View room = row(waiting, 0);
        // the one person and one slot to add another
        assertEquals(2, ((RecyclerView) room.findViewById(R.id.job_multi_wait_icon_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, room.findViewById(R.id.job_multi_wait_person_limit_tv).getVisibility());
    }

    @Test
    public void aRoomIsEnteredByItsNumberUnlessCancelled() {
        String job = app.server.postJob("厨师", "北京", "5000-8000");
        String resume = app.server.addResume("张三", "厨师", "北京", "5000");
        app.server.deliver(resume, job);
        long now = System.currentTimeMillis() / 1000;
        String room = app.server.openRoom(job, now + 3600, now + 7200, resume);
        String cancelled = app.server.openRoom(job, now + 9000, now + 10800, resume);
        JobMultiInterListActivity list = app.open("bjob:multiInterMgrList", JobMultiInterListActivity.class);
        // the number's field and a room's number carry their label
        assertEquals("房间号", text(list.getWindow().getDecorView(), R.id.job_multi_inter_tv));
        assertEquals("房间号", text(row(tab(list, 0), 0), R.id.job_multi_wait_title_tv));
        row(tab(list, 0), 0).findViewById(R.id.job_multi_wait_delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.EditText number = list.findViewById(R.id.job_multi_edit);
        number.setText(cancelled);
        list.findViewById(R.id.job_multi_join_room_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        number.setText(room);
        list.findViewById(R.id.job_multi_join_room_img).performClick();

        // the kit's room screen: joined, then hung up
        RoomActivity call = MultiInterviewHost.started(list, RoomActivity.class);
        ViewGroup screen = (ViewGroup) ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("已加入房间 " + room, ((TextView) screen.getChildAt(0)).getText().toString());
        screen.getChildAt(1).performClick();
        assertTrue(call.isFinishing());
    }
}
