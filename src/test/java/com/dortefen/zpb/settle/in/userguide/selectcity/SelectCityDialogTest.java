package com.dortefen.zpb.settle.in.userguide.selectcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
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

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SelectCityDialogTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LoopbackServer.registerIfFree(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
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
        // the city list shows until the search field is tapped
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bottom_layout).getVisibility());
        assertFalse(dialog.findViewById(R.id.job_local_name_txt).hasFocus());

        RecyclerView hot = dialog.findViewById(R.id.recycle_view);
        assertEquals(4, hot.getAdapter().getItemCount());
        ListView list = ((CityLetterSortView) dialog.findViewById(R.id.city_sortview)).getLetterSortListView();
        // the header, then 北京 under B, 广州 under G, 上海 and 深圳 under S
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);

        assertEquals(1, picked[0].cityId);
        assertEquals("北京", picked[0].cityName);
        assertEquals(-1, picked[0].dispLocalId);
        assertEquals("", picked[0].dispLocalName);
        assertFalse(dialog.isShowing());
    }
}
