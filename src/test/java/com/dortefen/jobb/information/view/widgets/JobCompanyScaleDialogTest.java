package com.dortefen.jobb.information.view.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.dortefen.jobb.BackendHost;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JobCompanyScaleDialogTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = BackendHost.start();
        try {
            com.dortefen.wand.spi.android.TestServices.replace(ZpBInfoProxy.class, QuietInfoProxy.class);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
    }

    /** The app's info proxy; the dialog shows its refused-save toast through it. */
    public static class QuietInfoProxy implements ZpBInfoProxy {
        @Override public void showCommonToast(Context context, String tip) { }
        @Override public void showFailedToast(Context context, String tip) { }
        @Override public void showSucceedToast(Context context, String tip) { }
        @Override public void commit2TaskManager(String info) { }
        @Override public void toStoreManagement(Context context) { }
        @Override public void postEmptyEvent(String type) { }
        @Override public void startCommonWeb(Context context, String url) { }
        @Override public void startCerfify(Context context) { }
        @Override public boolean isCatering() { return false; }
        @Override public String getUserId() { return ""; }
        @Override public void locationHookSwitch(boolean bSwitch) { }
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        BackendHost.stop(server);
    }

    private static List<JobCompanyItemDataVo> options() {
        List<JobCompanyItemDataVo> list = new ArrayList<>();
        String[] names = {"1-49人", "50-99人", "10000人以上"};
        for (int i = 0; i < names.length; i++) {
            JobCompanyItemDataVo vo = new JobCompanyItemDataVo();
            vo.setId(String.valueOf(i == 2 ? 9 : i + 1));
            vo.setData(names[i]);
            list.add(vo);
        }
        return list;
    }

    /** A staff size the server does not offer is refused and keeps the dialog open; one it offers is saved and the company page reloads. */
    @Test
    public void pickingAScaleSavesItAndRefreshesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger refreshes = new AtomicInteger();
        Disposable sub = RxBus.getInstance().toObservable("company_main_update").subscribe(e -> refreshes.incrementAndGet());
        JobCompanyScaleDialog dialog = new JobCompanyScaleDialog(activity);
        dialog.updateCompanyScaleData(options(), 0, "staffScale");
        dialog.show();
        dialog.setTitle("员工规模");
        ListView list = dialog.findViewById(R.id.comp_scale_dialog_list);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(list.isItemChecked(0));

        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(0, refreshes.get());

        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, refreshes.get());
        assertEquals("50-99人", ((java.util.Map<?, ?>) server.companyAndAi.companyPage().get("staffScale")).get("scale"));
        sub.dispose();
    }
}
