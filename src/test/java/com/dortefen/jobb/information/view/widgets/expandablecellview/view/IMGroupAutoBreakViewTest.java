package com.dortefen.jobb.information.view.widgets.expandablecellview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IMGroupAutoBreakViewTest {

    /** Given a new list of tags, the view shows the new tags and none of the old. */
    @Test
    public void aNewAdapterReplacesTheShownTags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMGroupAutoBreakView view = new IMGroupAutoBreakView(activity);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("五险", "包吃")));
        layout(view);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("双休", "包住")));
        layout(view);

        assertEquals(2, view.getChildCount());
        assertEquals("双休", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("包住", ((TextView) view.getChildAt(1)).getText().toString());
    }

    /** A narrow tag, then a row of another type with a wide and a middle tag: the view is tall enough for all three rows. */
    @Test
    public void rowsAfterATypeChangeAreMeasuredAsTheyAreLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMGroupAutoBreakView view = new IMGroupAutoBreakView(activity);
        int[] widths = {100, 600, 500};
        view.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return widths.length; }
            @Override public Object getItem(int position) { return widths[position]; }
            @Override public long getItemId(int position) { return position; }
            @Override public int getViewTypeCount() { return 2; }
            @Override public int getItemViewType(int position) { return position == 0 ? 0 : 1; }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                return new View(activity) {
                    @Override protected void onMeasure(int w, int h) { setMeasuredDimension(widths[position], 50); }
                };
            }
        });
        layout(view);

        assertEquals(3, view.getChildCount());
        assertTrue(view.getChildAt(2).getBottom() <= view.getMeasuredHeight());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
