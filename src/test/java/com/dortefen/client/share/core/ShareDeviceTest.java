package com.dortefen.client.share.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dortefen.client.share.core.info.OAuthInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDeviceTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        NotifyUtils.release();
    }

    @Test
    public void shareProgressReachesTheListenerAndTheFinalStateClosesTheChannel() {
        ShareDevice device = new ShareDevice();
        device.setOnHandleResponse(new OnHandleResponse() {
            @Override
            public void onSharing(int platform) {
                events.add("sharing:" + platform);
            }

            @Override
            public void onCompleted(int platform) {
                events.add("completed:" + platform);
            }

            @Override
            public void onCanceled(int platform) {
                events.add("canceled:" + platform);
            }

            @Override
            public void onFailed(int platform, String reason) {
                events.add("failed:" + platform + ":" + reason);
            }
        });

        NotifyUtils.postQQ("STATE_SHARE_SHARING");
        NotifyUtils.postQQ("STATE_SHARE_COMPLETED");
        // 完成后通道已释放，之后的结果不再送达
        NotifyUtils.postQQ("STATE_SHARE_FAILED", "late");

        assertEquals(2, events.size());
        assertEquals("sharing:2", events.get(0));
        assertEquals("completed:2", events.get(1));
    }

    @Test
    public void wechatSignInHandsTheUserInfoToTheAuthListener() {
        ShareDevice device = new ShareDevice();
        final OAuthInfo[] received = new OAuthInfo[1];
        device.setOnAuthResponse(new OnOAuthResponse() {
            @Override
            public void onSending(Platform.OAuthType type) {
                events.add("sending:" + type);
            }

            @Override
            public void onCompleted(Platform.OAuthType type, OAuthInfo info) {
                events.add("completed:" + type);
                received[0] = info;
            }

            @Override
            public void onFailed(Platform.OAuthType type, String reason) {
                events.add("failed:" + type);
            }

            @Override
            public void onCanceled(Platform.OAuthType type) {
                events.add("canceled:" + type);
            }

            @Override
            public void onNoInstall(Platform.OAuthType type) {
                events.add("noInstall:" + type);
            }
        });
        OAuthInfo info = new OAuthInfo();
        info.setOpenId("open-1");

        NotifyUtils.postOAuthWX("STATE_OAUTH_SENDING");
        NotifyUtils.postOAuthWX("STATE_OAUTH_COMPLETED", null, info);

        assertEquals("sending:WX", events.get(0));
        assertEquals("completed:WX", events.get(1));
        assertSame(info, received[0]);
    }
}
