package com.dortefen.jobb.information.view.activity.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.activity.video.vo.CompanyVideoListItemVo;
import com.dortefen.jobb.information.view.activity.video.vo.VideoPlayResponse;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ZpbInfoVideoPlayerActivityTest {

    /**
     * The company page's web "play video" call opens the player with the video (the intent its web handler builds);
     * the page names the company, and deleting, once confirmed, hands the deleted video's URL back and closes.
     */
    @Test
    public void companyVideoPlaysAndDeleteReturnsTheVideo() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        CompanyVideoListItemVo vo = new CompanyVideoListItemVo();
        vo.setVideoUrl("http://127.0.0.1:1/company.mp4");
        vo.setCompanyName("北京好运餐饮有限公司");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZpbInfoVideoPlayerActivity.class)
                .putExtra(ZpbInfoVideoPlayerActivity.DATA_KEY, vo);
        ZpbInfoVideoPlayerActivity player = Robolectric.buildActivity(ZpbInfoVideoPlayerActivity.class, intent).create().start().resume().get();
        assertEquals("北京好运餐饮有限公司", ((TextView) player.findViewById(R.id.video_player_companyname)).getText().toString());

        player.findViewById(R.id.stv_player_delete).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertFalse(player.isFinishing());
        alert.findViewById(R.id.im_alert_positive).performClick();

        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        VideoPlayResponse result = (VideoPlayResponse) shadowOf(player).getResultIntent()
                .getSerializableExtra(ZpbInfoVideoPlayerActivity.PLAY_VIDEO_RESULT);
        assertEquals("http://127.0.0.1:1/company.mp4", result.videoUrl);
        assertEquals(1, result.isDelete);
    }
}
