package com.dortefen.client.module.number.publish.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.LoopbackServer;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.store.PublishModuleStoreVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The old publish flow's store list: pages of stores, one more each load-more. */
@RunWith(RobolectricTestRunner.class)
public class PublishStoreListActivityTest {
    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        ZpNumberPublish.getInstance().init(ZpNumberPublish.getmProxy());
        server = new LoopbackServer();
        server.reply("/app/getStoreInfoList", "{\"code\":0,\"data\":{\"count\":1,\"storeList\":[{\"storeId\":\"s1\",\"storeName\":\"望京店\"}]}}");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** two pages shown, the third asked for offline; retried from page 1 online, the next load-more asks for page 2 */
    @Test
    public void afterARetryTheNextLoadMoreAsksForPageTwo() throws Exception {
        PublishModuleStoreVo store = new PublishModuleStoreVo();
        store.actionStoreVo.currValue = "";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublishStoreListActivity.class).putExtra("extra_store", store);
        PublishStoreListActivity page = Robolectric.buildActivity(PublishStoreListActivity.class, open).setup().get();
        RecyclerView list = page.findViewById(R.id.listview);
        SmartRefreshLayout refresh = page.findViewById(R.id.cm_publish_number_smart_refresh);
        refresh.setRefreshFooter(new ClassicsFooter(page)); // the layout names no footer: the host app's default one
        PublishFormHost.await(() -> list.getAdapter().getItemCount() == 1);
        loadMore(refresh);
        PublishFormHost.await(() -> list.getAdapter().getItemCount() == 2);

        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        loadMore(refresh);
        shadowOf(cm).setActiveNetworkInfo(online);
        ((ViewGroup) page.findViewById(R.id.loading_container)).getChildAt(0).performClick();
        PublishFormHost.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", server.lastForm().get("page"));

        loadMore(refresh);
        PublishFormHost.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", server.lastForm().get("page"));
    }

    /** no store on the first page; a load-more answered without data: the loading view gives way to the failure view */
    @Test
    public void aLoadMoreWithoutDataOnAnEmptyListEndsTheLoadingView() throws Exception {
        server.reply("/app/getStoreInfoList", "{\"code\":0,\"data\":{\"count\":0,\"storeList\":[]}}");
        PublishModuleStoreVo store = new PublishModuleStoreVo();
        store.actionStoreVo.currValue = "";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublishStoreListActivity.class).putExtra("extra_store", store);
        PublishStoreListActivity page = Robolectric.buildActivity(PublishStoreListActivity.class, open).setup().get();
        SmartRefreshLayout refresh = page.findViewById(R.id.cm_publish_number_smart_refresh);
        refresh.setRefreshFooter(new ClassicsFooter(page));
        ViewGroup loading = page.findViewById(R.id.loading_container);
        PublishFormHost.await(() -> loading.getChildAt(0) instanceof LinearLayout); // the no-data view

        server.reply("/app/getStoreInfoList", "{\"code\":0}");
        loadMore(refresh);
        PublishFormHost.await(() -> loading.getChildAt(0) instanceof TextView); // the failure view, not the spinner
    }

    private static void loadMore(SmartRefreshLayout refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last footer closes
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
