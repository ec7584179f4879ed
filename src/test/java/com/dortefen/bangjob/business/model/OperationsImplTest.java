package com.dortefen.bangjob.business.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dortefen.bangjob.common.operations.OperationClickHandler;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.client.framework.base.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OperationsImplTest {

    @Test
    public void bannerClickOpensItsLinkOnlyOnceLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        OperationsImpl.init(context, null);
        final List<String> opened = new ArrayList<>();
        OperationsImpl.setSkipHandler((ctx, type, link) -> opened.add(type + "->" + link));
        OperationsImpl.getOperationsManager().setAdvertisement("banner", null);

        OperationsImpl.handleClick(context, "banner");
        assertTrue(opened.isEmpty());

        Advertisement ad = new Advertisement();
        ad.setType("banner");
        ad.setLinkUrl("bjob:lottery");
        OperationsImpl.getOperationsManager().setAdvertisement("banner", ad);
        OperationsImpl.handleClick(context, "banner");
        assertEquals(1, opened.size());
        assertEquals("banner->bjob:lottery", opened.get(0));
    }

    /** With the app's click handler, a banner's web link opens one web page and nothing after it. */
    @Test
    public void bannerWebLinkOpensOneWebPage() {
        Context context = RuntimeEnvironment.getApplication();
        OperationsImpl.init(context, null);
        OperationsImpl.setSkipHandler(new OperationClickHandler());
        Advertisement ad = new Advertisement();
        ad.setType("banner");
        ad.setLinkUrl("https://web.example/check?uid=5");
        OperationsImpl.getOperationsManager().setAdvertisement("banner", ad);

        OperationsImpl.handleClick(context, "banner");

        assertEquals(CommonWebViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
