package com.dortefen.zpb.resume.search;

import com.dortefen.zpb.resume.support.IResumeSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.OkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.view.ZpbTalentFilterToggleView;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Talent search under the App and its services against the backend stand-in: the search may run in the
 * cities of the jobs in recruitment (the page moves there), and the filter bar is the server's, with that
 * city's districts; a city picked is kept for the next search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.FreshInstallApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class ZpbSearchCityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        TestServices.restore(IResumeSupport.class);
        TestServices.restore(OkHttpFactory.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        ZPRouterInit.INSTANCE.initRouterConfig();
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** the search page as the route 'bjob:resumeSearch' opens it */
    private static ZpbTalentSearchActivity openSearch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZPRouter.jump(host, "bjob:resumeSearch");
        ResumeTestHost.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ZpbTalentSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theSearchMovesToTheCityOfTheJobInRecruitment() throws Exception {
        server.postJob("司机", "上海", "7000");
        ZpbTalentSearchActivity search = openSearch();
        View bar = search.findViewById(R.id.talent_search_filter_layout);
        ResumeTestHost.await(() -> texts(bar).contains("上海|"));
        assertTrue(texts(bar), texts(bar).contains("区域|") && texts(bar).contains("筛选|") && !texts(bar).contains("北京"));
    }

    /**
     * the city tab of the bar opens the city picker; the city picked there is searched (a query searched meanwhile
     * replaces the list), and again on the next search
     */
    @Test
    public void theCityPickedIsKeptForTheNextSearch() throws Exception {
        server.postJob("厨师", "北京", "6000");
        server.postJob("司机", "上海", "7000");
        server.addResume("王五", "司机", "上海", "7000");
        server.addResume("赵六", "司机", "上海", "8000");
        server.addResume("钱七", "厨师", "上海", "6000");
        ZpbTalentSearchActivity search = openSearch();
        View bar = search.findViewById(R.id.talent_search_filter_layout);
        ResumeTestHost.await(() -> texts(bar).contains("北京|"));
        View city = withText(bar, "北京");
        while (!(city instanceof ZpbTalentFilterToggleView)) {
            city = (View) city.getParent();
        }
        city.performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        assertEquals(ZpbSelectCityActivity.class.getName(), pick.getComponent().getClassName());
        ZpbSelectCityActivity picker = Robolectric.buildActivity(ZpbSelectCityActivity.class, pick).setup().get();
        RecyclerView cities = picker.findViewById(R.id.city_recycler_view);
        ResumeTestHost.await(() -> {
            cities.measure(0, 0);
            cities.layout(0, 0, 720, 1520);
            return withText(cities, "上海") != null;
        });
        View shanghai = withText(cities, "上海");
        while (shanghai.getParent() != cities) {
            shanghai = (View) shanghai.getParent();
        }
        shanghai.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // a query searched while the pick's own search is under way: its answer replaces the list
        search.mSearchText.setText("司机");
        search.findViewById(R.id.search_btn).performClick();
        ResumeTestHost.await(() -> texts(bar).contains("上海|"));
        RecyclerView rows = search.findViewById(R.id.rv_content);
        ResumeTestHost.await(() -> rows.getAdapter().getItemCount() > 0);
        Thread.sleep(1000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        ZpbTalentSearchActivity next = openSearch();
        View nextBar = next.findViewById(R.id.talent_search_filter_layout);
        ResumeTestHost.await(() -> texts(nextBar).contains("上海|") || texts(nextBar).contains("北京|"));
        assertTrue(texts(nextBar), texts(nextBar).contains("上海|") && !texts(nextBar).contains("北京"));
    }
}
