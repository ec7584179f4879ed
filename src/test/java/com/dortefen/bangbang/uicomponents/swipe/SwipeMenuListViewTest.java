package com.dortefen.bangbang.uicomponents.swipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    @Test
    public void theDeleteButtonOfARowReportsThatRowAndTheMenuOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>(Arrays.asList("你好", "在吗", "方便电话吗"));
        SwipeMenuListView listView = new SwipeMenuListView(activity);
        listView.setMenuCreator(menu -> {
            SwipeMenuItem delete = new SwipeMenuItem(activity);
            delete.setBackground(new ColorDrawable(0xFFFF3B30));
            delete.setWidth(120);
            delete.setTitle("删除");
            menu.addMenuItem(delete);
        });
        List<String> clicks = new ArrayList<>();
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            clicks.add(position + ":" + index + ":" + menu.getViewType());
            return false;
        });
        listView.setAdapter(new SwipeAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemMenuType(int position) {
                return position == 2 ? 1 : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
                text.setText(rows.get(position));
                return text;
            }
        });
        activity.setContentView(listView);
        shadowOf(Looper.getMainLooper()).idle();

        deleteButtonOf(listView.getChildAt(1)).performClick();
        deleteButtonOf(listView.getChildAt(2)).performClick();

        assertEquals(Arrays.asList("1:0:0", "2:0:1"), clicks);
    }

    private static View deleteButtonOf(View row) {
        ViewGroup root = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        ViewGroup menu = (ViewGroup) root.getChildAt(1);
        return menu.getChildAt(0);
    }
}
