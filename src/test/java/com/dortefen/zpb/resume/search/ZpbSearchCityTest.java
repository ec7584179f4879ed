package com.dortefen.zpb.resume.search;

import com.dortefen.zpb.resume.support.IResumeSupport;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Talent search against the backend stand-in: the search may run in the cities of the jobs in
 * recruitment (the page moves there), and the filter bar is the server's, with that city's districts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ZpbSearchCityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IZpEncryptGenerator.class);
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IResumeSupport.class);
        server = new BackendServer(0).start();
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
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

    @Test
    public void theSearchMovesToTheCityOfTheJobInRecruitment() throws Exception {
        server.postJob("司机", "上海", "7000");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ZpbTalentSearchActivity.class);
        ZpbTalentSearchActivity search = Robolectric.buildActivity(ZpbTalentSearchActivity.class, open).setup().get();
        View bar = search.findViewById(R.id.talent_search_filter_layout);
        ResumeTestHost.await(() -> texts(bar).contains("上海|"));
        assertTrue(texts(bar), texts(bar).contains("区域|") && texts(bar).contains("筛选|") && !texts(bar).contains("北京"));
    }
}
