package com.dortefen.bangjob.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.dortefen.bangjob.operations.callback.OpListenerAdapter;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.core.strategy.BaseViewShow;
import com.dortefen.bangjob.operations.core.strategy.NUserViewShow;
import com.dortefen.bangjob.operations.core.strategy.StretchViewShow;
import com.dortefen.bangjob.operations.core.strategy.WebPViewShow;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.operations.model.OperationConfig;
import com.dortefen.bangjob.operations.model.OperationItem;
import com.dortefen.bangjob.operations.operate.AdCache;
import com.dortefen.bangjob.operations.operate.OperationsXmlParser;
import com.dortefen.bangjob.operations.view.BaseOperationsView;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OperationsPopupTest {

    private Context context;

    /** The top-left operations entry of a page, with its image view. */
    static class TopLeftOpView extends BaseOperationsView {
        SimpleDraweeView image;

        TopLeftOpView(Context context) {
            super(context);
        }

        @Override
        protected OpViewHolder initHolder(Context mContext) {
            image = new SimpleDraweeView(mContext);
            return new OpViewHolder(this, image, null);
        }

        @Override
        public String getType() {
            return "top_left";
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        OperationConfig.mConfig = null;
        OperationManager manager = OperationManager.getInstance(context);
        manager.clearDataCache();
        manager.clearShowCache();
        manager.setAdvertisement("set_lottery", null);
        manager.setAdvertisement("top_left", null);
        AdCache.from(context).clearAll();
    }

    private static Advertisement ad(String type, String on, String interval) {
        Advertisement ad = new Advertisement();
        ad.setType(type);
        ad.setOn(on);
        ad.setInterval(interval);
        ad.setPicUrl("https://127.0.0.1:9/pic.png");
        ad.setTextTip("抽奖");
        ad.setLinkUrl("bjob:lottery");
        ad.setLoadTime(1000L);
        return ad;
    }

    @Test
    public void settingsPageGetsTheCachedLotteryEntry() {
        AdCache.from(context).writeData("set_lottery", ad("set_lottery", "1", "0"));
        final List<OperationItem> items = new ArrayList<>();
        OperationsFacade.getOperationsItem("set_lottery", (type, item) -> items.add(item));

        assertEquals(1, items.size());
        OperationItem item = items.get(0);
        assertTrue(item.isOn);
        assertEquals("抽奖", item.texttips);
        assertEquals("bjob:lottery", item.url);
        assertEquals(1000L, item.loadTime);
    }

    @Test
    public void topLeftEntryWithoutPictureShowsTheDefaultGift() {
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(context);
        }
        Advertisement gift = ad("top_left", "1", "0");
        gift.setPicUrl("");
        OperationManager.getInstance(context).setAdvertisement("top_left", gift);
        TopLeftOpView view = new TopLeftOpView(context);
        final List<String> shown = new ArrayList<>();
        view.setOnOperateListener(new OpListenerAdapter() {
            @Override
            public void onShow(String adId) {
                shown.add(adId);
            }
        });
        view.start();

        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(shown.contains("top_left"));

        gift.setOn("0");
        view.reload();
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void parserReadsEachAdvertisementAndRejectsTheNoDataAnswer() {
        String xml = "<root><advertisement type=\"popwin\"><on>1</on><interval>24</interval>"
                + "<pic> https://127.0.0.1:9/a.png </pic><texttip>tip</texttip><isclick>1</isclick>"
                + "</advertisement><advertisement type=\"banner\"><on>0</on></advertisement></root>";
        ArrayList<Advertisement> ads = new OperationsXmlParser().parse(xml);

        assertEquals(2, ads.size());
        assertEquals("popwin", ads.get(0).getType());
        assertEquals("24", ads.get(0).getInterval());
        assertEquals("https://127.0.0.1:9/a.png", ads.get(0).getPicUrl());
        assertEquals("0", ads.get(1).getOn());
        assertTrue(ads.get(1).getLoadTime() > 0);
        assertNull(new OperationsXmlParser().parse("-1"));
    }

    @Test
    public void showStrategyFollowsTheType() {
        assertTrue(OperationConfig.getShowStrategy("popwin", context) instanceof NUserViewShow);
        assertTrue(OperationConfig.getShowStrategy("banner", context) instanceof StretchViewShow);
        assertTrue(OperationConfig.getShowStrategy("top_left", context) instanceof WebPViewShow);
        assertEquals(BaseViewShow.class, OperationConfig.getShowStrategy("other", context).getClass());
    }

    @Test
    public void webLinksCarryTheCityAndOtherLinksStayAsGiven() {
        OperationManager.getInstance(context).setParams(null);
        Advertisement web = new Advertisement();
        web.setLinkUrl("https://127.0.0.1:9/page?a=1");
        assertEquals("https://127.0.0.1:9/page?a=1&city=", web.getLinkUrl());
        Advertisement plain = new Advertisement();
        plain.setLinkUrl("https://127.0.0.1:9/page");
        assertEquals("https://127.0.0.1:9/page?city=", plain.getLinkUrl());
        Advertisement router = new Advertisement();
        router.setLinkUrl("bjob:lottery");
        assertEquals("bjob:lottery", router.getLinkUrl());
    }
}
