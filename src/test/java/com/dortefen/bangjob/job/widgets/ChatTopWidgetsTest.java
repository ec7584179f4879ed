package com.dortefen.bangjob.job.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTopWidgetsTest {

    @Test
    public void positionCardWithNameOnlyIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChatTopWidgets widgets = new ChatTopWidgets(activity);
        activity.setContentView(widgets);
        JobInterTipsVo.AssociatedInfo info = new JobInterTipsVo.AssociatedInfo();
        info.state = "0";
        info.infoId = "42";
        info.infoName = "服务员";
        widgets.update(null, info, null, null, () -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, widgets.getVisibility());
        TextView name = widgets.findViewById(R.id.tv_position_name);
        assertEquals("服务员", name.getText().toString());
    }
}
