package com.dortefen.bangjob.common.webprotocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dortefen.bangbang.uicomponents.v2.custom.timepicker.JobActionSheetTimePicker;
import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.hybrid.core.WebContext;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSNewCmdResp;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A page asks for a date; the time the user confirms in the picker, with its year, goes back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class SelectDateViewFuncTest {

    @After
    public void stop() {
        BaseActivity.isLive = false;
    }

    @Test
    public void theConfirmedTimeIsSentToThePage() throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        DockerInitialiser.init(app);
        BaseActivity.isLive = true;
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        RichWebView page = new RichWebView(host);
        page.init(host);
        host.setContentView(page);
        WebContext context = new WebContext(page, "s3");
        SelectDateViewFunc func = new SelectDateViewFunc(context);

        func.invoke(context, func.parse("{\"mList\":[3,5,14,30]}"));
        ShadowLooper.idleMainLooper();
        JobActionSheetTimePicker picker = (JobActionSheetTimePicker) ShadowDialog.getLatestDialog();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // the last day offered, a year ahead: past new year from any day but the first
        NumberPicker days = (NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
        days.setValue(days.getMaxValue());
        long picked = picker.getSelectedTime().getTimeInMillis();
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(new JSNewCmdResp("s3", String.valueOf(picked)).toString(),
                shadowOf(page.getOrignalWebView()).getLastLoadedUrl());
    }
}
