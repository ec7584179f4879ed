package com.dortefen.zpb.settle.in.userguide.selectcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.JobAreaVo;
import com.dortefen.zpb.settle.in.userguide.selectcity.view.CityLetterSortView;
import com.dortefen.zpb.settle.in.userguide.selectcity.view.SelectCityDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SelectCityDialogTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
        server.replies.put("/address/city/list", "{\"code\":0,\"data\":["
                + "{\"id\":\"2\",\"name\":\"上海\",\"pinyinName\":\"shanghai\",\"shortName\":\"sh\"},"
                + "{\"id\":\"1\",\"name\":\"北京\",\"pinyinName\":\"beijing\",\"shortName\":\"bj\"},"
                + "{\"id\":\"9\",\"name\":\"保定\",\"pinyinName\":\"baoding\",\"shortName\":\"bd\"}]}");
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void pickingAnotherCityKeepsItAndClearsTheOldDistrict() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobAreaVo area = new JobAreaVo();
        area.cityId = 2;
        area.cityName = "上海";
        area.dispLocalId = 15;
        area.dispLocalName = "浦东";
        JobAreaVo[] picked = new JobAreaVo[1];
        SelectCityDialog dialog = new SelectCityDialog(activity, vo -> picked[0] = vo);
        dialog.show(area);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView hot = dialog.findViewById(R.id.recycle_view);
        assertEquals(2, hot.getAdapter().getItemCount());
        ListView list = ((CityLetterSortView) dialog.findViewById(R.id.city_sortview)).getLetterSortListView();
        // header, then 北京 and 保定 under B in the server's order, then 上海 under S
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);

        assertEquals(1, picked[0].cityId);
        assertEquals("北京", picked[0].cityName);
        assertEquals(-1, picked[0].dispLocalId);
        assertEquals("", picked[0].dispLocalName);
        assertFalse(dialog.isShowing());
    }
}
