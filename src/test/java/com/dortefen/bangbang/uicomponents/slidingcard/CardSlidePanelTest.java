package com.dortefen.bangbang.uicomponents.slidingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardSlidePanelTest {

    @Test
    public void buttonsFlyTheTopCardOutAndTheLastOneTellsTheListIsDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> names = Arrays.asList("张三", "李四");
        List<String> events = new ArrayList<>();
        CardSlidePanel panel = new CardSlidePanel(activity);
        panel.setViewCahce(3);
        panel.setAdapter(new SlideBaseCardAdapter(activity) {
            @Override
            protected View getCardView(int position, View convertView, ViewGroup parent) {
                TextView card = new TextView(mContext);
                card.setText(names.get(position));
                return card;
            }

            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        });
        panel.setCardSwitchListener(new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(AdapterView<?> parent, int index) {
                events.add("show " + index);
            }

            @Override
            public void onCardVanish(AdapterView<?> parent, View view, int index, int flyType, int type) {
                events.add("vanish " + index + " fly " + flyType + " type " + type);
            }

            @Override
            public void onItemClick(int index) {
            }

            @Override
            public void onScroll(View view, int dy, int dx) {
            }

            @Override
            public void onHandleView(View view, boolean ishandle) {
            }
        });
        panel.setOnLastItemVisible(() -> events.add("done"));
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();

        panel.vanishOnBtnClick(CardSlidePanel.FLY_RIGHT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, panel.getCurrentViewId());
        panel.vanishOnBtnClick(CardSlidePanel.FLY_LEFT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Arrays.asList("show 0", "vanish 0 fly 1 type 1", "show 1", "vanish 1 fly 0 type 1", "done"), events);
    }
}
