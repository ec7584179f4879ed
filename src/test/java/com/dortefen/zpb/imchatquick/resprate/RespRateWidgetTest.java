package com.dortefen.zpb.imchatquick.resprate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity;
import com.dortefen.zpb.imchatquick.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

/**
 * The talk list's reply-rate bar shows the rate and the candidates waiting for a reply, and opens
 * quick handling only once the IM check passes.
 */
@RunWith(RobolectricTestRunner.class)
public class RespRateWidgetTest {

    @After
    public void reset() {
        RespRateData data = RespRateDataSource.getRespRateDate();
        data.setReplyRate(null);
        data.setReplyRateContent(null);
        data.setReplyRatePopup(null);
        data.setNeedReplyCount(null);
    }

    @Test
    public void showsRateAndOpensQuickHandlingAfterTheCheck() {
        RespRateData data = RespRateDataSource.getRespRateDate();
        data.setReplyRate(60);
        data.setReplyRateContent("近7天回复率60%");
        data.setNeedReplyCount(3);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RespRateWidget widget = new RespRateWidget(activity);

        assertEquals(View.VISIBLE, widget.getVisibility());
        assertEquals("近7天回复率60%", ((TextView) widget.findViewById(R.id.resp_rate_process_tv)).getText().toString());
        assertEquals(60, ((ProgressBar) widget.findViewById(R.id.resp_rate_process_bar)).getProgress());
        assertEquals("3人待回复", ((TextView) widget.findViewById(R.id.resp_rate_enter_count_tv)).getText().toString());

        View enter = widget.findViewById(R.id.resp_rate_enter_layout);
        widget.setEnterCheckAction(() -> Observable.just(false));
        enter.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        widget.setEnterCheckAction(() -> Observable.just(true));
        enter.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatQuickHandlerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void staysHiddenWithoutData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(View.GONE, new RespRateWidget(activity).getVisibility());
    }
}
