package com.dortefen.bangbang.uicomponents.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.banner.adapter.BannerAdapter;
import com.dortefen.bangbang.uicomponents.banner.indicator.CircleIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @Test
    public void tappingAPageReportsItsDataAndTheNewListStartsAtItsFirstPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner<String, BannerAdapter<String, Holder>> banner = new Banner<>(activity);
        BannerAdapter<String, Holder> adapter = new BannerAdapter<String, Holder>(null) {
            @Override
            public Holder onCreateHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(400, 200));
                return new Holder(view);
            }

            @Override
            public void onBindView(Holder holder, String data, int position, int size) {
                ((TextView) holder.itemView).setText(data);
            }
        };
        List<String> clicks = new ArrayList<>();
        banner.setAdapter(adapter, true).setIndicator(new CircleIndicator(activity));
        banner.setOnBannerListener((data, position) -> clicks.add(position + ":" + data));
        activity.setContentView(banner, new ViewGroup.LayoutParams(400, 200));
        banner.setDatas(Arrays.asList("招聘会", "置顶职位"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("招聘会", banner.getCurrentData());
        RecyclerView pager = (RecyclerView) banner.getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals(Arrays.asList("0:招聘会"), clicks);
    }
}
