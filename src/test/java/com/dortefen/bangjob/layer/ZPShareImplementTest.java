package com.dortefen.bangjob.layer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dortefen.zpb.platform.api.share.api.IShareCallback;
import com.dortefen.zpb.platform.api.share.bean.ZPShareInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZPShareImplementTest {

    private int failures;

    private final IShareCallback callback = new IShareCallback() {
        @Override
        public void onShareSuccess() {
        }

        @Override
        public void onShareFail() {
            failures++;
        }
    };

    @Test
    public void unknownPlatformOrShareTypeFailsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZPShareImplement share = new ZPShareImplement();
        ZPShareInfo link = new ZPShareInfo();
        link.shareType = ZPShareInfo.TYPE_LINK;
        link.linkUrl = "http://127.0.0.1/share";
        share.share(activity, "test", "QQ", link, callback);
        assertEquals(1, failures);

        ZPShareInfo unknown = new ZPShareInfo();
        unknown.shareType = 9;
        share.share(activity, "test", ZPShareImplement.PLATFORM_WEIXIN_FRIEND, unknown, callback);
        assertEquals(2, failures);
    }
}
