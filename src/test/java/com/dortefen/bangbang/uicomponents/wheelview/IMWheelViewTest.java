package com.dortefen.bangbang.uicomponents.wheelview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.wheelview.adapters.AbstractWheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMWheelViewTest {

    static class CityAdapter extends AbstractWheelTextAdapter {
        final List<String> cities = new ArrayList<>();

        CityAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return cities.get(index);
        }

        @Override
        public int getItemsCount() {
            return cities.size();
        }

        void update(List<String> data) {
            cities.clear();
            cities.addAll(data);
            notifyDataChangedEvent();
        }
    }

    @Test
    public void pickingACityReportsTheMoveAndTheMiddleRowShowsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMWheelView wheel = new IMWheelView(activity);
        wheel.setVisibleItems(3);
        CityAdapter adapter = new CityAdapter(activity);
        wheel.setViewAdapter(adapter);
        adapter.update(Arrays.asList("北京", "上海", "广州", "深圳"));
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + "->" + newValue));

        wheel.setCurrentItem(2);
        wheel.setCurrentItem(9);
        wheel.setCurrentItem(2);

        assertEquals(Arrays.asList("0->2"), changes);
        assertEquals(3, wheel.getChildCount());
        assertEquals("广州", ((TextView) wheel.getChildAt(1)).getText().toString());
    }

    @Test
    public void aShorterListMovesTheWheelBackOntoItsLastItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMWheelView wheel = new IMWheelView(activity);
        CityAdapter adapter = new CityAdapter(activity);
        wheel.setViewAdapter(adapter);
        adapter.update(Arrays.asList("海淀", "朝阳", "东城"));
        wheel.setCurrentItem(2);

        adapter.update(Arrays.asList("浦东"));

        assertEquals(0, wheel.getCurrentItem());
    }
}
