package com.dortefen.client.module.number.publish.view.newcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.view.newcategory.bean.NewCateItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The position picker: first-level categories on the left, the chosen one's categories on the right.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionMultiLevelViewTest {

    private static NewCateItem item(String id, NewCateItem... subs) {
        NewCateItem item = new NewCateItem(id);
        item.setCateId(id);
        item.setSubCates(subs.length == 0 ? null : Arrays.asList(subs));
        return item;
    }

    @Test
    public void opensOnTheSelectedBranchAndReportsRightPicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PositionMultiLevelView view = new PositionMultiLevelView(activity);
        activity.setContentView(view);
        List<Object[]> picks = new ArrayList<>();
        List<NewCateItem> leftClicks = new ArrayList<>();
        view.setItemChangeCallBack(new PositionMultiLevelView.CallBack() {
            @Override
            public boolean onRightItemChange(NewCateItem cateItem, boolean isAdd) {
                picks.add(new Object[]{cateItem, isAdd});
                return true;
            }

            @Override
            public void onLeftListItemClick(NewCateItem cateItem) {
                leftClicks.add(cateItem);
            }
        });
        NewCateItem cook = item("cook");
        NewCateItem waiter = item("waiter");
        ArrayList<NewCateItem> all = new ArrayList<>(Arrays.asList(
                item("sales", item("shop", item("clerk"))),
                item("food", item("kitchen", cook), waiter)));
        // The selection sits under the second branch, so the right side opens there.
        view.setSelectPositionData(new ArrayList<>(Arrays.asList(item("cook"))), all);
        ShadowLooper.idleMainLooper();

        RecyclerView left = (RecyclerView) view.getChildAt(0);
        RecyclerView right = (RecyclerView) view.getChildAt(1);
        assertEquals(3, right.getAdapter().getItemCount());
        assertEquals("kitchen", ((TextView) right.getChildAt(0)).getText().toString());

        // A title row is not selectable; the already-selected row reports a removal.
        right.getChildAt(0).performClick();
        right.getChildAt(1).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        right.getChildAt(2).performClick();
        assertEquals(2, picks.size());
        assertSame(cook, picks.get(0)[0]);
        assertEquals(false, picks.get(0)[1]);
        assertSame(waiter, picks.get(1)[0]);
        assertTrue((Boolean) picks.get(1)[1]);

        left.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("sales", leftClicks.get(0).getCateId());
        assertEquals(2, right.getAdapter().getItemCount());
    }
}
