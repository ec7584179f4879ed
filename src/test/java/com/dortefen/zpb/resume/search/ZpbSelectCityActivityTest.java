package com.dortefen.zpb.resume.search;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.IPermissionSupport;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCity;
import com.dortefen.zpb.resume.search.bean.ZpbSearchPreBean;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZpbSelectCityActivityTest {
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
        ResumeTestHost.install();
        // the device grants no location: the picker shows its no-permission entry
        TestServices.replaceInstance(IPermissionSupport.class, new IPermissionSupport() {
            @Override
            public void requestPermission(Context context, String[] permissions, IPermissionCallback callback) {
                callback.onDenied(Arrays.asList(permissions));
            }

            @Override
            public Observable<Boolean> hasPermission(Context context, String[] permissions, boolean requestIfNeed) {
                return Observable.just(false);
            }
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void citiesFromTheServerAreGroupedByLetterAndATapReturnsTheCity() throws Exception {
        server.replies.put("/allcities", "{\"code\":0,\"data\":\"{\\\"cityList\\\":["
                + "{\\\"cityid\\\":1,\\\"cityname\\\":\\\"北京\\\",\\\"py\\\":\\\"beijing\\\"},"
                + "{\\\"cityid\\\":2,\\\"cityname\\\":\\\"鞍山\\\",\\\"py\\\":\\\"anshan\\\"}]}\"}");
        ActivityController<ZpbSelectCityActivity> controller = Robolectric.buildActivity(ZpbSelectCityActivity.class).setup();
        ZpbSelectCityActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.city_recycler_view);
        ResumeTestHost.await(() -> list.getAdapter().getItemCount() == 4);
        // the search results cover the city list only once the field is tapped
        assertEquals(View.GONE, activity.findViewById(R.id.search_location_list).getVisibility());

        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        ZpbResumeCity city = (ZpbResumeCity) Shadows.shadowOf(activity).getResultIntent()
                .getSerializableExtra(ZpbSelectCityActivity.EXTRA_KEY_OUT);
        assertEquals("1", city.getId());
    }

    @Test
    public void aFailedLocationShowsTheManualChoicePrompt() throws Exception {
        // location granted, but the device knows no position: the location request fails
        TestServices.replaceInstance(IPermissionSupport.class, new IPermissionSupport() {
            @Override
            public void requestPermission(Context context, String[] permissions, IPermissionCallback callback) {
                callback.onGranted(true);
            }

            @Override
            public Observable<Boolean> hasPermission(Context context, String[] permissions, boolean requestIfNeed) {
                return Observable.just(true);
            }
        });
        server.replies.put("/allcities", "{\"code\":0,\"data\":\"{\\\"cityList\\\":[{\\\"cityid\\\":1,\\\"cityname\\\":\\\"北京\\\",\\\"py\\\":\\\"beijing\\\"}]}\"}");
        ZpbSelectCityActivity activity = Robolectric.buildActivity(ZpbSelectCityActivity.class).setup().get();
        View current = activity.findViewById(R.id.current_location_city_tv);

        ResumeTestHost.await(() -> current.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_permission_container).getVisibility());
    }

    @Test
    public void typedPinyinFiltersTheGivenCities() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZpbSelectCityActivity.class);
        intent.putExtra(ZpbSelectCityActivity.OTHER_CITY_LIST_KEY, new ZpbSearchPreBean("", new ArrayList<>(Arrays.asList(
                new ZpbResumeCity("1", "北京", "B", "beijing", "bj"),
                new ZpbResumeCity("2", "鞍山", "A", "anshan", "as")))));
        ZpbSelectCityActivity activity = Robolectric.buildActivity(ZpbSelectCityActivity.class, intent).setup().get();
        RecyclerView found = activity.findViewById(R.id.search_location_list);

        // the input is sampled every 500 ms and the first sample (the empty start) is skipped
        Thread.sleep(700);
        ((EditText) activity.findViewById(R.id.etInput)).setText("an");
        ResumeTestHost.await(() -> found.getAdapter().getItemCount() == 1);

        laidOut(found).findViewHolderForAdapterPosition(0).itemView.performClick();
        ZpbResumeCity city = (ZpbResumeCity) Shadows.shadowOf(activity).getResultIntent()
                .getSerializableExtra(ZpbSelectCityActivity.EXTRA_KEY_OUT);
        assertEquals("2", city.getId());
    }
}
